/*
 * Draws a horizontal bar split into three colored zones by two draggable knobs, and turns the knob
 * positions into alert limit values. Each limit is held twice: as a value between lowerLimit and
 * upperLimit, and as a pixel offset from the bar's left edge. The two transform methods map one
 * form to the other linearly across barWidth. A touch press picks a knob, a drag moves it through
 * redrawRectangles, which updates both forms and notifies the OnValueChangeListener, and the
 * release clears the drag state. While a knob is dragged, onDraw also paints a copy of it and a
 * legend bitmap built from the RangeList by getRangeBitmap, shifted up or down by
 * duplicateKnobYSpacing.
 */
package in.fendeza.ui.limits;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.api.model.RangeList;
import in.fendeza.utils.UiUtilsKt;
import in.fendeza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Custom view used to setup preference alerts
 * Provides with a Bar around which two movable knobs.
 * Each knob is used to set two induvidual Alert Limit.
 */
public class LimitsView extends View implements MonitorAlertsActivity.RangeDetailsListener {

    /**
     * Fallback virtual range, used when attributes are absent or when validateLimitBounds rejects
     * a range whose lower limit is not below the upper one or is negative.
     */
    private static final int DEFAULT_LOWER_LIMIT = 0;
    private static final int DEFAULT_UPPER_LIMIT = 100;
    private static final int DEFAULT_BAR_HEIGHT = 5;

    /**
     * Knob width in dp, which is also the minimum: a smaller attribute value is raised to it, and
     * the knob height is set to half of the result.
     */
    private static final int DEFAULT_KNOB_WIDTH = 16;
    private static final int DEFAULT_TEXT_SIZE = 7;

    /**
     * Starting limit values, also restored by validateLimitBounds when the limits are out of order
     * or outside the range.
     */
    private static final int DEFAULT_INITIAL_LIMIT1 = 30;
    private static final int DEFAULT_INITIAL_LIMIT2 = 60;

    private static final int MIN_BAR_HEIGHT = 4;
    private static final String LIGHT_GRAY = "#DCDCDC";
    private static final String DARK_GRAY = "#A9A9A9";
    private static final String COLOR_WHITE = "#FFFFFF";
    private static final String COLOR_RED = "#CE2121";
    private static final String COLOR_GREEN = "#17AF35";
    private static final String COLOR_YELLOW = "#D9C235";

    /**
     * Receives values only from redrawRectangles, that is, during a drag that actually moves a
     * knob; the public setters never call it.
     */
    public interface OnValueChangeListener {

        /**
         * Callback to notify the preference change
         *
         * @param value : new Limit1 Value
         */
        void onLimit1ValueChange(float value);

        /**
         * Callback to notify the preference change
         *
         * @param value : new Limit2 Value
         */
        void onLimit2ValueChange(float value);

    }


    /**
     * roundLimitValue is applied to every pixel-to-value conversion, and formatReading to the knob
     * labels in onDraw; without a formatter the raw float and String.valueOf are used. The legend
     * bitmap labels use Utils.formatReading instead.
     */
    public interface ValueFormatter {

        /**
         * Callback to find the transformed value for Virtual Limit converted Value (Eg: SO2 reading values)
         * @param virtual_value virtual limit value.
         * @return rounded limit value.
         */
        float roundLimitValue(float virtual_value);


        /**
         * Callback to format the limit text value
         * @param virtual_limit_value virtual limit value.
         * @return formatted limit value.
         */
        String formatReading(float virtual_limit_value);

    }


    /**
     * Virtual range covered by the bar: pixel 0 maps to lowerLimit and pixel barWidth maps to
     * upperLimit.
     */
    private float upperLimit;
    private float lowerLimit;
    /**
     * Bar size in pixels; barWidth is the scale of both coordinate transforms, so it must stay
     * positive.
     */
    private float barWidth;
    private float barHeight;

    private float textSize;
    private float knobWidth;
    private float knobHeight;

    /**
     * Minimum physical gap kept between both limit knobs.
     */
    private int limitSpacing;

    /**
     * Vertical center of the view, used as the y of both knob hit circles.
     */
    private float verticalMid;


    /**
     * Radius of the circular hit area around each knob center, set to half the knob width;
     * leftSpacing is the left padding added to knob x for hit testing.
     */
    private float touchArea;
    private int leftSpacing;

    /**
     * Knob centers in pixels from the bar's left edge, kept within 0 and barWidth by
     * redrawRectangles.
     */
    private int limit1ValueX;
    private int limit2ValueX;

    /**
     * Virtual values matching the pixel positions above; limit1 belongs to the left knob.
     */
    private float limit1Value;
    private float limit2Value;


    private boolean isDisabled;
    /**
     * Set during a drag; they make onDraw paint the legend bitmap and the duplicate knob.
     */
    private boolean isKnob1Moving = false;
    private boolean isKnob2Moving = false;

    /**
     * False shifts the duplicate knob and legend up by duplicateKnobYSpacing, true shifts them
     * down.
     */
    private boolean drawOnTop = false;


    /**
     * Zone rectangles and knob shape, allocated once in setUpPaint and reset on each draw.
     */
    private RectF exceedLimitsRect;
    private RectF moderateLimitsRect;
    private RectF withinLimitsRect;
    private RectF knobRect;

    /**
     * Scratch rect shared by drawTextCenter and the clip steps in onDraw; its contents hold only
     * until the next of them overwrites it.
     */
    private Rect intRect;

    private Paint rectPaint;
    private Paint knobPaint;
    private Paint knobStrokePaint;
    private Paint textPaint;
    private Paint blurPaint;
    /**
     * Parent list that is told not to intercept while a knob is pressed, so the list does not take
     * over the drag gesture.
     */
    private RecyclerView recyclerView;
    /**
     * Legend image from getRangeBitmap; null when there is no RangeList or it lacks ranges or
     * colors, and then no legend is drawn.
     */
    private Bitmap bitmap;


    private OnValueChangeListener valueChangeListener;
    private ValueFormatter valueFormatter;

    /**
     * No of Pixels to Shift up/down for Duplicate knob.
     */
    private int duplicateKnobYSpacing;
    private String type = "pm_10";

    private RangeList rangeList;
    /**
     * Chooses the zone colors: "TYPE_II" gives yellow, green, yellow from left to right, any other
     * value gives green, yellow, red.
     */
    private String limitType = "TYPE_I";

    /**
     * Each constructor reads the attributes before creating the paints, because setUpPaint uses
     * textSize.
     */
    public LimitsView(Context context) {
        super(context);
        setupAttributes(context, null);
        setUpPaint();
    }

    public LimitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAttributes(context, attrs);
        setUpPaint();
    }

    public LimitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAttributes(context, attrs);
        setUpPaint();
    }

    /**
     * Reads sizes and limits from the LimitsView styleable with the defaults as fallbacks, then
     * enforces minimum sizes and valid limits; a null AttributeSet, as the one-argument
     * constructor passes, yields all defaults.
     */
    private void setupAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.LimitsView, 0, 0);

        try {
            upperLimit = attributes.getInt(R.styleable.LimitsView_upper_limit, DEFAULT_UPPER_LIMIT);
            lowerLimit = attributes.getInt(R.styleable.LimitsView_lower_limit, DEFAULT_LOWER_LIMIT);

            //-1 falls back to the display width below
            barWidth = attributes.getDimension(R.styleable.LimitsView_bar_width, -1);
            barHeight = attributes.getDimension(R.styleable.LimitsView_bar_height, UiUtilsKt.convertDip2Pixels(context, DEFAULT_BAR_HEIGHT));

            // Caps the bar at the display width minus 32dp. Any failure here, such as a context
            // that is not an Activity, leaves barWidth as read from the attributes, with -1
            // resolved from the resources' display width.
            try {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int maxWidth = displaymetrics.widthPixels - UiUtilsKt.convertDip2Pixels(context, 32);

                if (barWidth > maxWidth || barWidth == -1) {
                    barWidth = maxWidth;
                }
            } catch (Exception ignore) {
            }
            // Reached only when the Activity cast or the window lookup failed and no width
            // attribute was given.
            if (barWidth == -1) {
                barWidth = context.getResources().getDisplayMetrics().widthPixels - UiUtilsKt.convertDip2Pixels(context, 32);
            }

            int minBarHeight = UiUtilsKt.convertDip2Pixels(context, MIN_BAR_HEIGHT);
            if (barHeight < minBarHeight) {
                barHeight = minBarHeight;
            }

            knobWidth = attributes.getDimension(R.styleable.LimitsView_knob_width, UiUtilsKt.convertDip2Pixels(context, DEFAULT_KNOB_WIDTH));
            // Vertical distance between a dragged knob and its duplicate, and the legend's offset.
            duplicateKnobYSpacing = UiUtilsKt.convertDip2Pixels(context, 64);


            int minKnobWidth = UiUtilsKt.convertDip2Pixels(context, DEFAULT_KNOB_WIDTH);
            if (knobWidth < minKnobWidth) {
                knobWidth = minKnobWidth;
            }

            // The knob is a pill twice as wide as it is high; this height also sets the legend
            // bitmap height and the measured view height.
            knobHeight = knobWidth / 2;

            textSize = attributes.getDimension(R.styleable.LimitsView_text_size, UiUtilsKt.convertDip2Pixels(context, DEFAULT_TEXT_SIZE));
            limit1Value = attributes.getInt(R.styleable.LimitsView_initial_limit1_value, DEFAULT_INITIAL_LIMIT1);
            limit2Value = attributes.getInt(R.styleable.LimitsView_initial_limit2_value, DEFAULT_INITIAL_LIMIT2);

            // Limit values are read as ints, so initial limits from XML are whole numbers.
            validateLimitBounds();
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Resets the range to 0..100 if lower is not below upper or is negative, then resets the
     * limits to 30 and 60 if they are out of order or outside the range. Example: limits 70 and 40
     * are out of order, so they become 30 and 60.
     */
    private void validateLimitBounds() {
        if (lowerLimit >= upperLimit || lowerLimit < 0) {
            Timber.d("Invalid limits passed, using defaults , UL - %s, LL - %s", upperLimit, lowerLimit);
            lowerLimit = DEFAULT_LOWER_LIMIT;
            upperLimit = DEFAULT_UPPER_LIMIT;
        }
        if (limit1Value > limit2Value || limit1Value < lowerLimit || limit2Value > upperLimit || limit1Value < lowerLimit || limit1Value > upperLimit) {
            Timber.d("Invalid limits passed l1 - %s l2 - %s, using defaults", limit1Value, limit2Value);
            limit1Value = DEFAULT_INITIAL_LIMIT1;
            limit2Value = DEFAULT_INITIAL_LIMIT2;
        }
    }

    private void setUpPaint() {
        exceedLimitsRect = new RectF();
        moderateLimitsRect = new RectF();
        withinLimitsRect = new RectF();
        knobRect = new RectF();

        intRect = new Rect();

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        knobStrokePaint = new Paint();
        knobStrokePaint.setAntiAlias(true);
        knobStrokePaint.setColor(Color.parseColor(LIGHT_GRAY));
        knobStrokePaint.setStyle(Paint.Style.STROKE);
        knobStrokePaint.setStrokeWidth(UiUtilsKt.convertDip2Pixels(getContext(), 1));
        knobStrokePaint.setStrokeCap(Paint.Cap.ROUND);

        knobPaint = new Paint();
        knobPaint.setAntiAlias(true);
        knobPaint.setStyle(Paint.Style.FILL);
        knobPaint.setColor(Color.parseColor(COLOR_WHITE));

        blurPaint = new Paint();
        blurPaint.setAntiAlias(true);
        blurPaint.setStyle(Paint.Style.FILL);
        blurPaint.setColor(Color.parseColor("#F5F5F5"));

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_color));
    }


    /**
     * Builds the legend at barWidth by knobHeight pixels, as colored segments up to each range
     * boundary with labels beneath. It returns null when there is no RangeList or it lacks ranges
     * or colors, and it needs at least one range plus a color for each. The last entry of the list
     * from getRanges is set to upperLimit, so the final segment reaches the bar's end.
     */
    public Bitmap getRangeBitmap() {
        Bitmap rangeBitmap = Bitmap.createBitmap((int) barWidth, (int) knobHeight,
                Bitmap.Config.ARGB_8888);
        Canvas rangeCanvas = new Canvas(rangeBitmap);
        Paint rangeRectPaint = new Paint();
        rangeRectPaint.setAntiAlias(true);
        if (rangeList == null) {
            return null;
        }
        List<Float> ranges = rangeList.getRanges();
        List<String> colors = rangeList.getColors();
        if (ranges == null || colors == null)
            return null;
        List<Float> physicalRanges;
        int range_size = ranges.size();
        float curr_text_size = textPaint.getTextSize();
        // Labels are drawn at 70% of the knob text size, and the original size is restored before
        // returning.
        textPaint.setTextSize(curr_text_size * 0.7f);
        ranges.set(range_size - 1, this.upperLimit);
        physicalRanges = new ArrayList<>();
        for (Float value:ranges) {
            physicalRanges.add(transformVirtualToPhysical(value));
        }

        rangeCanvas.drawRect(0, 0, rangeCanvas.getWidth(), rangeCanvas.getHeight(), blurPaint);
        float prevEnd = 0;
        // Each segment runs from the previous boundary to this one, so boundaries must ascend.
        // Example: a 300 px bar over 0..100 with ranges 50 and 100 paints 0 to 150 in the first
        // color and 150 to 300 in the second.
        for (int i = 0; i < physicalRanges.size(); i++) {
            rangeRectPaint.setColor(Color.parseColor(colors.get(i)));
            rangeCanvas.drawRect(prevEnd, 0, physicalRanges.get(i), barHeight, rangeRectPaint);
            prevEnd = physicalRanges.get(i);
        }
        //Adding Text
        rangeCanvas.translate(0,knobHeight-textPaint.descent());
        String lowerLimitString = String.valueOf(lowerLimit);
        rangeCanvas.drawText(String.valueOf(lowerLimit),0,0,textPaint);
        for (int i = 0; i < physicalRanges.size(); i++) {
            rangeCanvas.save();
            float floatVal = physicalRanges.get(i);
            String rangeString  = Utils.formatReading(ranges.get(i));
            // Each label is centered on its boundary, except the last, which ends at it so it
            // stays inside the bitmap. Example: a 20 px label at boundary 150 starts at 140; at
            // boundary 300 it starts at 280.
            floatVal -= (textPaint.measureText(rangeString))/((i == physicalRanges.size()-1)?(1.0f):(2.0f));
            rangeCanvas.translate(floatVal,0);
            rangeCanvas.drawText(rangeString,0,0,textPaint);
            rangeCanvas.restore();
        }
        textPaint.setTextSize(curr_text_size);
        return rangeBitmap;
    }

    /**
     * Draw Text Center to Parent Bounds, uses intRect to calculate position from textPaint
     *
     * @param parentRect Parent Rect to be used with. Will set Parent Measures to intRect.
     */
    private void drawTextCenter(Canvas canvas, Paint textPaint, String text, RectF parentRect) {
        // The result is relative to parentRect's own origin, so the canvas must already be
        // translated there, as onDraw does for the knobs; width and height are taken before
        // getTextBounds overwrites intRect. Example: a 48 by 24 rect and text bounds with left 1,
        // width 30, top -14 and bottom 2 give x = 24 - 15 - 1 = 8 and y = 12 + 8 - 2 = 18,
        // centering the glyphs.
        parentRect.round(intRect);
        int height = intRect.height();
        int width = intRect.width();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(text, 0, text.length(), intRect);
        float x = width / 2f - intRect.width() / 2f - intRect.left;
        float y = height / 2f + intRect.height() / 2f - intRect.bottom;
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * True when the point lies within touchArea of the knob center, comparing squared distances;
     * the center is the knob offset plus left padding, at verticalMid.
     */
    private boolean isPointInsideKnob1(float x, float y) {
        float xfrom = limit1ValueX + leftSpacing;
        float yfrom = verticalMid;
        return ((x - xfrom) * (x - xfrom) + (y - yfrom) * (y - yfrom)) <= touchArea * touchArea;
    }

    private boolean isPointInsideKnob2(float x, float y) {
        float xfrom = limit2ValueX + leftSpacing;
        float yfrom = verticalMid;
        return ((x - xfrom) * (x - xfrom) + (y - yfrom) * (y - yfrom)) <= touchArea * touchArea;
    }

    /**
     * Which knob the last ACTION_DOWN picked; kept until the next down event and read on every
     * move.
     */
    boolean knob1Touched;
    boolean knob2Touched;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view ignores knob input and falls back to default View handling.
        if (isDisabled) {
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                knob1Touched = knob2Touched = false;

                // Knob 2 is tested first, so where the two hit circles overlap, a press picks knob
                // 2. setRecyclerView must have been called before, since the list is used here
                // without a check; returning true keeps the rest of the gesture coming to this
                // view.
                if (isPointInsideKnob2(x, y)) {
                    recyclerView.requestDisallowInterceptTouchEvent(true);
                    knob2Touched = true;
                    return true;
                } else if (isPointInsideKnob1(x, y)) {
                    recyclerView.requestDisallowInterceptTouchEvent(true);
                    knob1Touched = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isKnob1Moving = isKnob2Moving = false;

                if (knob1Touched || knob2Touched) {
                    isKnob1Moving = knob1Touched;
                    isKnob2Moving = knob2Touched;

                    // Converts the touch x to bar coordinates by removing the same centering
                    // offset onDraw applies. Example: a 400 px view with a 300 px bar and a touch
                    // at 200 gives 150.
                    redrawRectangles((int) (x - (getWidth() - barWidth) / 2), knob1Touched);
                    return true;
                }

                break;
            case MotionEvent.ACTION_UP:
                // Redraws once after a drag so that the duplicate knob and legend disappear.
                if (isKnob2Moving || isKnob1Moving) {
                    isKnob1Moving = isKnob2Moving = false;
                    invalidate();
                }
                break;
        }

        return super.onTouchEvent(event);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Sets layout values that need the final size, then snaps each limit to a pixel and back,
        // so the stored value matches what the knob position encodes. Example: for a 300 px bar
        // over 0..100, the value 10.1 maps to ceil(30.3) = 31 and back to about 10.33, before the
        // formatter's rounding.
        verticalMid = (float) h / 2;
        touchArea = knobWidth / 2;
        knobRect.set(0, 0, knobWidth, knobHeight);
        leftSpacing = getPaddingLeft();

        limitSpacing = 0;

        limit1ValueX = (int) transformVirtualToPhysical(limit1Value);
        limit2ValueX = (int) transformVirtualToPhysical(limit2Value);

        limit1Value = transformPhysicalToVirtual(limit1ValueX);
        limit2Value = transformPhysicalToVirtual(limit2ValueX);

        // The legend depends on barWidth and the limits, so it is rebuilt once they are final.
        bitmap = getRangeBitmap();
        limitSpacing = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // Centers the bar in the view; every coordinate below is relative to the bar's top-left
        // corner.
        canvas.translate((getWidth() - barWidth) / 2, (getHeight() - barHeight) / 2);

        // This height works out to barHeight.
        float rectHeight = getHeight() - (getHeight() - barHeight);

        // Three zones from left to right: bar start to knob 1, knob 1 to knob 2, and knob 2 to bar
        // end.
        withinLimitsRect.set(0, 0, limit1ValueX, rectHeight);
        moderateLimitsRect.set(limit1ValueX, 0, limit2ValueX, rectHeight);
        exceedLimitsRect.set(limit2ValueX, 0, barWidth, rectHeight);

        float savedKnobWidth = knobWidth;
        knobWidth = 0;

        if (isDisabled) {
            rectPaint.setColor(Color.parseColor(DARK_GRAY));

            canvas.drawRect(exceedLimitsRect, rectPaint);
            canvas.drawRect(moderateLimitsRect, rectPaint);
            canvas.drawRect(withinLimitsRect, rectPaint);
        } else {
            boolean isLimitTypeII = limitType != null && limitType.equals("TYPE_II");
            knobWidth = savedKnobWidth;

            // Offset for the duplicate knob and legend: -duplicateKnobYSpacing, which is above,
            // unless drawOnTop makes it +duplicateKnobYSpacing, which is below.
            int bitmap_y_initial = -duplicateKnobYSpacing * (drawOnTop ? -1 : 1);

            // While either knob is dragged, the legend is painted at the offset over a fill in
            // blurPaint, inside its own save and restore so the offset does not reach the bar.
            if ((isKnob2Moving || isKnob1Moving) && (bitmap != null)) {
                canvas.save();
                canvas.getClipBounds(intRect);
                intRect.inset(0, -duplicateKnobYSpacing);
                canvas.clipRect(intRect, Region.Op.INTERSECT);
                canvas.translate(0, bitmap_y_initial);
                intRect.set(0, 0, (int) barWidth, (int) knobHeight);
                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), blurPaint);
                canvas.drawBitmap(bitmap, null, intRect, null);
                canvas.restore();
            }
            rectPaint.setColor(Color.parseColor(isLimitTypeII ? COLOR_YELLOW : COLOR_RED));
            canvas.drawRect(exceedLimitsRect, rectPaint);
            rectPaint.setColor(Color.parseColor(isLimitTypeII ? COLOR_GREEN : COLOR_YELLOW));
            canvas.drawRect(moderateLimitsRect, rectPaint);
            rectPaint.setColor(Color.parseColor(isLimitTypeII ? COLOR_YELLOW : COLOR_GREEN));
            canvas.drawRect(withinLimitsRect, rectPaint);

            String limit1 = valueFormatter != null ? valueFormatter.formatReading(limit1Value) : String.valueOf(limit1Value);
            String limit2 = valueFormatter != null ? valueFormatter.formatReading(limit2Value) : String.valueOf(limit2Value);

            //Knob 1
            canvas.save();
            // Centers knob 1 horizontally on its position and splits the knob's extra height
            // evenly above and below the bar.
            canvas.translate(limit1ValueX - knobWidth / 2, -(knobHeight - barHeight) / 2);

            // Fill, then outline, with a corner radius of half the height for rounded ends.
            canvas.drawRoundRect(knobRect, knobHeight / 2, knobHeight / 2, knobPaint);
            canvas.drawRoundRect(knobRect, knobHeight / 2, knobHeight / 2, knobStrokePaint);
            drawTextCenter(canvas, textPaint, limit1, knobRect);

            //Duplicate knob while dragging
            if (isKnob1Moving) {
                canvas.save();
                canvas.getClipBounds(intRect);
                intRect.inset((int) -knobWidth, -duplicateKnobYSpacing);
                canvas.clipRect(intRect, Region.Op.INTERSECT);
                canvas.translate(0, bitmap_y_initial);

                //Round Rect
                canvas.drawRoundRect(knobRect, knobHeight / 2, knobHeight / 2, knobPaint);
                canvas.drawRoundRect(knobRect, knobHeight / 2, knobHeight / 2, knobStrokePaint);
                drawTextCenter(canvas, textPaint, limit1, knobRect);
                canvas.restore();
            }
            canvas.restore();

            //Knob 2
            canvas.translate(limit2ValueX - knobWidth / 2, -(knobHeight - barHeight) / 2);

            canvas.drawRoundRect(knobRect, knobHeight / 2, knobHeight / 2, knobPaint);
            canvas.drawRoundRect(knobRect, knobHeight / 2, knobHeight / 2, knobStrokePaint);
            drawTextCenter(canvas, textPaint, limit2, knobRect);

            if (isKnob2Moving) {
                canvas.save();

                canvas.getClipBounds(intRect);
                intRect.inset((int) -knobWidth, -duplicateKnobYSpacing);
                canvas.clipRect(intRect, Region.Op.INTERSECT);

                canvas.translate(0, bitmap_y_initial);
                //Round Rect
                canvas.drawRoundRect(knobRect, knobHeight / 2, knobHeight / 2, knobPaint);
                canvas.drawRoundRect(knobRect, knobHeight / 2, knobHeight / 2, knobStrokePaint);
                drawTextCenter(canvas, textPaint, limit2, knobRect);

                canvas.restore();
            }
        }

        canvas.restore();
        // Puts back knobWidth, which was zeroed at the start of the draw.
        knobWidth = savedKnobWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits the bar, horizontal padding and half a knob height; height reduces to
        // knobHeight plus vertical padding, since barHeight cancels out. Example: a 300 by 12 px
        // bar, a 24 px knob height and no padding ask for 312 by 24 before the measure specs
        // apply.
        setMeasuredDimension(
                resolveSizeAndState((int) Math.ceil(barWidth + getPaddingLeft() + getPaddingRight() + knobHeight / 2), widthMeasureSpec, 0),
                resolveSizeAndState((int) Math.ceil(barHeight + getPaddingBottom() + getPaddingTop() + (knobHeight - barHeight)), heightMeasureSpec, 0));
    }

    /**
     * Convenience method to notify Given Limit Value
     *
     * @param value Value to be notified
     * @param isLimit1 whether Limit1 or Limit2
     */
    private void notifyValue(float value, boolean isLimit1) {
        if (valueChangeListener != null) {
            if (isLimit1) {
                valueChangeListener.onLimit1ValueChange(value);
            } else {
                valueChangeListener.onLimit2ValueChange(value);
            }
        }
    }

    /**
     * Redraw bounds based on user input
     * Alert Limit values are adjusted automatically as per distance between both the drawn rectangles.
     *
     * @param x Requested Physical X location
     */
    private void redrawRectangles(int x, boolean limit1) {
        // Clamps x to the bar, then moves a knob only if it stays strictly on its own side of the
        // other by more than limitSpacing, so the knobs cannot cross or meet; a rejected move
        // changes nothing and sends no callback. Example: with knob 2 at 150, dragging knob 1 to
        // 150 is ignored, while 149 is accepted.
        if (x < 0) {
            x = 0;
        } else if (x > barWidth) {
            x = (int) barWidth;
        }

        if (limit1) {
            if (x < limit2ValueX - limitSpacing) {
                limit1ValueX = x;
                invalidate();

                limit1Value = transformPhysicalToVirtual(limit1ValueX);
                notifyValue(limit1Value, true);
            }
        } else if (x > limit1ValueX + limitSpacing) {
            limit2ValueX = x;
            invalidate();

            limit2Value = transformPhysicalToVirtual(limit2ValueX);
            notifyValue(limit2Value, false);
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }


    /**
     * Transform a Physical coordinate to Logical Alert Limit Virtual Value
     *
     * @param value Physical X coordinate to tranform to
     * @return Alert Limit Virtual Value for respective X Coordinate
     */
    private float transformPhysicalToVirtual(int value) {
        // Linear map from pixel to value, rounded by the formatter if one is set. Example: a 300
        // px bar over 0..200 maps pixel 150 to 100.
        float val = lowerLimit + (value * (upperLimit - lowerLimit) / (barWidth));
        return this.valueFormatter != null ? this.valueFormatter.roundLimitValue(val) : val;
    }

    /**
     * Transform a Logical Alert Limit Virtual Value to Physical coordinate
     *
     * @param value Value to transform
     * @return Respective X Coordinate for Virtualized Alert Limit Value
     */
    private float transformVirtualToPhysical(float value) {
        // Inverse map, rounded up to a whole pixel; upperLimit must exceed lowerLimit. Example: a
        // 300 px bar over 0..100 maps 33.4 to ceil(100.2) = 101.
        return (float) Math.ceil((barWidth * (value - lowerLimit) / (upperLimit - lowerLimit)));
    }

    public float getLimit1Value() {
        return limit1Value;
    }

    public void setLimit1Value(float value) {
        // Stores the value as given, without validateLimitBounds; the pixel position uses the
        // current range and barWidth, and no listener is notified.
        limit1Value = value;
        limit1ValueX = (int) transformVirtualToPhysical(value);

        invalidateAndRequest();
    }

    public float getLimit2Value() {
        return limit2Value;
    }

    public void setLimit2Value(float value) {
        limit2Value = value;
        limit2ValueX = (int) transformVirtualToPhysical(value);

        invalidateAndRequest();
    }

    /**
     * Validation may reset both the range and the limit values to defaults. Knob pixel positions
     * are not recomputed here, so set the limits after the range to keep both forms consistent.
     */
    public void setUpperAndLowerLimit(float upperLimit, float lowerLimit) {
        this.upperLimit = upperLimit;
        this.lowerLimit = lowerLimit;
        validateLimitBounds();

        bitmap = getRangeBitmap();
    }

    private void invalidateAndRequest() {
        invalidate();
        requestLayout();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    /**
     * Disabling grays all zones, hides the knobs and sends touches to default View handling.
     */
    public void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
        invalidateAndRequest();
    }

    /**
     * Pixel positions from the bar's left edge, excluding padding and the centering offset.
     */
    public int getLimit1ValueX() {
        return limit1ValueX;
    }

    public int getLimit2ValueX() {
        return limit2ValueX;
    }

    public boolean isDrawOnTop() {
        return drawOnTop;
    }

    public void setDrawOnTop(boolean drawOnTop) {
        this.drawOnTop = drawOnTop;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Needs a non-null RangeList; its limit type picks the zone colors, and the legend is rebuilt
     * from it.
     */
    public void setRangeList(RangeList rangeList) {
        this.rangeList = rangeList;
        this.limitType = rangeList.getLimitType();
        bitmap = getRangeBitmap();
    }

    @Override
    public void onRangeDetailsUpdated(RangeList rangeList) {
        setRangeList(rangeList);
    }

    /**
     * Returns this view, for registering with the activity as its range listener.
     */
    public MonitorAlertsActivity.RangeDetailsListener getRangeDetailsListener(){
        return this;
    }
}
