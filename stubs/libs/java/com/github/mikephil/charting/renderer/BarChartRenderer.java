// Stand-in for com.github.PhilJay:MPAndroidChart 3.0.x (JitPack only, no registry here serves it): BarChartRenderer: each data set's bars as
// filled rectangles in their entries' colours, values on top while few enough are shown.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
        BarData data = mChart.getBarData();
        mBarBuffers = new BarBuffer[data.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            mBarBuffers[i] = new BarBuffer(data.getDataSetByIndex(i).getEntryCount() * 4);
        }
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (mBarBuffers.length != data.getDataSetCount()) initBuffers();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            // Every data set with entries is drawn in this stub; MPAndroidChart also skips data
            // sets that are not visible.
            if (set.getEntryCount() > 0) drawDataSet(c, set, i);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // The left axis's transformer serves every data set in this stub, while MPAndroidChart
        // uses the transformer of each data set's own axis dependency.
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float halfWidth = mChart.getBarData().getBarWidth() / 2f;
        float[] buffer = mBarBuffers[index].buffer;
        int bars = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            buffer[j * 4] = e.getX() - halfWidth;
            buffer[j * 4 + 1] = Math.max(e.getY(), 0f) * mAnimator.getPhaseY();
            buffer[j * 4 + 2] = e.getX() + halfWidth;
            buffer[j * 4 + 3] = Math.min(e.getY(), 0f) * mAnimator.getPhaseY();
        }
        trans.pointValuesToPixel(buffer);
        boolean drawValues = dataSet.isDrawValuesEnabled() && bars < mChart.getMaxVisibleCount();
        for (int j = 0; j < bars; j++) {
            int k = j * 4;
            if (!mViewPortHandler.isInBoundsLeft(buffer[k + 2])) continue;
            if (!mViewPortHandler.isInBoundsRight(buffer[k])) break;
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawRect(buffer[k], buffer[k + 1], buffer[k + 2], buffer[k + 3], mRenderPaint);
            if (drawValues) {
                c.drawText(formatValue(dataSet.getEntryForIndex(j).getY()), (buffer[k] + buffer[k + 2]) / 2f,
                        buffer[k + 1] - 4f, mValuePaint);
            }
        }
    }
}
