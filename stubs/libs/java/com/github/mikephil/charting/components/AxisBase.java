// Stand-in for com.github.PhilJay:MPAndroidChart 3.0.x (JitPack only, no registry here serves it): AxisBase, an axis's range, labels, grid and
// limit lines. The range follows the data unless a minimum or maximum is set.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected int mLabelCount = 6;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    public float mAxisMinimum;
    public float mAxisMaximum;
    protected IAxisValueFormatter mAxisValueFormatter;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public int getLabelCount() { return mLabelCount; }
    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); }

    public float getGranularity() { return mGranularity; }
    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }

    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }
    public void resetAxisMinimum() { mCustomAxisMin = false; }
    public void resetAxisMaximum() { mCustomAxisMax = false; }

    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            // This default shows whole values with no decimals and others with one, while the
            // library's default takes its decimal count from the label interval.
            mAxisValueFormatter = (value, axis) -> value == (long) value ? Long.toString((long) value) : String.format("%.1f", value);
        }
        return mAxisValueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter f) { mAxisValueFormatter = f; }

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }
    public void removeAllLimitLines() { mLimitLines.clear(); }
    public List<LimitLine> getLimitLines() { return mLimitLines; }

    /** the range from the data, unless fixed by setAxisMinimum/Maximum */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            if (!mCustomAxisMin) min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** the values at which labels go: labelCount steps over the range, no closer than granularity */
    public float[] labelValues() {
        float range = mAxisMaximum - mAxisMinimum;
        int count = mLabelCount;
        // Steps here run evenly from the axis minimum; the library instead rounds the step to a
        // significant interval and starts labels at its first multiple within the range.
        float step = count > 1 ? range / (count - 1) : range;
        if (mGranularityEnabled && step < mGranularity) step = mGranularity;
        if (step <= 0) return new float[]{mAxisMinimum};
        int n = Math.min(count, (int) Math.floor(range / step) + 1);
        float[] values = new float[Math.max(n, 1)];
        for (int i = 0; i < values.length; i++) values[i] = mAxisMinimum + i * step;
        return values;
    }
}
