/*
 * Draws an AQI reading as a ring. setAqi turns the value into a filled percentage, stores the
 * colour and requests a redraw. draw paints the filled arc in that colour and the rest of the ring
 * in a fixed translucent tone, both starting at the same angle.
 */
package `in`.fendeza.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class AqiCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint
    private var aqiColor: String? = null
    private var rectF = RectF()

    // Filled share of the circle, 0 to 100; null means nothing is drawn
    private var percent: Int? = null

    init {
        paint = Paint()
        paint.color = Color.GRAY
        paint.strokeWidth = 7f
        paint.style = Paint.Style.STROKE
    }

    /**
     * Scales AQI linearly against 500. For example, 150 gives 150 / 500 = 0.3, so percent is 30.
     * Anything above 500 caps at 100, and a negative AQI clears the ring.
     */
    fun setAqi(aqi: Int, aqiColor: String) {
        this.aqiColor = aqiColor
        percent =
            if (aqi > 500) {
                100
            } else if (aqi >= 0) {
                val perc = aqi / 500f
                (perc * 100).toInt()
            } else {
                null
            }
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (percent == null) return
        if (aqiColor != null)
            paint.color = Color.parseColor(aqiColor)
        // Insets the oval by 5 px on each side, so the 7 px stroke, which is centred on the oval's
        // edge, stays inside the view.
        rectF.set(5f, 5f, (width - 5).toFloat(), (height - 5).toFloat())
        val startFrom = 180f
        // The negative sweep runs the filled part counter-clockwise from 180°, while the remainder
        // runs clockwise from the same point, so together they close the ring. For example,
        // percent 30 gives -108° and 252°.
        canvas.drawArc(rectF, startFrom, percent!! * -360f / 100, false, paint)
        paint.color = Color.parseColor("#3b9B9B9B")
        val sweepAngle = (100 - percent!!) * 360f / 100
        canvas.drawArc(rectF, startFrom, sweepAngle, false, paint)
    }
}
