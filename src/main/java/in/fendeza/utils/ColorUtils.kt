/*
 * Classifies colors, bitmaps and palettes as dark or light, and rewrites a color's saturation or
 * lightness through HSV or HSL arrays. Bitmap checks build a Palette of at most three colors and
 * judge its most populous swatch by HSL lightness below 0.5. When the palette has no swatches,
 * they judge a single pixel instead. The palette check returns a third value when it cannot
 * decide.
 */
package `in`.fendeza.utils

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.core.graphics.ColorUtils as CoreColorUtils
import androidx.palette.graphics.Palette

/*
* Represents Colour related helper methods
* */
object ColorUtils {

    const val IS_LIGHT = 0

    const val IS_DARK = 1

    const val LIGHTNESS_UNKNOWN = 2

    @IntDef(IS_LIGHT, IS_DARK, LIGHTNESS_UNKNOWN)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Lightness

    /**
     * Manipulate color for specified saturation scale between [0 to 100]
     */
    fun manipulateColor(color: Int, saturation: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Replaces saturation outright while keeping hue and value; for example, 40 becomes 0.4.
        hsv[1] = saturation / 100f
        return Color.HSVToColor(hsv)
    }

    fun manipulateColor(color: Int, saturation: Int, lightness: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[1] = saturation / 100f
        // Lightness scales the distance from full value: with value 0.4 and lightness 50, the
        // value becomes 1 - 0.5 * 0.6 = 0.7; lightness 0 gives 1, and lightness 100 keeps the
        // original value.
        hsv[2] = 1 - lightness / 100f * (1 - hsv[2])
        return Color.HSVToColor(hsv)
    }

    /**
     * Given a Palette, finds its most populous swatch.
     */
    private fun getMostPopulousSwatch(palette: Palette?) =
        palette?.swatches?.maxWithOrNull(compareBy { it.population })

    @Lightness
    fun isDark(palette: Palette?): Int {
        // A null palette, or one without swatches, yields LIGHTNESS_UNKNOWN instead of a guess.
        val mostPopulous = getMostPopulousSwatch(palette) ?: return LIGHTNESS_UNKNOWN
        return if (isDark(mostPopulous.hsl)) IS_DARK else IS_LIGHT
    }

    fun isDark(bitmap: Bitmap): Boolean {
        // The center pixel is the fallback when the palette finds no swatches.
        return isDark(bitmap, bitmap.width / 2, bitmap.height / 2)
    }

    fun isDark(bitmap: Bitmap, backupPixelX: Int, backupPixelY: Int): Boolean {
        val palette = Palette.from(bitmap)
            .maximumColorCount(3)
            .generate()
        val swatches = palette.swatches
        return if (swatches.isNotEmpty()) {
            isDark(palette) == IS_DARK
        } else {
            // The fallback coordinates must lie inside the bitmap, or getPixel throws.
            isDark(bitmap.getPixel(backupPixelX, backupPixelY))
        }
    }

    fun isDark(hsl: FloatArray): Boolean = hsl[2] < 0.5f

    fun isDark(@ColorInt color: Int): Boolean {
        val hsl = FloatArray(3)
        CoreColorUtils.colorToHSL(color, hsl)
        return isDark(hsl)
    }

    /**
     * Tonally adjusts the color: if |isDark| then the lightness is reduced by
     * [lightnessMultiplier], otherwise it is increased by it.
     */
    fun scrimify(@ColorInt color: Int, isDark: Boolean, lightnessMultiplier: Float): Int {
        val hsl = FloatArray(3)
        CoreColorUtils.colorToHSL(color, hsl)
        // With multiplier 0.2, a lightness of 0.5 becomes 0.4 when dark and 0.6 otherwise.
        val lightnessScale = if (isDark) 1 - lightnessMultiplier else 1 + lightnessMultiplier
        hsl[2] = constrain(0f, 1f, lightnessScale * hsl[2])
        return CoreColorUtils.HSLToColor(hsl)
    }

    fun constrain(min: Float, max: Float, v: Float): Float {
        // If min exceeds max, the result is always min.
        return Math.max(min, Math.min(max, v))
    }
}
