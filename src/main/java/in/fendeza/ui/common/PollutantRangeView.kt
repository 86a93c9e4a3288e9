/*
 * Draws a horizontal bar of coloured segments with value labels underneath, for whichever range
 * set in parameterDetails has a type equal to currentType. The picture is rendered once into a
 * bitmap, and onDraw only copies that bitmap. setData and updateCurrentType both go through
 * onPropertyChanged, which rebuilds the bitmap and redraws. onSizeChanged also rebuilds it,
 * because its size follows the view. Until a matching type and a non-zero size both exist, the
 * view draws nothing.
 */
package `in`.fendeza.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import `in`.fendeza.R
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.api.model.RangeList
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.convertDip2Pixels

class PollutantRangeView : View {

    private var bitmap: Bitmap? = null
    /**
     * Keyed by RangeList.type in insertion order; a later list with the same type replaces an
     * earlier one.
     */
    private var parameterDetailsMap: LinkedHashMap<String, RangeList> = LinkedHashMap()
    private lateinit var textPaint: Paint

    /**
     * Selects which range list is drawn; a type with no entry in the map leaves the view blank.
     * Assigning it directly does not redraw, while updateCurrentType does.
     */
    var currentType:String = "aqi"

    var parameterDetails:ParameterDetails? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init() }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    /**
     * With no data loaded yet, this retries loading from the parameterDetails property; otherwise
     * only the bitmap is rebuilt for the new type.
     */
    fun updateCurrentType(type: String) {
        currentType = type
        if(parameterDetailsMap.isEmpty()) {
            setData()
        } else {
            onPropertyChanged()
        }
    }

    /**
     * The default argument reloads whatever is in the parameterDetails property; a passed argument
     * is not stored there. A null argument, or null rangeList, leaves the map empty.
     */
    fun setData(parameterDetails: ParameterDetails? = this.parameterDetails) {
        parameterDetailsMap.clear()
        parameterDetails?.rangeList?.forEach {
                parameterDetailsMap[it.type] = it
            }
        onPropertyChanged()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        createBitmap()
    }

    private fun init() {
        // Runs before textPaint is assigned, which works because parameterDetails is still null
        // here, so getRangeBitmap returns early without using textPaint.
        setData()
        textPaint = TextPaint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.LEFT
            textSize = convertDip2Pixels(context, 8).toFloat()
            color = ContextCompat.getColor(context, R.color.text_color)
        }
        // Width and height are still 0 during construction, so this yields null; the first real
        // bitmap comes from onSizeChanged.
        createBitmap()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap == null) return
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)
    }

    private fun getRangeBitmap(w: Int, h: Int): Bitmap? {
        if (parameterDetailsMap.isEmpty()) return null
        if (w == 0 || h == 0) return null
        val rangeList = parameterDetailsMap[currentType]?:return null

        val ranges = rangeList.ranges
        // values at or above 999999 mark an open-ended top range, shown as "<previous>+"
        val texts = ranges.map {
            // For ranges [50, 100, 999999], the last label is the formatted 100 with "+" appended.
            if(it >= 999999f) Utils.formatReading(ranges[ranges.size - 2])+"+" else Utils.formatReading(it).toString()
        }
        val colors = rangeList.colors.map {
            Color.parseColor(it)
        }


        if (ranges.isEmpty() || texts.isEmpty() || texts.size != ranges.size) return null
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val height = h.toFloat()
        // The top 40% of the height holds the colour bar, and labels sit on the bottom edge.
        val barHeight = height * .4f
        val paint = Paint().apply {
            isAntiAlias = true
        }

        // Every range gets an equal share of the width, whatever its numeric span; w=300 with 3
        // ranges gives 100px segments, filled one colour each from the left.
        val barWidth = w.toFloat()/ranges.size
        var left = 0f

        colors.forEach {
            paint.color = it
            val right = left + barWidth
            canvas.drawRect(left, 0f, right, barHeight, paint)
            left = right
        }

        canvas.apply {
            // After moving the origin to the bottom, y=0 is the text baseline at the view's bottom
            // edge, and "0" marks the bar's left end.
            translate(0f, height)
            drawText("0", 0f, 1f, textPaint)
            var textX = 0f
            texts.forEachIndexed { index, s ->
                save()
                // Label i sits at the right edge of segment i. It is centred on that edge, except
                // the last label, which is right-aligned to end at the view's edge. With barWidth
                // 100 and a 20px label, index 0 is drawn at x=90.
                textX += barWidth

                val textWidth = textPaint.measureText(s)
                drawText(
                    texts[index], textX - textWidth /
                            (
                                    if (index == texts.lastIndex) 1f
                                    else 2f
                                    ),
                    0f,
                    textPaint
                )
                restore()
            }
        }
        return bitmap
    }

    private fun createBitmap() {
        bitmap = getRangeBitmap(width, height)
    }

    /**
     * Callers rely on this to refresh both the bitmap and the screen after any data or type
     * change.
     */
    private fun onPropertyChanged() {
        createBitmap()
        invalidate()
        requestLayout()
    }
}
