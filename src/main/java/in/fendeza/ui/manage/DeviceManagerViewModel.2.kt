package `in`.fendeza.ui.manage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import `in`.fendeza.R
import `in`.fendeza.utils.convertDip2Pixels
import `in`.fendeza.utils.getHomeMarkerPath
import `in`.fendeza.utils.getHomeMarkerStrokePath
import `in`.fendeza.utils.getIndoorOutdoorMarkerPath
import `in`.fendeza.utils.getMarkerPath

/**
 * Binding adapter for the "aqiColorBackground" attribute. A null string falls back to light grey.
 * Color.parseColor throws IllegalArgumentException on text it cannot parse, so only null is
 * guarded.
 */
@BindingAdapter("aqiColorBackground")
fun bindMonitorItemBackGround(view: View, colorStr: String?) {
    val bgColor = colorStr?.run { Color.parseColor(this) }
        ?: ContextCompat.getColor(view.context, R.color.color_light_grey)
    view.setBackgroundColor(bgColor)
}

/**
 * Draws a two-part marker: an indoor home shape on the left and an outdoor box overlapping its
 * right quarter. If convertDip2Pixels gives 2 px per dp, the bitmap is 168 x 116 px.
 */
fun createMultiMarker(
    context: Context, indoorRectColor: Int, outdoorRectColor: Int, textColor: Int,
    indoorValue: String, outDoorValue: String, isSelected: Boolean
): Bitmap {

    val widthIndoor = convertDip2Pixels(context, 52)
    val widthOutdoor = convertDip2Pixels(context, 32)
    val outdoorHeight = convertDip2Pixels(context, 25).toFloat()
    val height = convertDip2Pixels(context, 58)
    // Used only to place the outdoor label vertically. At 2 px per dp, 25 dp gives 50 px, so this
    // is 20 px.
    val arrowParts = outdoorHeight * 0.4f
    val stroke = convertDip2Pixels(context, 2).toFloat()
    val factor = 1f
    // Exact, case-sensitive match on the literal text. A match gets smaller, regular-weight text
    // instead of bold.
    val isIndoorNA = indoorValue.contentEquals("N.A.")
    val isOutDoorNA = outDoorValue.contentEquals("N.A.")
    val totalWidth = widthIndoor + widthOutdoor
    // createBitmap throws if either size is zero or less.
    val bmp = Bitmap.createBitmap(totalWidth, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    val backgroundPaint = Paint().apply {
        setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
        isAntiAlias = true
        strokeWidth = factor
        isDither = true
        color = Color.TRANSPARENT
    }
    val textPaint = TextPaint().apply {
        isAntiAlias = true
        isDither = true
        color = textColor
    }
    backgroundPaint.color = outdoorRectColor
    // Outdoor box bounds at 2 px per dp: left 78 + 4 = 82, top 29, right 168 - 4 = 164, bottom 79.
    // The stroke inset keeps the outline and shadow inside the bitmap.
    val markerPath1 = getIndoorOutdoorMarkerPath(
        widthIndoor * 0.75f + stroke,
        height * 0.25f,
        widthIndoor + widthOutdoor - stroke,
        height * 0.25f + outdoorHeight,
        14f,
        14f
    )
    // Drawn before the indoor shape, so the indoor fill covers the overlapping part.
    canvas.drawPath(markerPath1, backgroundPaint)
    // The outline is drawn after the fill so it stays visible. Its 4 px width is raw pixels, not
    // dp.
    if (isSelected) {
        Paint().apply {
            setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
            isAntiAlias = true
            strokeWidth = 4f
            isDither = true
            color = Color.WHITE
            style = Paint.Style.STROKE
        }.also {
            canvas.drawPath(markerPath1, it)
        }
    }
    backgroundPaint.color = indoorRectColor
    // Bottom is (height - stroke) * 5/6. At 2 px per dp that is 112 - 18.67 = 93.33.
    val markerPath = getHomeMarkerPath(
        1 * stroke,
        1 * stroke,
        widthIndoor - factor * stroke,
        height.toFloat() - 1 * stroke - (height.toFloat() - 1 * stroke) / 6f
    )
    canvas.drawPath(markerPath, backgroundPaint)
    if (isSelected) {
        // The selection outline uses its own path with the same bounds as the fill.
        val markerPathStoke = getHomeMarkerStrokePath(
            1 * stroke,
            1 * stroke,
            widthIndoor - factor * stroke,
            height.toFloat() - 1 * stroke - (height.toFloat() - 1 * stroke) / 6f
        )
        Paint().apply {
            setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
            isAntiAlias = true
            strokeWidth = 4f
            isDither = true
            color = Color.WHITE
            style = Paint.Style.STROKE
        }.also {
            canvas.drawPath(markerPathStoke, it)
        }
    }

    val bounds = Rect()
    textPaint.textAlign = Paint.Align.LEFT
    // textPaint and bounds are shared by both labels, so size and typeface are set again before
    // each measurement.
    textPaint.textSize = convertDip2Pixels(context, if (isIndoorNA) 11 else 13).toFloat()
    textPaint.typeface = if (isIndoorNA) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
    textPaint.getTextBounds(indoorValue, 0, indoorValue.length, bounds)
    val xPos = (widthIndoor / 2f) - (bounds.width() / 2f)
    // Subtracting bounds.bottom puts the centre of the glyph box exactly at height / 2.
    val yPos = (height / 2f) + (bounds.height() / 2f) - bounds.bottom
    canvas.drawText(indoorValue, xPos, yPos, textPaint)

    textPaint.textSize = convertDip2Pixels(context, if (isOutDoorNA) 11 else 13).toFloat()
    textPaint.typeface = if (isOutDoorNA) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
    textPaint.getTextBounds(outDoorValue, 0, outDoorValue.length, bounds)
    // Centred on the outdoor column at widthIndoor + widthOutdoor / 2, then shifted left by one
    // stroke.
    val xPos1 = (widthIndoor + widthOutdoor / 2f) - (bounds.width() / 2f) - stroke
    // At 2 px per dp: 29 + 70 * 0.375 = 55.25, plus half the text height.
    val yPos1 = (height * 0.25f) + (arrowParts + outdoorHeight) * 0.75f / 2f + (bounds.height() / 2f)
    canvas.drawText(outDoorValue, xPos1, yPos1, textPaint)

    return bmp
}

/**
 * Single rounded marker, 42 x 32 dp. Unlike createMultiMarker, the "not applicable" check uses the
 * string resource, so it follows the locale.
 */
fun createSingleMarker(
    context: Context, rectColor: Int, textColor: Int, value: String, isSelected: Boolean
): Bitmap {
    val width = convertDip2Pixels(context, 42)
    val height = convertDip2Pixels(context, 32)
    val stroke = convertDip2Pixels(context, 2).toFloat()
    val isNA = value.contentEquals(context.getString(R.string.not_applicable))

    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    val backgroundPaint = Paint().apply {
        setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
        isAntiAlias = true
        strokeWidth = 1f
        isDither = true
        color = rectColor
    }
    val textPaint = TextPaint().apply {
        textSize = convertDip2Pixels(context, if (isNA) 11 else 13).toFloat()
        isAntiAlias = true
        isDither = true
        typeface = if (isNA) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        color = textColor
    }
    val markerPath = getMarkerPath(
        1 * stroke,
        1 * stroke,
        width - 1 * stroke,
        height - 1 * stroke - (height - stroke) / 6f,
        14f,
        14f
    )
    canvas.drawPath(markerPath, backgroundPaint)
    if (isSelected) {
        Paint().apply {
            setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
            isAntiAlias = true
            strokeWidth = 4f
            isDither = true
            color = Color.WHITE
            style = Paint.Style.STROKE
        }.also {
            canvas.drawPath(markerPath, it)
        }
    }
    val bounds = Rect()
    textPaint.textAlign = Paint.Align.LEFT
    textPaint.getTextBounds(value, 0, value.length, bounds)
    // Subtracting bounds.left removes the glyph's side bearing so the ink is centred.
    val xPos = (width / 2f) - (bounds.width() / 2f) - bounds.left
    // Centres the text in the top five sixths of the bitmap, the height passed as the path body.
    val yPos = (height - height / 6f) / 2f + (bounds.height() / 2f) - bounds.bottom
    canvas.drawText(value, xPos, yPos, textPaint)

    return bmp
}

/**
 * Home-shaped marker, 50 x 54 dp.
 */
fun createSingleIndoorMarker(
    context: Context, rectColor: Int, textColor: Int, value: String, isSelected: Boolean
): Bitmap {
    val width = convertDip2Pixels(context, 50)
    val height = convertDip2Pixels(context, 54)
    val stroke = convertDip2Pixels(context, 2).toFloat()
    val isNA = value.contentEquals(context.getString(R.string.not_applicable))

    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    val backgroundPaint = Paint().apply {
        setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
        isAntiAlias = true
        strokeWidth = 1f
        isDither = true
        color = rectColor
    }
    val textPaint = TextPaint().apply {
        textSize = convertDip2Pixels(context, if (isNA) 11 else 13).toFloat()
        isAntiAlias = true
        isDither = true
        typeface = if (isNA) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        color = textColor
    }
    val markerPath = getHomeMarkerPath(
        1 * stroke, 1 * stroke, width - 1 * stroke, height - 1 * stroke - (height - stroke) / 6f
    )
    canvas.drawPath(markerPath, backgroundPaint)
    if (isSelected) {
        Paint().apply {
            setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
            isAntiAlias = true
            strokeWidth = 4f
            isDither = true
            color = Color.WHITE
            style = Paint.Style.STROKE
        }.also {
            canvas.drawPath(markerPath, it)
        }
    }
    val bounds = Rect()
    textPaint.textAlign = Paint.Align.LEFT
    textPaint.getTextBounds(value, 0, value.length, bounds)
    val xPos = (width / 2f) - (bounds.width() / 2f) - bounds.left
    // The text is centred on the full bitmap height, not on the five-sixths body height.
    val yPos = height / 2f + (bounds.height() / 2f) - bounds.bottom
    canvas.drawText(value, xPos, yPos, textPaint)

    return bmp
}
