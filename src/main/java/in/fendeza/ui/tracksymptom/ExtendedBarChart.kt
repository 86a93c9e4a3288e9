/*
 * A BarChart that paints three horizontal gradient bands behind its bars, one between each pair of
 * neighboring left-axis limit lines, before the normal chart drawing. The setters supply one end
 * color for each band. Each gradient is built and cached on its first use, using the colors and
 * chart width at that moment, so the colors must be set before the first draw. Charts with fewer
 * than four limit lines draw without bands.
 */
package `in`.fendeza.ui.tracksymptom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

class ExtendedBarChart : BarChart {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    private lateinit var mYAxisSafeZonePaint: Paint
    private var breakPoints: List<PatientReport.Reading>? = null
    /**
     * The parent constructor calls this before this class's property initializers run, so it only
     * assigns fields that have no initializer.
     */
    override fun init() {
        super.init()
        mYAxisSafeZonePaint = Paint()
        mYAxisSafeZonePaint.style = Paint.Style.FILL
        mGridBackgroundPaint.color =
            Color.rgb(240, 240, 240)
    }

    /**
     * Reused on every draw as x0, y0, x1, y1. Only the y entries are set, and pointValuesToPixel
     * converts them in place from axis values to pixels.
     */
    val pts = FloatArray(4)
    override fun onDraw(canvas: Canvas) {
        val limitLine = mAxisLeft.limitLines ?: return
        // With fewer than four limit lines the chart draws plainly. Otherwise indexes 0 to 3 are
        // read, so at least four lines are needed.
        if (limitLine.size < 4) {
            super.onDraw(canvas)
            return
        }
        // fill the band between the first and second limit lines
        var bandStartLine = limitLine[0]
        var bandEndLine = limitLine[1]
        // Each band spans the content width vertically between two limit values converted to
        // pixels. For example, limits 0 and 50 become the pixel heights of those values on the
        // left axis.
        pts[1] = bandStartLine!!.limit
        pts[3] = bandEndLine!!.limit
        // Only the first call's chartWidth counts, because the gradient is cached.
        mYAxisSafeZonePaint.shader = getL1(mViewPortHandler.chartWidth)
        mLeftAxisTransformer.pointValuesToPixel(pts)
        canvas.drawRect(
            mViewPortHandler.contentLeft(),
            pts[1],
            mViewPortHandler.contentRight(),
            pts[3],
            mYAxisSafeZonePaint
        )

        // fill the band between the second and third limit lines
        bandStartLine = limitLine[1]
        bandEndLine = limitLine[2]
        pts[1] = bandStartLine!!.limit
        pts[3] = bandEndLine!!.limit
        mYAxisSafeZonePaint.shader = getL2(mViewPortHandler.chartWidth)
        mLeftAxisTransformer.pointValuesToPixel(pts)
        canvas.drawRect(
            mViewPortHandler.contentLeft(),
            pts[1],
            mViewPortHandler.contentRight(),
            pts[3],
            mYAxisSafeZonePaint
        )
        // fill the band between the third and fourth limit lines
        bandStartLine = limitLine[2]
        bandEndLine = limitLine[3]
        pts[1] = bandStartLine!!.limit
        pts[3] = bandEndLine!!.limit
        mYAxisSafeZonePaint.shader = getL3(mViewPortHandler.chartWidth)
        mLeftAxisTransformer.pointValuesToPixel(pts)
        canvas.drawRect(
            mViewPortHandler.contentLeft(),
            pts[1],
            mViewPortHandler.contentRight(),
            pts[3],
            mYAxisSafeZonePaint
        )
        // Drawn last, so the grid and bars appear above the bands.
        super.onDraw(canvas)
    }

    fun setBreakPoints(breakPoints: List<PatientReport.Reading>?) {
        this.breakPoints = breakPoints
    }

    private var color1 = 0

    /**
     * Read only when getL1 first builds its gradient, so it must be set before the first draw.
     */
    fun setSafeZoneColor(color: Int) {
        color1 = color
    }

    private var color2 = 0

    fun setSafeZoneColor2(color: Int) {
        color2 = color
    }


    private var color3 = 0
    fun setSafeZoneColor3(color: Int) {
        color3 = color
    }

    private var linearGradient1: LinearGradient? = null
    private var linearGradient2: LinearGradient? = null
    private var linearGradient3: LinearGradient? = null

    /**
     * Horizontal gradient from x 0 to width with stops at 0, 0.11 and 1: color1 at the left edge,
     * then two fixed colors. MIRROR reflects it beyond width.
     */
    private fun getL1(width: Float): LinearGradient {
        if (linearGradient1 == null) {
            linearGradient1 = LinearGradient(
                0f,
                0f,
                width,
                0f,
                intArrayOf(
                    color1,
                    Color.parseColor("#4d40d27b"),
                    Color.parseColor("#4dffffff"),
                ),
                floatArrayOf(0f, 0.11f, 1.0f),
                Shader.TileMode.MIRROR
            )
        }
        return linearGradient1!!
    }

    /**
     * Stops at 0, 0.85 and 1 put color2 only at the right edge, after two fixed colors.
     */
    private fun getL2(width: Float): LinearGradient {
        if (linearGradient2 == null)
            linearGradient2 = LinearGradient(
                0f,
                0f,
                width,
                0f,
                intArrayOf(
                    Color.parseColor("#4dffffff"),
                    Color.parseColor("#4dffec0d"),
                    color2
                ),
                floatArrayOf(0f, 0.85f, 1.0f),
                Shader.TileMode.MIRROR
            )
        return linearGradient2!!
    }

    /**
     * color3 sits at the left edge, and the fixed colors follow at 0.21 and 1.
     */
    private fun getL3(width: Float): LinearGradient {
        if (linearGradient3 == null) {
            linearGradient3 = LinearGradient(
                0f,
                0f,
                width,
                0f,
                intArrayOf(
                    color3,
                    Color.parseColor("#4dffa265"),
                    Color.parseColor("#4de9eff7"),
                ),
                floatArrayOf(0f, 0.21f, 1.0f),
                Shader.TileMode.MIRROR
            )
        }
        return linearGradient3!!
    }
}
