// Stand-in for com.github.PhilJay:MPAndroidChart 3.0.x (JitPack only, no registry here serves it): BarLineChartBase, a chart with an x axis and
// left/right y axes: it fits the axes to the data, lays out the content rectangle, and draws grid
// background, grid lines, limit lines, axis labels, the data and the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected Paint mGridBackgroundPaint;
    protected Paint mAxisPaint;
    protected boolean mDrawGridBackground = true;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setStrokeWidth(1f);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        // Both y axes take the bounds of all data sets here, whereas the library fits each axis
        // only to the sets that depend on it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());

        float label = mXAxis.getTextSize() * 1.5f;
        // Side margins here are a fixed 2.5 label heights per enabled y axis, not measured from
        // the widest label as the library does.
        float left = mAxisLeft.isEnabled() ? label * 2.5f : 10f;
        float right = mAxisRight.isEnabled() ? label * 2.5f : 10f;
        // Every position other than TOP counts as bottom here; the library draws BOTH_SIDED labels
        // on both sides and the INSIDE positions within the content area.
        boolean xBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float bottom = (xBottom && mXAxis.isEnabled() ? label + mXAxis.getYOffset() : 10f) + mExtraBottomOffset
                + (mLegend.isEnabled() ? label : 0f);
        float top = (!xBottom && mXAxis.isEnabled() ? label + mXAxis.getYOffset() : 10f) + mExtraTopOffset;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        float dx = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, dx,
                mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, dx,
                mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum, mAxisRight.mAxisMinimum);

        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        drawAxes(canvas, xBottom);
        drawLimitLines(canvas);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        if (mRenderer != null) mRenderer.drawData(canvas);
        canvas.restoreToCount(save);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void drawAxes(Canvas c, boolean xBottom) {
        mAxisPaint.setColor(Color.GRAY);
        mAxisPaint.setTextSize(mXAxis.getTextSize());
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        float baseY = xBottom ? mViewPortHandler.contentBottom() + mXAxis.getYOffset() + mXAxis.getTextSize()
                : mViewPortHandler.contentTop() - mXAxis.getYOffset();
        float[] xs = mXAxis.labelValues();
        for (int i = 0; i < xs.length; i++) {
            float[] p = {xs[i], 0f};
            mLeftAxisTransformer.pointValuesToPixel(p);
            // Grid lines are drawn here even for a disabled axis, x or y, while the library draws
            // none for it.
            if (mXAxis.isDrawGridLinesEnabled()) {
                c.drawLine(p[0], mViewPortHandler.contentTop(), p[0], mViewPortHandler.contentBottom(), mAxisPaint);
            }
            if (!mXAxis.isEnabled()) continue;
            mAxisPaint.setColor(mXAxis.getTextColor());
            if (mXAxis.isAvoidFirstLastClippingEnabled() && xs.length > 1 && (i == 0 || i == xs.length - 1)) {
                mAxisPaint.setTextAlign(i == 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            } else {
                mAxisPaint.setTextAlign(Paint.Align.CENTER);
            }
            c.drawText(mXAxis.getValueFormatter().getFormattedValue(xs[i], mXAxis), p[0], baseY, mAxisPaint);
            mAxisPaint.setColor(Color.GRAY);
        }
        drawYAxis(c, mAxisLeft, mLeftAxisTransformer, mViewPortHandler.contentLeft() - 4f, Paint.Align.RIGHT);
        drawYAxis(c, mAxisRight, mRightAxisTransformer, mViewPortHandler.contentRight() + 4f, Paint.Align.LEFT);
    }

    private void drawYAxis(Canvas c, YAxis axis, Transformer t, float x, Paint.Align align) {
        mAxisPaint.setTextAlign(align);
        mAxisPaint.setTextSize(axis.getTextSize());
        for (float v : axis.labelValues()) {
            float[] p = {0f, v};
            t.pointValuesToPixel(p);
            if (axis.isDrawGridLinesEnabled()) {
                mAxisPaint.setColor(Color.LTGRAY);
                c.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mAxisPaint);
            }
            if (!axis.isEnabled()) continue;
            mAxisPaint.setColor(axis.getTextColor());
            c.drawText(axis.getValueFormatter().getFormattedValue(v, axis), x, p[1] + axis.getTextSize() / 3f, mAxisPaint);
        }
    }

    /**
     * Only the left axis's limit lines are drawn, all in red without labels, whereas the library
     * draws both axes' limit lines in each line's own colour and width with its label.
     */
    private void drawLimitLines(Canvas c) {
        mAxisPaint.setColor(Color.RED);
        for (LimitLine l : mAxisLeft.getLimitLines()) {
            if (!l.isEnabled()) continue;
            float[] p = {0f, l.getLimit()};
            mLeftAxisTransformer.pointValuesToPixel(p);
            c.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mAxisPaint);
        }
    }

    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled()) return;
        mAxisPaint.setTextAlign(Paint.Align.LEFT);
        mAxisPaint.setTextSize(mLegend.getTextSize());
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - mExtraBottomOffset - 4f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            String label = mData.getDataSetByIndex(i).getLabel();
            if (label == null || label.isEmpty()) continue;
            float box = mLegend.getTextSize();
            mAxisPaint.setColor(mData.getDataSetByIndex(i).getColor());
            c.drawRect(x, y - box, x + box, y, mAxisPaint);
            mAxisPaint.setColor(mLegend.getTextColor());
            c.drawText(label, x + box * 1.5f, y, mAxisPaint);
            x += box * 2.5f + mAxisPaint.measureText(label);
        }
        mAxisPaint.setTextSize(Utils.convertDpToPixel(10f));
    }
}
