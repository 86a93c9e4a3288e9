/*
 * Draws a bar chart of readings on a custom view. Coloured horizontal bands mark breakpoint
 * ranges, with their values on a left axis. Each reading gets a rounded bar with a coloured circle
 * at its top, a value label, and a rotated date label below. A grey line joins the circle centres
 * of successive readings. setReadings stores the data and invalidates. onDraw rebuilds every size
 * from the canvas on each pass, reports the bar count once to a listener, and paints bands before
 * bars. The companion functions map three response row types onto the Reading type the chart
 * draws.
 */
package `in`.fendeza.ui.pftreport

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.intuit.sdp.R

import `in`.fendeza.api.model.PFTAssessmentResponse

class PFTChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Receives the bar count at most once, because onDraw calls it on the first draw after it is
     * set and then clears it.
     */
    private var listener: OnChartSizeFixedListener? = null
    /**
     * Count of bar slots found by the search in onDraw. It is kept between draws and the search
     * starts from the stored value, so the count can grow but never shrinks; a later, narrower
     * canvas keeps the earlier count.
     */
    private var noOfBars: Int = 4

    /**
     * Upper limit in pixels for one bar's width; onDraw picks the smallest bar count whose width
     * is at or below this.
     */
    private val minBarWidth: Int = 70
    private val SIXTEEN_SDP = context.resources.getDimensionPixelSize(R.dimen._16sdp)
    private val THIRTY_SDP = context.resources.getDimensionPixelSize(R.dimen._30sdp)
    /**
     * Replaced in every onDraw by roughly half the bar width before use; it is the extra height
     * above each bar and the gap kept under the chart.
     */
    private var SEVEN_SDP = context.resources.getDimensionPixelSize(R.dimen._7sdp)
    private val blackBLueColor = ContextCompat.getColor(context, `in`.fendeza.R.color.black_blue)
    private val ONE_SDP = context.resources.getDimensionPixelSize(R.dimen._1sdp)
    private val FOUR_SDP = context.resources.getDimensionPixelSize(R.dimen._4sdp)
    private val INDICATOR_WIDTH = FOUR_SDP
    private val TWO_SDP = context.resources.getDimensionPixelSize(R.dimen._2sdp)
    private val DATE_TEXT_SIZE = context.resources.getDimensionPixelSize(com.intuit.ssp.R.dimen._8ssp)

    private val BAR_BG =
        context.resources.getDrawable(`in`.fendeza.R.drawable.bg_chart_bar) as GradientDrawable
    private val BAR_CIRCLE =
        context.resources.getDrawable(`in`.fendeza.R.drawable.bar_chart_circle) as GradientDrawable

    /**
     * One paint shared by bands, grid lines, text and connector lines; each step sets its own
     * colour and text size first, and the stroke width of 4 set for lines stays on afterwards.
     */
    private val paint = Paint().apply { color = Color.parseColor("#979797") }

    /**
     * Scratch rectangle filled by every text measurement.
     */
    private val bounds: Rect = Rect()

    private var readings: List<Reading>? = null
    private var breakpoints: ArrayList<PFTAssessmentResponse.ResponseToMedication>? = null

    fun setChartSizeFixedListner(listener: OnChartSizeFixedListener) {
        this.listener = listener
    }

    fun setReadings(
        readings: List<Reading>?,
        breakpoints: ArrayList<PFTAssessmentResponse.ResponseToMedication>?
    ) {
        // Null or empty readings are ignored, keeping the previous data and drawing; breakpoints
        // are only replaced together with a non-empty reading list.
        if (readings != null && readings.isNotEmpty()) {
            this.readings = readings
            this.breakpoints = breakpoints
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (readings == null || readings!!.isEmpty()) return
        // Horizontal space for bars after the axis label margin and the coloured indicator strip.
        val width = canvas.width - SIXTEEN_SDP - INDICATOR_WIDTH
        // Grow the bar count until a single bar slot is no wider than minBarWidth
        var barWidthWithGapEven = Int.MAX_VALUE
        // Worked example with width 1000 starting from 4 bars: 1000/9=111, 1000/11=90, 1000/13=76,
        // 1000/15=66, which is at most 70, so the loop exits with the count at 8.
        while (barWidthWithGapEven > minBarWidth) {
            val barWidth = width / (((noOfBars * 2) + 1))
            barWidthWithGapEven = barWidth
            noOfBars++
        }

        // The loop increments once past the count that passed the test, so stepping back gives 7
        // in the example above.
        noOfBars--

        if (listener != null) {
            listener!!.noOfBarInChart(noOfBars)
            listener = null
        }

        // The width splits into 2n+1 equal units that alternate gap, bar, gap … gap, so each bar
        // plus its gap takes two units.
        val barWidth = (width / ((noOfBars * 2) + 1))
        barWidthWithGapEven = barWidth * 2

        val indicatorCircleDiameter = barWidth.toFloat()
        // With barWidth 66 the radius is about 9.4, the circle bar is about 47.1, and the half-bar
        // margin computed below is 33.
        val indicatorCircleRadius = indicatorCircleDiameter / 7f
        val baseline = 2 * indicatorCircleRadius
        val indicatorBar = indicatorCircleDiameter - (indicatorCircleRadius * 2)

        SEVEN_SDP = (indicatorCircleRadius + (indicatorBar / 2f)).toInt()

        // Reserves room under the baseline for the rotated date labels: slot width over √3 plus
        // the half-bar margin, e.g. 132/1.732 + 33 ≈ 109 pixels.
        val chartBottom =
            canvas.height - (((barWidthWithGapEven) / Math.sqrt(
                3.toDouble()
            )) + SEVEN_SDP)

        var pixelPerPercent = (chartBottom - SEVEN_SDP) / 100f

        if (breakpoints != null && breakpoints!!.isNotEmpty()) {
            // When breakpoints exist, the last one's value becomes the top of the scale instead of
            // 100; that value must be non-null.
            pixelPerPercent = (chartBottom - SEVEN_SDP) / breakpoints!![breakpoints!!.size - 1].value!!
        }

        val x = SIXTEEN_SDP.toFloat()
        val rightSide = SIXTEEN_SDP + INDICATOR_WIDTH

        if (breakpoints != null && breakpoints!!.isNotEmpty()) {
            breakpoints?.forEachIndexed { _i, breakpoint ->

                val preBreakpoint = breakpoints?.getOrNull(_i - 1)

                // The name top holds the band's lower screen edge (larger y), namely the previous
                // breakpoint's level or the baseline for the first band; bottom holds its upper
                // edge.
                val top = if (preBreakpoint?.value != null) (chartBottom - (preBreakpoint.value!! * pixelPerPercent)).toFloat() else chartBottom.toFloat()
                // A breakpoint at zero or below stretches its band up to the top of the canvas.
                val bottom = if (breakpoint.value!! * pixelPerPercent > 0) (chartBottom - (breakpoint.value!! * pixelPerPercent)).toFloat() else 0f

                paint.color = Color.parseColor(breakpoint.color)

                // Solid strip in the breakpoint colour beside the axis; Color.parseColor throws on
                // a malformed colour string.
                canvas.drawRect(
                    x,
                    bottom,
                    x + FOUR_SDP,
                    top,
                    paint
                )

                val baseColor = Color.parseColor(breakpoint.color)
                // The same colour at alpha 128 of 255 fills the band across the plotting area.
                paint.color = ColorUtils.setAlphaComponent(baseColor, 128)

                canvas.drawRect(
                    rightSide.toFloat(),
                    bottom,
                    canvas.width.toFloat(),
                    top,
                    paint
                )

                // Very faint dark colour for grid lines.
                paint.color = Color.parseColor("#0c000000")

                if (_i == 0) {
                    // For the first band top equals the baseline, so this draws a one-sdp line
                    // just above chartBottom.
                    canvas.drawRect(
                        x,
                        (chartBottom - ONE_SDP).toFloat(),
                        canvas.width.toFloat(),
                        top,
                        paint
                    )
                }

                // One-sdp grid line along the band's upper edge.
                canvas.drawRect(
                    x,
                    bottom - ONE_SDP,
                    canvas.width.toFloat(),
                    bottom,
                    paint
                )

                // All axis labels share the size at which "100" exactly fills the 8sdp left
                // margin.
                setTextSizeForWidth(
                    (SIXTEEN_SDP - FOUR_SDP - FOUR_SDP).toFloat(),
                    "100"
                )

                paint.color = ContextCompat.getColor(context, `in`.fendeza.R.color.black_blue_semi_transparent)

                if (_i == 0) {
                    // The zero label sits on the baseline, right-aligned against the indicator
                    // strip.
                    paint.getTextBounds("0", 0, 1, bounds)
                    canvas.drawText(
                        "0",
                        (SIXTEEN_SDP - FOUR_SDP - bounds.width()).toFloat(),
                        top,
                        paint
                    )
                }

                paint.getTextBounds(
                    breakpoint.value!!.toInt().toString(),
                    0,
                    breakpoint.value!!.toInt().toString().length,
                    bounds
                )
                // Each breakpoint value is right-aligned at the margin and sits on its band's
                // upper edge.
                canvas.drawText(
                    breakpoint.value!!.toInt().toString(),
                    (SIXTEEN_SDP - FOUR_SDP - FOUR_SDP - bounds.width()).toFloat(),
                    (chartBottom - ((breakpoint.value!! * pixelPerPercent).toFloat().toDouble())).toFloat(),
                    paint
                )

            }
        }

        var prevMiddleX : Float? = null
        var prevMiddleY : Float? = null

        // Only the most recent readings that fit are drawn, oldest first
        var shownBars = noOfBars
        if (shownBars > readings!!.size) {
            shownBars = readings!!.size
        }
        var currentLength = 0
        // Takes the last shownBars readings in list order, e.g. 10 readings and 7 bars draw
        // indices 3 to 9, with currentLength as the slot index.
        for (remaining in shownBars downTo 1) {
            val reading = readings!![readings!!.size - remaining]

            // Negative readings keep their slot but draw nothing
            if (reading.value != null && reading.value!!.toInt() < 0) {
                // The slot is consumed but no point is recorded, so the connecting line runs from
                // the previous drawn point straight to the next one.
                currentLength += 1
                continue
            }

            // Clamps in place, which changes the caller's Reading object, not just this drawing.
            if (reading.value != null && reading.value!! > 100F) reading.value = 100F

            if (reading.report_time_ago != null) {

                paint.color = blackBLueColor
                setTextSizeForWidth(
                    (barWidthWithGapEven - FOUR_SDP).toFloat(),
                    reading.report_time_ago!!
                )

                canvas.save()
                // Rotates -35 degrees about the slot's left edge at the canvas bottom, so the
                // label rises to the right into the space reserved below the chart.
                canvas.rotate(-35F, SIXTEEN_SDP + INDICATOR_WIDTH + (currentLength * barWidthWithGapEven).toFloat(), canvas.height.toFloat())
                canvas.drawText(
                    "${reading.report_time_ago}",
                    SIXTEEN_SDP + INDICATOR_WIDTH + (currentLength * barWidthWithGapEven).toFloat(),
                    canvas.height.toFloat(),
                    paint
                )

                // Undoes the rotation before anything else is drawn.
                canvas.restore()

            }

            // Raised by the half-bar margin so the circle sits above the value level; a null value
            // places it at the baseline.
            val barTop = (chartBottom - (reading.value ?: 0f) * pixelPerPercent) - SEVEN_SDP
            // Skips the leading gap unit, e.g. slot 2 starts 5 bar widths to the right of the
            // indicator strip.
            val left =
                rightSide + (((currentLength * 2) + 1) * barWidth)

            // A null value draws no bar or label, but its circle and connector point are still
            // placed at the baseline.
            if (reading.value != null) {
                BAR_BG.setBounds(
                    left,
                    barTop.toInt(),
                    left + barWidth,
                    chartBottom.toInt()
                )
                BAR_BG.draw(canvas)

                val value = reading.value!!.toInt().toString()

                // Fits the number inside the bar width, but never larger than the date text size.
                setTextSizeForWidth((barWidth - FOUR_SDP).toFloat(), value)
                if (paint.textSize > DATE_TEXT_SIZE) {
                    paint.textSize = DATE_TEXT_SIZE.toFloat()
                }

                paint.getTextBounds(value, 0, value.length, bounds)

                paint.color = blackBLueColor

                // Despite its name, this is the x of the value text, centred on the bar.
                val circleX = left + (barWidth.toFloat() / 2f) - (bounds.width().toFloat() / 2f)

                // Put the value inside the bar if it fits below the circle, else above the bar
                if ((chartBottom - barTop) > baseline + indicatorBar + paint.textSize) {
                    // Baseline is one text height below the circle's lower edge.
                    canvas.drawText(
                        value, circleX,
                        (indicatorBar + barTop + baseline).toFloat() + paint.textSize,
                        paint
                    )
                } else {
                    canvas.drawText(value, circleX, (barTop - TWO_SDP).toFloat(), paint)
                }
            }
            // The bounds are square, indicatorBar on each side, inset by the radius from the bar's
            // left, right and top.
            reading.color?.let {
                BAR_CIRCLE.setColor(Color.parseColor(it))
                BAR_CIRCLE.setBounds(
                    (left + indicatorCircleRadius).toInt(),
                    (indicatorCircleRadius + barTop).toInt(),
                    (left + barWidth - indicatorCircleRadius).toInt(),
                    (indicatorCircleRadius + barTop + indicatorBar).toInt()
                )
                BAR_CIRCLE.draw(canvas)
            }

            val middleX = left + (barWidth.toFloat() / 2f)
            // Vertical centre of the circle, about half a bar width below barTop, used as the
            // line's joint.
            val middleY = barTop.toFloat() + (indicatorCircleDiameter / 2f)

            if (prevMiddleX != null && prevMiddleY != null) {
                paint.color = Color.parseColor("#979797")
                paint.strokeWidth = 4f
                // Drawn after the current circle, so each segment paints over both circles it
                // joins.
                canvas.drawLine(prevMiddleX!!, prevMiddleY!!, middleX, middleY, paint)
            }

            prevMiddleX = middleX
            prevMiddleY = middleY

            currentLength += 1
        }
    }

    /**
     * Measures text at 10ssp and scales the size linearly so its width matches desiredWidth. For
     * example, text 40 pixels wide at a 28-pixel size with desired width 20 gets size 14.
     */
    private fun setTextSizeForWidth(desiredWidth: Float, text: String) {
        val defTextSize = context.resources.getDimensionPixelSize(com.intuit.ssp.R.dimen._10ssp)
        paint.textSize = defTextSize.toFloat()
        paint.getTextBounds(text, 0, text.length, bounds)

        val desiredTextSize = defTextSize * desiredWidth / bounds.width()

        paint.textSize = desiredTextSize
    }

    /**
     * Told how many bars fit, letting a caller size its data to the chart.
     */
    interface OnChartSizeFixedListener {
        fun noOfBarInChart(noOfBar: Int)
    }

    companion object {
        /**
         * Chart value, colour and grading come from fev1; a missing fev1 leaves them null and the
         * reading draws no bar.
         */
        fun getChartReading(airwayHealthData: PFTAssessmentResponse.AirwayHealthData) : Reading {
            val reading = Reading()
            reading.time_ago = airwayHealthData.time_ago
            reading.record_on = airwayHealthData.record_on
            reading.report_date = airwayHealthData.report_date
            reading.report_time_ago = airwayHealthData.report_time_ago
            reading.report_id = airwayHealthData.report_id
            reading.value = airwayHealthData.fev1?.value
            reading.color = airwayHealthData.fev1?.color
            reading.grading = airwayHealthData.fev1?.grading
            return reading
        }

        /**
         * Same mapping, taking value, colour and grading from fvc.
         */
        fun getChartReading(lungCapacityData: PFTAssessmentResponse.LungCapacityData) : Reading {
            val reading = Reading()
            reading.time_ago = lungCapacityData.time_ago
            reading.record_on = lungCapacityData.record_on
            reading.report_id = lungCapacityData.report_id
            reading.report_date = lungCapacityData.report_date
            reading.report_time_ago = lungCapacityData.report_time_ago
            reading.value = lungCapacityData.fvc?.value
            reading.color = lungCapacityData.fvc?.color
            reading.grading = lungCapacityData.fvc?.grading
            return reading
        }

        /**
         * Uses fev1_improvement, with its text as the grading.
         */
        fun getChartReading(responseToMedicationData: PFTAssessmentResponse.ResponseToMedicationData) : Reading {
            val reading = Reading()
            reading.time_ago = responseToMedicationData.time_ago
            reading.record_on = responseToMedicationData.record_on
            reading.report_date = responseToMedicationData.report_date
            reading.report_time_ago = responseToMedicationData.report_time_ago
            reading.report_id = responseToMedicationData.report_id
            reading.value = responseToMedicationData.fev1_improvement?.value
            reading.color = responseToMedicationData.fev1_improvement?.color
            reading.grading = responseToMedicationData.fev1_improvement?.text
            return reading
        }
    }

    /**
     * Mutable row shared by all three mappers; onDraw uses value, color and report_time_ago, and
     * may clamp value.
     */
    class Reading {
        var report_id: Int? = null
        var value: Float? = null
        var color: String? = null
        var grading: String? = null
        var time_ago: String? = null
        var record_on: String? = null
        var report_time_ago : String? = null
        var report_date : String? = null
    }
}
