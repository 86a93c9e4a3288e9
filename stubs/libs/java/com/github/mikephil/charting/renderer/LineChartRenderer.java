// Stand-in for com.github.PhilJay:MPAndroidChart 3.0.x (JitPack only, no registry here serves it): LineChartRenderer: each data set as a line
// through its entries with a ringed circle at each.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected final LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        // The left axis's transformer serves every data set in this stub, while MPAndroidChart
        // uses each data set's own axis dependency.
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        float[] pts = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = set.getEntryForIndex(j);
            pts[j * 2] = e.getX();
            pts[j * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        trans.pointValuesToPixel(pts);
        Path path = new Path();
        for (int j = 0; j < count; j++) {
            if (j == 0) path.moveTo(pts[0], pts[1]);
            else path.lineTo(pts[j * 2], pts[j * 2 + 1]);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        // The line width and circle radii are fixed here, while MPAndroidChart takes them from
        // each data set.
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mRenderPaint.setColor(set.getColor());
        c.drawPath(path, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
        float radius = Utils.convertDpToPixel(4f);
        // Circles are drawn for every entry here, while MPAndroidChart draws them only when the
        // data set enables them.
        for (int j = 0; j < count; j++) {
            mRenderPaint.setColor(set.getCircleColor(j));
            c.drawCircle(pts[j * 2], pts[j * 2 + 1], radius, mRenderPaint);
            mRenderPaint.setColor(set.getCircleHoleColor());
            c.drawCircle(pts[j * 2], pts[j * 2 + 1], radius / 2f, mRenderPaint);
        }
    }
}
