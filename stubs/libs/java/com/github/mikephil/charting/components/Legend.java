// Stand-in for com.github.PhilJay:MPAndroidChart 3.0.x (JitPack only, no registry here serves it): Legend (shown as one line of data set labels
// under the chart when enabled).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
