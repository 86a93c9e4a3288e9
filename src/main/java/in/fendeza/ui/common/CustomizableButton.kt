/*
 * Gives a button a rounded GradientDrawable background, built from XML attributes or from later
 * calls. The init block reads the corner radius, stroke and colours once. Both setCustomBackground
 * overloads end in the IntArray one, which applies the stored radius and stroke.
 */
package `in`.fendeza.ui.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import `in`.fendeza.R

/**
 * A button drawn on a rounded background: one colour (background_color) or a left-to-right
 * gradient (background_colors, an integer array), with an optional stroke.
 */
class CustomizableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private var strokeColor = 0
    private var strokeThickness = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomizableButton)
        // The default radius is 8dp turned into pixels by the screen density, e.g. 16px at density
        // 2.
        cornerRadius = a.getDimension(R.styleable.CustomizableButton_corner_radius, 8 * resources.displayMetrics.density)
        strokeColor = a.getColor(R.styleable.CustomizableButton_stroke_color, 0)
        strokeThickness = a.getDimensionPixelSize(R.styleable.CustomizableButton_stroke_thickness, 0)
        val colorsId = a.getResourceId(R.styleable.CustomizableButton_background_colors, 0)
        // A colour array wins over a single colour; with neither, the theme's normal button
        // background stays.
        if (colorsId != 0) {
            setCustomBackground(resources.getIntArray(colorsId))
        } else if (a.hasValue(R.styleable.CustomizableButton_background_color)) {
            val color = a.getColor(R.styleable.CustomizableButton_background_color, 0)
            setCustomBackground(color, color)
        }
        a.recycle()
    }

    fun setCustomBackground(startColor: Int, endColor: Int) {
        setCustomBackground(intArrayOf(startColor, endColor))
    }

    fun setCustomBackground(colors: IntArray) {
        background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors).apply {
            cornerRadius = this@CustomizableButton.cornerRadius
            // A zero thickness, the default, draws no stroke.
            if (strokeThickness > 0) setStroke(strokeThickness, strokeColor)
        }
    }
}
