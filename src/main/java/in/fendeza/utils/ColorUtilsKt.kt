/*
 * Provides an extension on Int colors that overrides HSV saturation and value only for the
 * arguments given, and a helper that tints a view's background with a resolved color resource.
 */
@file:JvmName("ColorUtilsKt")

package `in`.fendeza.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun @receiver:ColorInt Int.manipulateColor(
    saturation: Int? = null,
    lightness: Int? = null,
    hue: Int? = null
): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    saturation?.let {
        hsv[1] = saturation / 100f
    }
    // Uses the same value formula as ColorUtils.manipulateColor; a null argument leaves the value
    // untouched.
    lightness?.let {
        hsv[2] = 1 - lightness / 100f * (1 - hsv[2])
    }
    return Color.HSVToColor(hsv)
}

fun bgTint(view: View, @ColorRes color: Int) {
    view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, color))
}
