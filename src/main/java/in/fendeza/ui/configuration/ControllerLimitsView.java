/*
 * A vertical slider view draws a rounded bar split at a draggable round handle, with the maximum
 * label at the top, the minimum at the bottom and the current value at the lower left. Callers set
 * the range and value through initializeView or initializeViewCo2 and read the result back with
 * getValueFromView. Dragging moves currentValuey, clamped to the bar, and changeValue maps that y
 * back to a value rounded to steps of 5, or 50 in the CO2 mode. onMeasure derives barLength from
 * the view height, and both the value-to-y and y-to-value mappings use it, so values set before
 * measuring use the 220dp default from init. The upper segment is a red-to-orange gradient and the
 * lower one green, and changeColorOff turns everything grey.
 */
package in.fendeza.ui.configuration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.utils.Utils;

public class ControllerLimitsView extends View {


    /**
     * Radius around the handle centre within which a press grabs it; at 30dp it is larger than the
     * 20dp drawn radius.
     */
    private float touchArea;
    boolean firstCircleTouched;
    /**
     * Fixed handle x, set in onMeasure.
     */
    private float currentValuex;
    /**
     * Handle centre y; this single value sets both where the bar is split and the selected value.
     */
    private float currentValuey;
    private Paint rectanglePaint1;

    private Paint circlePaint;

    private LinearGradient rectLinearGradient1;
    private SweepGradient sweepGradient;
    private RectF rectangleRectF1;
    private RectF rectangleRectF2;
    private Paint rectanglePaint2;
    private int[] rectColors;
    private float[] rectStops;
    private float circleRadius;
    private int[] colors;
    private float[] stops;
    private Paint rangeTextPaint;
    private Paint changingTextPaint;
    private Paint rangeTextPaint1;
    /**
     * Value at the bottom of the bar.
     */
    private float startValue;
    float rectangleWidth;
    /**
     * Index 0 holds the minimum label, 1 the maximum label with a trailing "+", and 2 the current
     * value that getValueFromView parses back.
     */
    private String[] textArray;
    /**
     * Chooses step 50 instead of 5 in roundValue.
     */
    boolean ifCo2;
    /**
     * Value at the top of the bar.
     */
    private float rangeChanger;
    private static final String COLOR_GREY = "#B0B0B0";
    private static final String COLOR_GREEN = "#17AF35";
    private static final String COLOR_RED = "#CE2121";
    private static final String COLOR_ORANGE = "#E08638";
    private static final String COLOR_WHITE = "#FFFFFF";
    /**
     * Pixel length of handle travel from y = 2r down to y = 2r + barLength.
     */
    private float barLength;


    public ControllerLimitsView(final Context context) {
        super(context);
        init(context);
    }

    public ControllerLimitsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ControllerLimitsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Library initialization (mandatory)
        Utils.init(context);
        //default value for range changer
        rangeChanger = 300;

        rectangleRectF1 = new RectF();
        rectangleRectF2 = new RectF();
        // Setting various default radius and width values for the view.
        circleRadius = Utils.convertDpToPixel(20);
        touchArea = Utils.convertDpToPixel(30);
        rectangleWidth = Utils.convertDpToPixel(55);
        //Setting rectangles upper portion
        rectanglePaint1 = new Paint();
        rectanglePaint1.setAntiAlias(true);
        rectanglePaint1.setStyle(Paint.Style.FILL);
        rectanglePaint1.setColor(Color.parseColor(COLOR_RED));
        //Setting rectangles lower portion
        rectanglePaint2 = new Paint();
        rectanglePaint2.setAntiAlias(true);
        rectanglePaint2.setStyle(Paint.Style.FILL);
        rectanglePaint2.setColor(Color.parseColor(COLOR_GREEN));
        rectColors = new int[2];
        rectColors[0] = Color.parseColor(COLOR_RED);
        rectColors[1] = Color.parseColor(COLOR_ORANGE);
        // The upper segment starts red at the top and reaches orange 70% of the way down to the
        // handle.
        rectStops = new float[2];
        rectStops[0] = 0;
        rectStops[1] = 0.7f;
        // Setting colors for the circle color
        colors = new int[3];
        colors[0] = Color.parseColor(COLOR_WHITE);
        colors[1] = Color.parseColor(COLOR_GREY);
        colors[2] = Color.parseColor(COLOR_WHITE);
        // Setting positions of each of the 3 colors
        stops = new float[3];
        stops[0] = 0f;
        stops[1] = 0.7f;
        stops[2] = 0.9f;

        // Setting circle paint here
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor(COLOR_GREY));
        ifCo2 = false;

        // Setting color of range value for lower limit
        rangeTextPaint = new Paint();
        rangeTextPaint.setAntiAlias(true);
        rangeTextPaint.setTextSize(Utils.convertDpToPixel(15));
        rangeTextPaint.setColor(Color.parseColor(COLOR_GREEN));

        // Setting color of range value for higher limit
        rangeTextPaint1 = new Paint();
        rangeTextPaint1.setAntiAlias(true);
        rangeTextPaint1.setTextSize(Utils.convertDpToPixel(15));
        rangeTextPaint1.setColor(Color.parseColor(COLOR_RED));

        // Setting color of range value
        changingTextPaint = new Paint();
        changingTextPaint.setAntiAlias(true);
        changingTextPaint.setTextSize(Utils.convertDpToPixel(25));
        changingTextPaint.setColor(Color.parseColor(COLOR_ORANGE));
        //array for texts to be drawn on view
        textArray = new String[3];
        textArray[0] = "0";
        textArray[1] = "2500";
        textArray[2] = "50";

        barLength = Utils.convertDpToPixel(220);
    }

    /**
     * Maps value to y linearly, with the maximum at y = 2r and the minimum at y = 2r + barLength.
     * Example: min 0, max 100, value 25, barLength 200, r 20 gives y = 40 + (200 - 0.25 * 200) =
     * 190.
     */
    public void initializeView(float maxLimit, float minLimit, float value) {
        startValue = minLimit;
        textArray[0] = String.valueOf((int) minLimit);

        rangeChanger = maxLimit;
        textArray[1] = String.valueOf((int) maxLimit) + "+";

        if (value == minLimit)
            currentValuey = (circleRadius * 2 + barLength);
        else
            currentValuey = (circleRadius * 2 + (barLength - ((value - minLimit) / (maxLimit - minLimit)) * barLength));

        textArray[2] = String.valueOf((int) value);
        invalidate();


    }

    /**
     * Same mapping as initializeView, but it also switches rounding to steps of 50; nothing in
     * this class sets ifCo2 back to false.
     */
    public void initializeViewCo2(float maxLimit, float minLimit, float value) {
        startValue = minLimit;
        rangeChanger = maxLimit;
        textArray[1] = String.valueOf((int) maxLimit) + "+";

        textArray[0] = String.valueOf((int) minLimit);

        if (value == minLimit)
            currentValuey = (circleRadius * 2 + barLength);
        else
            currentValuey = (circleRadius * 2 + (barLength - ((value - minLimit) / (maxLimit - minLimit)) * barLength));


        textArray[2] = String.valueOf((int) value);

        ifCo2 = true;
        invalidate();


    }

    /**
     * Returns the label text, so the result is whatever initialize or the last drag wrote, and
     * after a drag that value is already rounded.
     */
    public int getValueFromView() {
        return Integer.parseInt(textArray[2]);
    }


    /**
     * Restores the default palette set in init.
     */
    public void changeColorOn() {
        rectColors[0] = Color.parseColor(COLOR_RED);
        rectColors[1] = Color.parseColor(COLOR_ORANGE);
        rectanglePaint1.setColor(Color.parseColor(COLOR_RED));
        rectanglePaint2.setColor(Color.parseColor(COLOR_GREEN));
        rangeTextPaint.setColor(Color.parseColor(COLOR_GREEN));
        rangeTextPaint1.setColor(Color.parseColor(COLOR_RED));
        changingTextPaint.setColor(Color.parseColor(COLOR_ORANGE));
        invalidate();
    }

    public void changeColorOff() {
        rectColors[0] = Color.parseColor(COLOR_GREY);
        rectColors[1] = Color.parseColor(COLOR_GREY);
        rectanglePaint1.setColor(Color.parseColor(COLOR_GREY));
        rectanglePaint2.setColor(Color.parseColor(COLOR_GREY));
        rangeTextPaint.setColor(Color.parseColor(COLOR_GREY));
        rangeTextPaint1.setColor(Color.parseColor(COLOR_GREY));
        changingTextPaint.setColor(Color.parseColor(COLOR_GREY));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The handle x is one radius plus a quarter of the right-hand label column width.
        currentValuex = circleRadius + rectangleWidth / 4;

        // Keeps a 2r margin above and below the bar. Example: height 600 and r 50 give barLength
        // 400, so the handle travels from y 100 to y 500.
        barLength = getMeasuredHeight() - circleRadius * 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gradient is rebuilt on every draw because it ends at the current handle y.
        rectLinearGradient1 = new LinearGradient(circleRadius, circleRadius * 2,
                circleRadius, currentValuey, rectColors, rectStops, Shader.TileMode.CLAMP);

        rectanglePaint1.setShader(rectLinearGradient1);


        // Both segments span x from r to width minus rectangleWidth, which leaves the right-hand
        // column for labels; the upper one ends at the handle and the lower one starts there.
        rectangleRectF1.set(circleRadius, circleRadius * 2, getMeasuredWidth() - rectangleWidth, currentValuey);


        rectangleRectF2.set(circleRadius, currentValuey, getMeasuredWidth() - rectangleWidth, getMeasuredHeight() - circleRadius * 2);

        // The corner radius of 40 is in raw pixels, not dp.
        canvas.drawRoundRect(rectangleRectF1, 40, 40, rectanglePaint1);
        canvas.drawRoundRect(rectangleRectF2, 40, 40, rectanglePaint2);


        sweepGradient = new SweepGradient(currentValuex, currentValuey, colors, stops);
        circlePaint.setShader(sweepGradient);
        canvas.drawCircle(currentValuex, currentValuey, circleRadius, circlePaint);

        // Maximum at the top end of travel and minimum at the bottom end, both at x = width / 1.8;
        // the current value sits with its baseline on the view's bottom edge.
        canvas.drawText(textArray[1], getMeasuredWidth() / 1.8f, circleRadius * 2, rangeTextPaint1);
        canvas.drawText(textArray[0], getMeasuredWidth() / 1.8f, getMeasuredHeight() - circleRadius * 2, rangeTextPaint);
        canvas.drawText(textArray[2], getMeasuredWidth() / 5f, getMeasuredHeight(), changingTextPaint);
    }

    /**
     * Compares squared distances against touchArea squared, so no square root is needed.
     */
    private boolean isPointInsideCircle(float x, float y) {
        return (((x - currentValuex) * (x - currentValuex)) +
                ((y - currentValuey) * (y - currentValuey))) <= (touchArea * touchArea);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                // Each press decides again whether the handle is grabbed; returning true on DOWN
                // is what lets the MOVE events arrive, and presses elsewhere go to default View
                // handling.
                firstCircleTouched = false;
                if (isPointInsideCircle(x, y)) {
                    firstCircleTouched = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only moves that follow a press on the handle drag it; UP is not handled and the
                // flag is reset on the next DOWN.
                if (firstCircleTouched) {
                    redrawRectangles(y);
                    changeValue();
                    return true;
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    private void changeValue() {
        // The inverse of the initialize mapping. Example: min 0, max 2500, barLength 400, r 20, y
        // 140 gives 2500 - (100 / 400) * 2500 = 1875, which CO2 rounding turns into 1900.
        int selectedValue = (int) (rangeChanger - (currentValuey - circleRadius * 2) / barLength * (rangeChanger - startValue));
        textArray[2] = String.valueOf(roundValue(selectedValue));
        invalidate();
    }


    private void redrawRectangles(float y) {
        // Keeps the handle between y = 2r and y = height - 2r, the same end points the value
        // mapping uses.
        float clampedY;
        if (y <= circleRadius * 2)
            clampedY = circleRadius * 2;
        else if (y >= (getMeasuredHeight() - circleRadius * 2))
            clampedY = getMeasuredHeight() - circleRadius * 2;
        else
            clampedY = y;
        currentValuey = clampedY;

        invalidate();

    }


    /**
     * Rounds half up to the step. With step 5, 12 becomes 10 and 13 becomes 15; with step 50, 1875
     * has remainder 25 and becomes 1900. Negative inputs have non-positive remainders in Java, so
     * they round toward zero.
     */
    private int roundValue(int num) {
        if (ifCo2) {
            int r = num % 50; //gets the remainder
            int sub = num / 50;
            if (r >= 25) //if the remainder is at least 25 round up
                return (sub + 1) * 50;
            else
                return (sub) * 50;
        } else {
            int r = num % 5; //gets the remainder
            int sub = num / 5;
            if (r >= 3) //if the remainder is at least 3 round up
                return (sub + 1) * 5;
            else
                return (sub) * 5;

        }
    }
}
