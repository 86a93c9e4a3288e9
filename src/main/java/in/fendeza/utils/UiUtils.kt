/*
 * Stateless top-level UI helpers: dp/sp/pixel conversion, keyboard show and hide, two-pass
 * downsampled image decoding, Material alert dialogs and a full-height bottom sheet. A set of path
 * builders clamps corner radii and traces rounded marker outlines, several with a V pointer below
 * the bottom edge. getMapMarker, mapCityMarker and mapStationMarker size new ARGB_8888 bitmaps in
 * dp, layer a drawable or those paths, and centre text on top. Reading helpers split readings into
 * a fixed set of weather types and the rest, move the first pm1 reading to second place, and
 * average readings per type, picking a colour through the fixed order in exceededColor, whose
 * colour strings are also the keys mapMarker turns into drawables. Several list helpers reorder
 * the list they receive in place rather than copying it.
 */
package `in`.fendeza.utils

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import `in`.fendeza.R
import `in`.fendeza.api.model.HomeIndoorBuilding
import `in`.fendeza.api.model.MonitorData
import `in`.fendeza.api.model.RecentDataReading
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.IndoorBuildingData
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.ui.home.ReadingAdapter

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.random.Random

/**
 * Polling-interval choices in seconds; each value lines up by index with the label at the same
 * position in FREQ_INTERVAL_ENTRIES, so both arrays must keep the same length and order.
 * inSecOrMin on each value reproduces its label, e.g. 300 gives "5 mins".
 */
val FREQ_INTERVAL_MAP = arrayOf(30, 60, 300, 600, 1200)
val FREQ_INTERVAL_ENTRIES = arrayOf( "30 secs", "1 min", "5 mins", "10 mins", "20 mins")
/**
 * Sending-interval choices in seconds, index-aligned with SENDING_FREQ_INTERVAL_ENTRIES in the
 * same way; 1800 pairs with "30 mins".
 */
val SENDING_FREQ_INTERVAL_MAP = arrayOf(60, 300, 600, 1200, 1800)
val SENDING_FREQ_INTERVAL_ENTRIES = arrayOf( "1 min", "5 mins", "10 mins", "20 mins", "30 mins")

/**
 * Counts under 60 stay in seconds, exactly 60 becomes the singular "1 min", and larger counts are
 * integer-divided by 60 with the remainder dropped, so 600 gives "10 mins" and 90 gives "1 mins".
 * Zero and negative counts fall into the seconds branch.
 */
fun Int.inSecOrMin() : String =
    if(this < 60)
        "$this secs"
    else if(this == 60)
        "${this / 60} min"
    else
        "${this / 60} mins"

/**
 * Returns without doing anything when the context is null or the view is null; the view check sits
 * inside the call argument through the elvis return, so the service is fetched but
 * hideSoftInputFromWindow is never reached. Flag 0 means no extra hide flags.
 */
fun hideKeyboard(context: Context?, view: View?) {
    context ?: return
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken ?: return, 0)
}

/**
 * Both arguments must be non-null or the call returns silently; SHOW_IMPLICIT marks the request as
 * implicit rather than forced.
 */
fun showKeyboard(context: Context?, editText: EditText?) {
    context ?: return
    editText ?: return
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Converts through the display density, then toInt truncates toward zero: 45dp at density 2.625 is
 * 118.125 and becomes 118 pixels. Every bitmap size in the marker builders below goes through this
 * overload.
 */
fun convertDip2Pixels(context: Context, dip: Int): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(), context.resources.displayMetrics).toInt()
}

/**
 * Float overload that keeps the fractional pixel instead of truncating.
 */
fun convertDip2Pixels(context: Context, dip: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.resources.displayMetrics)

/**
 * Reverse of the conversion above: 118 pixels at density 2.625 is about 44.95dp, so a round trip
 * through the Int overload need not return the original dp.
 */
fun convertPixels2Dip(context: Context, pixels: Int): Float {
    return  pixels / context.resources.displayMetrics.density
}

/**
 * SP units scale with the user's font-size setting as well as density, so the result grows when
 * system text is enlarged; the fraction is truncated as in convertDip2Pixels.
 */
fun spToPx(context: Context, sp: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()

// this is how you fade color
fun adjustAlpha(color: Int, factor: Float): Int {
    // Only alpha is scaled, rounded to nearest: alpha 255 with factor 0.5 gives 127.5, which
    // rounds to 128, while the RGB channels pass through unchanged.
    val alpha = Math.round(Color.alpha(color) * factor)
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    return Color.argb(alpha, red, green, blue)
}

/**
 * Decodes in two passes: the first, with inJustDecodeBounds set, reads only the dimensions and
 * consumes its stream, so a second stream is opened for the real decode using the sample size from
 * calculateInSampleSize. Any exception, including a null stream failing the !! check, yields null,
 * so callers must handle a null bitmap.
 */
fun getCompressedImage(context: Context, uri: Uri): Bitmap? {
    return try {
        val input = context.contentResolver.openInputStream(uri)!!
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // use closes the bounds stream before the second stream is opened.
        input.use { BitmapFactory.decodeStream(it, null, options) }
        options.inSampleSize = calculateInSampleSize(options, 512, 512)
        options.inJustDecodeBounds = false
        context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: Exception) {
        null
    }
}

/**
 * Picks the largest power of two that keeps both halved dimensions at or above the request: for
 * 4000x3000 against 512x512 the halves are 2000x1500; size 1 passes, 2 gives 1000x750 and passes,
 * 4 gives 500 and stops, so 4 is returned and the image decodes at 1000x750. An image already
 * within the request on either side gets 1.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // outHeight and outWidth are only filled after a bounds decode, so options must come from one.
    val (height, width) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * Traces a rounded rectangle counterclockwise from the right edge just below the top-right corner,
 * with a V pointer hanging under the bottom edge. Radii are clamped to between zero and half the
 * width or height, and straightWidth and straightHeight are the edge lengths left between corners.
 * The pointer unit is straightWidth/12: four units flat, then two across and down, two across and
 * up, so the tip sits six units (half of straightWidth) past the bottom-left corner, at the
 * horizontal centre, and straightHeight/3 below bottom.
 */
fun getMarkerPath(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float): Path {
    val path = Path()
    var xRad = rx
    var yRad = ry
    if (xRad < 0)
        xRad = 0f
    if (yRad < 0)
        yRad = 0f
    val fullWidth = right - left
    val fullHeight = bottom - top
    if (xRad > fullWidth / 2)
        xRad = fullWidth / 2
    if (yRad > fullHeight / 2)
        yRad = fullHeight / 2
    val straightWidth = fullWidth - xRad * 2
    val straightHeight = fullHeight - yRad * 2
    val triangleSideLength = straightWidth / 12 // unit length for the pointer on the bottom side
    path.moveTo(right, top + yRad)
    // Arc angles are degrees, clockwise positive in screen space with 0 at the right, so starting
    // at 0 and sweeping -90 runs from the oval's rightmost point up to its top. With forceMoveTo
    // false, arcTo first draws a straight line from the current point to the arc start whenever
    // they differ.
    path.arcTo(
        RectF(
            right - 2 * xRad,
            top,
            right,
            top + 2 * yRad
        ), 0f, -90f, false
    ) // top right corner
    path.rLineTo(-straightWidth, 0f) // top side
    path.arcTo(RectF(left, top, left + 2 * xRad, top + 2 * yRad), 270f, -90f, false) // top left corner
    path.rLineTo(0f, straightHeight) // left side
    path.arcTo(
        RectF(left, bottom - 2 * yRad, left + 2 * xRad, bottom),
        180f,
        -90f,
        false
    ) // bottom left corner
    // Start making the pentagon
    path.rLineTo(triangleSideLength * 4, 0f)
    path.rLineTo(triangleSideLength * 2, straightHeight / 3)
    path.rLineTo(triangleSideLength * 2, (-straightHeight) / 3)
    // start drawing the remaining bottom side of rectangle
    path.rLineTo(straightWidth, 0f)
    path.arcTo(
        RectF(
            right - 2 * xRad, bottom - 2 * yRad,
            right, bottom
        ), 90f, -90f, false
    ) // bottom right corner
    path.rLineTo(0f, -straightHeight)
    path.close()
    return path


}

/**
 * Same clamped top outline as getMarkerPath, but the two bottom corners are given zero-size ovals
 * at the bottom-left and bottom-right points and there is no pointer; mapCityMarker fills it in
 * white over the upper band of the city marker body.
 */
fun getCityMarkerWhitePath(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float): Path {
    val path = Path()
    var xRad = rx
    var yRad = ry
    if (xRad < 0)
        xRad = 0f
    if (yRad < 0)
        yRad = 0f
    val fullWidth = right - left
    val fullHeight = bottom - top
    if (xRad > fullWidth / 2)
        xRad = fullWidth / 2
    if (yRad > fullHeight / 2)
        yRad = fullHeight / 2
    val straightWidth = fullWidth - xRad * 2
    val straightHeight = fullHeight - yRad * 2

    path.moveTo(right, top + yRad)
    path.arcTo(
        RectF(right - 2 * xRad, top, right, top + 2 * yRad),
        0f,
        -90f,
        false
    ) // top right corner
    path.rLineTo(-straightWidth, 0f) // top side
    path.arcTo(
        RectF(
            left,
            top,
            left + 2 * xRad,
            top + 2 * yRad
        ),
        270f,
        -90f,
        false
    ) // top left corner
    path.rLineTo(0f, straightHeight) // left side
    path.arcTo(RectF(left, bottom, left, bottom), 180f, -90f, false) // bottom left corner
    // bottom right corner
    path.arcTo(RectF(right, bottom, right, bottom), 90f, -90f, false)
    path.rLineTo(0f, -straightHeight)
    path.close()
    return path
}

/**
 * Same construction as getMarkerPath, but the pointer legs are 2.5 units wide and drop
 * straightHeight/1.5, so the tip lands 6.5 of 12 units along straightWidth, slightly right of
 * centre. Example: left 0, right 100, radius 22 gives straightWidth 56, unit about 4.67, and a tip
 * near x 52.3. mapStationMarker fills its body with this path.
 */
fun getMarkerPath2(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float): Path {
    val path = Path()
    var xRad = rx
    var yRad = ry
    if (xRad < 0)
        xRad = 0f
    if (yRad < 0)
        yRad = 0f
    val fullWidth = right - left
    val fullHeight = bottom - top
    if (xRad > fullWidth / 2)
        xRad = fullWidth / 2
    if (yRad > fullHeight / 2)
        yRad = fullHeight / 2
    val straightWidth = fullWidth - xRad * 2
    val straightHeight = fullHeight - yRad * 2
    val triangleSideLength = straightWidth / 12 // unit length for the pointer on the bottom side
    path.moveTo(right, top + yRad)
    path.arcTo(
        RectF(
            right - 2 * xRad,
            top,
            right,
            top + 2 * yRad
        ), 0f, -90f, false
    ) // top right corner
    path.rLineTo(-straightWidth, 0f) // top side
    path.arcTo(
        RectF(
            left,
            top,
            left + 2 * xRad,
            top + 2 * yRad
        ), 270f, -90f, false
    ) // top left corner
    path.rLineTo(0f, straightHeight) // left side
    path.arcTo(
        RectF(left, bottom - 2 * yRad, left + 2 * xRad, bottom), 180f,
        -90f, false
    ) // bottom left corner
    // Start making the pentagon
    path.rLineTo(triangleSideLength * 4, 0f)
    path.rLineTo(triangleSideLength * 2.5f, straightHeight / 1.5f)
    path.rLineTo(triangleSideLength * 2.5f, (-straightHeight) / 1.5f)
    // start drawing the remaining bottom side of rectangle
    path.rLineTo(straightWidth, 0f)
    path.arcTo(
        RectF(
            right - 2 * xRad,
            bottom - 2 * yRad,
            right,
            bottom
        ), 90f, -90f, false
    ) // bottom right corner
    path.rLineTo(0f, -straightHeight)
    path.close()
    return path
}

/**
 * Like getMarkerPath2 but without a line after the pointer: because forceMoveTo is false, the
 * bottom-right arcTo joins the pointer end straight to the start of that corner. mapStationMarker
 * strokes this outline in white over the filled getMarkerPath2 body and reuses it, enlarged, for
 * the selection border.
 */
fun getMarkerPathBorder(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float): Path {
    val path = Path()
    var xRad = rx
    var yRad = ry
    if (xRad < 0)
        xRad = 0f
    if (yRad < 0)
        yRad = 0f
    val fullWidth = right - left
    val fullHeight = bottom - top
    if (xRad > fullWidth / 2)
        xRad = fullWidth / 2
    if (yRad > fullHeight / 2)
        yRad = fullHeight / 2
    val straightWidth = fullWidth - xRad * 2
    val straightHeight = fullHeight - yRad * 2
    val triangleSideLength = straightWidth / 12 // unit length for the pointer on the bottom side
    path.moveTo(right, top + yRad)
    path.arcTo(
        RectF(
            right - 2 * xRad,
            top,
            right,
            top + 2 * yRad
        ), 0f, -90f, false
    ) // top right corner
    path.rLineTo(-straightWidth, 0f) // top side
    path.arcTo(
        RectF(
            left,
            top,
            left + 2 * xRad,
            top + 2 * yRad
        ), 270f, -90f, false
    ) // top left corner
    path.rLineTo(0f, straightHeight) // left side
    path.arcTo(
        RectF(left, bottom - 2 * yRad, left + 2 * xRad, bottom), 180f,
        -90f, false
    ) // bottom left corner
    // Start making the pentagon
    path.rLineTo(triangleSideLength * 4, 0f)
    path.rLineTo(triangleSideLength * 2.5f, straightHeight / 1.5f)
    path.rLineTo(triangleSideLength * 2.5f, (-straightHeight) / 1.5f)
    path.arcTo(
        RectF(
            right - 2 * xRad,
            bottom - 2 * yRad,
            right,
            bottom
        ), 90f, -90f, false
    ) // bottom right corner
    path.rLineTo(0f, -straightHeight)
    path.close()
    return path
}

/**
 * City-marker outline: the pointer unit is straightWidth/13, so four flat units plus 2.5 across
 * put the tip 6.5 of 13 units along, exactly the middle of straightWidth, at a depth of
 * straightHeight/2.5 below the bottom edge. As in getMarkerPathBorder, the bottom-right arcTo
 * draws the rest of the bottom edge as a joining line.
 */
fun getCityMarkerPath(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float): Path {
    val path = Path()
    var xRad = rx
    var yRad = ry
    if (xRad < 0)
        xRad = 0f
    if (yRad < 0)
        yRad = 0f
    val fullWidth = right - left
    val fullHeight = bottom - top
    if (xRad > fullWidth / 2)
        xRad = fullWidth / 2
    if (yRad > fullHeight / 2)
        yRad = fullHeight / 2
    val straightWidth = fullWidth - xRad * 2
    val straightHeight = fullHeight - yRad * 2
    val triangleSideLength = straightWidth / 13 // unit length for the pointer on the bottom side
    path.moveTo(right, top + yRad)
    path.arcTo(
        RectF(
            right - 2 * xRad,
            top,
            right,
            top + 2 * yRad
        ), 0f, -90f, false
    ) // top right corner
    path.rLineTo(-straightWidth, 0f) // top side
    path.arcTo(
        RectF(
            left,
            top,
            left + 2 * xRad,
            top + 2 * yRad
        ), 270f, -90f, false
    ) // top left corner
    path.rLineTo(0f, straightHeight) // left side
    path.arcTo(
        RectF(left, bottom - 2 * yRad, left + 2 * xRad, bottom), 180f,
        -90f, false
    ) // bottom left corner
    // Start making the pentagon
    path.rLineTo(triangleSideLength * 4, 0f)
    path.rLineTo(triangleSideLength * 2.5f, straightHeight / 2.5f)
    path.rLineTo(triangleSideLength * 2.5f, (-straightHeight) / 2.5f)
    path.arcTo(
        RectF(
            right - 2 * xRad,
            bottom - 2 * yRad,
            right,
            bottom
        ), 90f, -90f, false
    ) // bottom right corner
    path.rLineTo(0f, -straightHeight)
    path.close()
    return path
}

/**
 * Closed house silhouette: apex at the top centre, eaves at half the used height, walls from 15%
 * to 85% of the width. Only 90% of the height is used, so with top 0 and bottom 100 the floor line
 * is at 90 and the lowest tenth stays empty.
 */
fun getHomeMarkerPath(left: Float, top: Float, right: Float, bottom: Float): Path {
    val path = Path()
    val fullWidth = right - left
    val fullHeight = (bottom - top) * 0.9f
    path.moveTo(fullWidth / 2 + left, top)
    path.lineTo(left, top + fullHeight * 0.5f)
    path.lineTo(left + fullWidth * 0.15f, top + fullHeight * 0.5f)
    path.lineTo(left + fullWidth * 0.15f, top + fullHeight)
    path.lineTo(left + fullWidth * 0.85f, top + fullHeight)
    path.lineTo(left + fullWidth * 0.85f, top + fullHeight * 0.5f)
    path.lineTo(left + fullWidth, top + fullHeight * 0.5f)
    path.close()
    return path
}

/**
 * Open stroke outline of the same house: the left roof, left eave ledge, left wall and floor form
 * one contour, then moveTo returns to the apex and a second contour draws the right roof, eave and
 * wall down to the floor's right end. Neither contour is closed.
 */
fun getHomeMarkerStrokePath(left: Float, top: Float, right: Float, bottom: Float): Path {
    val path = Path()
    val fullWidth = right - left
    val fullHeight = (bottom - top) * 0.9f
    path.moveTo(fullWidth / 2 + left, top)
    path.lineTo(left, top + fullHeight * 0.5f)
    path.lineTo(left + fullWidth * 0.15f, top + fullHeight * 0.5f)
    path.lineTo(left + fullWidth * 0.15f, top + fullHeight)
    path.lineTo(left + fullWidth * 0.85f, top + fullHeight)
    path.moveTo(fullWidth / 2 + left, top)
    path.lineTo(right, top + fullHeight * 0.5f)
    path.lineTo(right - fullWidth * 0.15f, top + fullHeight * 0.5f)
    path.lineTo(right - fullWidth * 0.15f, top + fullHeight)
    return path
}

/**
 * Rectangle rounded only on its right side; the left corners are square, which is why
 * straightWidth subtracts a single radius. The top edge runs from the end of the top-right arc all
 * the way to left, the left edge spans the full height, and the bottom edge returns to the start
 * of the bottom-right arc.
 */
fun getIndoorOutdoorMarkerPath(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float): Path {
    val path = Path()
    var xRad = rx
    var yRad = ry
    if (xRad < 0)
        xRad = 0f
    if (yRad < 0)
        yRad = 0f
    val fullWidth = right - left
    val fullHeight = bottom - top
    if (xRad > fullWidth / 2)
        xRad = fullWidth / 2
    if (yRad > fullHeight / 2)
        yRad = fullHeight / 2
    val straightWidth = fullWidth - xRad
    val straightHeight = fullHeight - yRad * 2
    path.moveTo(right, top + yRad)
    path.arcTo(
        RectF(
            right - 2 * xRad,
            top,
            right,
            top + 2 * yRad
        ), 0f, -90f, false
    ) // top right corner
    path.rLineTo(-straightWidth, 0f) // top side
    path.rLineTo(0f, fullHeight) // left side
    path.rLineTo(straightWidth, 0f)
    path.arcTo(
        RectF(
            right - 2 * xRad, bottom - 2 * yRad,
            right, bottom
        ), 90f, -90f, false
    ) // bottom right corner
    path.rLineTo(0f, -straightHeight)
    path.close()
    return path
}

// moves the pm1 reading to the second position
fun ArrayList<ReadingEntity>.sequencePM1Reading(): List<ReadingEntity> {
    // Mutates the receiver and returns that same list. Only the first "pm1" is moved; it lands at
    // index 1, or at index 0 when it was the only element, since the size is 0 after removal.
    // Example: [pm25, pm10, pm1] becomes [pm25, pm1, pm10].
    val types = this.map { it.type }
    if (types.contains("pm1")) {
        val pm1Index = types.indexOf("pm1")
        val pm1 = this[pm1Index]
        this.remove(pm1)
        this.add(minOf(1, this.size), pm1)
    }
    return this
}

/**
 * Keeps readings whose type is outside the eight types getWeatherParams keeps and whose value is
 * zero or more or exactly -2; any other negative value is dropped here and also by the weather
 * filters, so such a reading appears in neither list.
 */
fun getParamWithoutWeather(data: List<ReadingEntity>): List<ReadingEntity> {
    return data.filter {
        (it.type != "temperature" && it.type != "humidity" && it.type != "ws" && it.type != "wd" && it.type != "rainfall"
                && it.type != "noise" && it.type != "lux" && it.type != "DL Visi") && (it.value >= 0 || it.value == -2f)
    }
}

/**
 * data must be an ArrayList at runtime: the cast throws ClassCastException for any other List,
 * such as an immutable listOf result. The caller's list is reordered in place before it reaches
 * the adapter.
 */
fun bindToReadingsAdapterWithLimits(
    adapter: ReadingAdapter,
    data: List<ReadingEntity>,
    isOutdoor: Boolean,
    offlineCard: Boolean = false
) {
    val sequencedData = (data as ArrayList<ReadingEntity>).sequencePM1Reading()
    adapter.swapData(sequencedData, isOutdoor, offlineCard)
}

// moves the pm1 reading to the second position
fun ArrayList<RecentDataReading>.readingPM1Sequence(): List<RecentDataReading> {
    // Mirrors sequencePM1Reading for RecentDataReading: the receiver itself is mutated and
    // returned, so [a, b, pm1] becomes [a, pm1, b].
    val types = this.map { it.type }
    if (types.contains("pm1")) {
        val pm1 = this[types.indexOf("pm1")]
        this.remove(pm1)
        this.add(minOf(1, this.size), pm1)
    }
    return this
}

/**
 * Days are whole elapsed days truncated toward zero, so 47 hours counts as 1 and reads
 * "Yesterday". Counts from 2 to 6 read "N Days ago"; from 7 on, months count as 30 days and years
 * as 360: 14 gives "2 Weeks ago", 45 gives "1 Month ago", 400 gives "1 Year ago". A date more than
 * a day in the future yields a negative count and null.
 */
fun timeAgo(date: Date): String? {
    val time: Long = date.time
    val currentTime: Long = Date().time
    val timeElapsed = currentTime - time
    val days = TimeUnit.MILLISECONDS.toDays(timeElapsed)
    return when {
        days < 2 -> {
            when (days) {
                0L -> "Today"
                1L -> "Yesterday"
                else -> null
            }
        }
        days in 2..6 -> {
            "$days Days ago"
        }
        else -> {
            when {
                days >= 7L -> {
                    when {
                        days >= 360L -> {
                            val value: Long = days / 360
                            return if (value == 1L) "$value Year ago" else "$value Years ago"
                        }
                        days >= 30L -> {
                            val value: Long = days / 30
                            return if (value == 1L) "$value Month ago" else "$value Months ago"
                        }
                        else -> {
                            val value: Long = days / 7
                            return if (value == 1L) "$value Week ago" else "$value Weeks ago"
                        }
                    }
                }
                else -> null
            }
        }
    }
}

/**
 * nextInt(8) returns 0 to 7.
 */
fun getRandomPatientIcon(): Int {
    // Each of the eight drawables is equally likely; the result is a drawable resource id.
    return when (Random.nextInt(8)) {
        0 -> R.drawable.patient_blue
        1 -> R.drawable.patient_dark_pink
        2 -> R.drawable.patient_green
        3 -> R.drawable.patient_light_orange
        4 -> R.drawable.patient_orange
        5 -> R.drawable.patient_pink
        6 -> R.drawable.patient_purple
        7 -> R.drawable.patient_voilet
        else -> R.drawable.patient_blue
    }
}

/**
 * Builds and immediately shows the dialog, except when the context is a FragmentActivity that is
 * finishing, where the show is skipped. A negative button is added only for non-null negativeText,
 * with a dismiss-only listener when none is given. The builder is returned, not the shown dialog,
 * so calling show on it again opens a second dialog.
 */
fun createDialog(
    context: Context, message: String, positiveText: String, negativeText: String? = null,
    cancellable: Boolean = true, positiveCallable: DialogInterface.OnClickListener,
    negativeCallable: DialogInterface.OnClickListener? = null
): MaterialAlertDialogBuilder {
    val builder = MaterialAlertDialogBuilder(context, R.style.CustomMaterialAlertDialog)
    builder.setMessage(message)
        .setPositiveButton(positiveText, positiveCallable)
    negativeText?.let { negativeButtonText ->
        builder.setNegativeButton(
            negativeButtonText,
            negativeCallable ?: DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface?.dismiss()  })
    }
    builder.setCancelable(cancellable)
    when (context) {
        is FragmentActivity -> {
            if (!context.isFinishing)
                builder.show()
        }
        else -> {
            builder.show()
        }
    }

    return builder
}

/**
 * Same as createDialog with a title set first; the finishing check and default negative listener
 * behave identically.
 */
fun createDialogWithTitle(
    context: Context, title:String, message: String, positiveText: String, negativeText: String? = null,
    cancellable: Boolean = true, positiveCallable: DialogInterface.OnClickListener,
    negativeCallable: DialogInterface.OnClickListener? = null
): MaterialAlertDialogBuilder {
    val builder = MaterialAlertDialogBuilder(context, R.style.CustomMaterialAlertDialog)
    builder.setTitle(title)
    builder.setMessage(message)
        .setPositiveButton(positiveText, positiveCallable)
    negativeText?.let { negativeButtonText ->
        builder.setNegativeButton(
            negativeButtonText,
            negativeCallable ?: DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface?.dismiss()  })
    }
    builder.setCancelable(cancellable)
    when (context) {
        is FragmentActivity -> {
            if (!context.isFinishing)
                builder.show()
        }
        else -> {
            builder.show()
        }
    }

    return builder
}

/**
 * A null context returns with no dialog. The dialog cannot be dismissed by back or outside touch,
 * only by its single "Ok" button; the no-internet text comes from a string resource while the
 * server-error text is a fixed English string.
 */
fun serverErrorDialog(context: Context?, noInternet: Boolean = false) {
    context ?: return
    val message =
        if (noInternet) context.getString(R.string.no_internet_msg) else "Server error, please try again"
    createDialog(context, message, "Ok", cancellable = false, positiveCallable = DialogInterface.OnClickListener { dialogInterface, _ ->
        dialogInterface?.dismiss()
    })
}

/**
 * Only hash codes are compared: the caller passes deviceUids.hashCode() of the entry sought, and a
 * null deviceUids counts as 0. Returns the position of the first match, which indexOf on the first
 * filtered element reproduces, or -1 when nothing matches.
 */
fun filterBuildingDataAndReturnIndex(hashCode: Int, indoorBuildingData: List<IndoorBuildingData>): Int {
    val filteredBD = indoorBuildingData.filter { it.deviceUids?.hashCode() ?: 0 == hashCode }
    if (filteredBD.isEmpty()) {
        return -1
    }
    return indoorBuildingData.indexOf(filteredBD[0])
}

/**
 * Same lookup over HomeIndoorBuilding through its indoorData; the !! throws NullPointerException
 * if any scanned element has null indoorData.
 */
fun filterHomeBuildingDataAndReturnIndex(hashCode: Int, indoorBuildingData: List<HomeIndoorBuilding>): Int {
    val filteredBD = indoorBuildingData.filter { it.indoorData!!.deviceUids?.hashCode() ?: 0 == hashCode }
    if (filteredBD.isEmpty()) {
        return -1
    }
    return indoorBuildingData.indexOf(filteredBD[0])
}

/**
 * Same hash-code lookup for project cards, -1 when no card matches.
 */
fun filterProjectDataAndReturnIndex(hashCode: Int, projectCards: List<ProjectCardData>): Int {
    val filteredPD = projectCards.filter { it.deviceUids?.hashCode() ?: 0 == hashCode }
    if (filteredPD.isEmpty()) {
        return -1
    }
    return projectCards.indexOf(filteredPD[0])
}

/**
 * Same hash-code lookup for IndoorBuildingCard entries.
 */
fun filterIndoorBuildingDataAndReturnIndex(hashCode: Int, indoorBuildingData: List<IndoorBuildingCard>): Int {
    val filteredCards = indoorBuildingData.filter { it.deviceUids?.hashCode() ?: 0 == hashCode }
    if (filteredCards.isEmpty()) {
        return -1
    }
    return indoorBuildingData.indexOf(filteredCards[0])
}

/**
 * Inflates the layout without a parent, attaches it, and runs clicks with the dialog as receiver
 * before showing it. The sheet ignores back and outside touches, so dismissal must come from code,
 * such as a listener set up in clicks or the returned dialog. The peek height is the full screen
 * height, so the sheet opens at full height, and the view is forced to the screen width.
 */
fun AppCompatActivity.bottomSheetDialog(
    layout: Int, clicks: BottomSheetDialog.(view: View) -> Unit
): BottomSheetDialog {
    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
    val view = this.layoutInflater.inflate(layout, null)
    dialog.setContentView(view)
    view.setBackgroundColor(Color.TRANSPARENT)
    dialog.setCancelable(false)
    dialog.clicks(view)
    dialog.setDismissWithAnimation(true)
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // statusBarColor exists only from API 21, hence the version check.
        val window = dialog.window!!
        window.statusBarColor = Color.TRANSPARENT
    }
    dialog.behavior.setPeekHeight(displayMetrics.heightPixels, true)
    // layoutParams is available here because setContentView has already attached the view to the
    // dialog's container; reading it before that call would give null.
    val layoutParams = view.layoutParams
    layoutParams.width = displayMetrics.widthPixels
    view.layoutParams = layoutParams
    dialog.show()
    return dialog
}

/**
 * Keeps, in input order and in a fresh list, readings whose type is one of the eight weather types
 * and whose value is zero or more or exactly -2.
 */
fun getWeatherPollutant(readings: List<RecentDataReading>): ArrayList<RecentDataReading> {
    val weatherReadings = ArrayList<RecentDataReading>()
    val weatherParams = arrayListOf(
        "temperature", "humidity", "ws", "wd", "rainfall", "noise", "lux", "DL Visi"
    )
    weatherReadings.addAll(readings.filter { weatherParams.contains(it.type) && (it.value >= 0 || it.value == -2f) })
    return weatherReadings
}

/**
 * Same weather filter as getWeatherPollutant, applied to ReadingEntity; keep the two type lists
 * identical.
 */
fun getWeatherParams(readings: List<ReadingEntity>): ArrayList<ReadingEntity> {
    val weatherReadings = ArrayList<ReadingEntity>()
    val weatherParams = arrayListOf(
        "temperature", "humidity", "ws", "wd", "rainfall", "noise", "lux", "DL Visi"
    )
    weatherReadings.addAll(readings.filter { weatherParams.contains(it.type) && (it.value >= 0 || it.value == -2f) })
    return weatherReadings
}

/**
 * Unknown types fall back to R.drawable.humidity, a different resource from the icon_humidity used
 * for "humidity".
 */
fun getWeatherDrawable(reading: RecentDataReading) = when(reading.type) {
    "temperature" -> R.drawable.ic_temperature
    "humidity" -> R.drawable.icon_humidity
    "rainfall" -> R.drawable.ic_rainfall
    "noise" -> R.drawable.ic_noise
    "lux" -> R.drawable.ic_light
    "ws" -> R.drawable.ic_wind_speed
    "wd" -> R.drawable.ic_wind_direction
    "DL Visi" -> R.drawable.ic_visibility
    else -> R.drawable.humidity
}

/**
 * Same mapping for ReadingEntity; both overloads must be updated together when a type is added.
 */
fun getWeatherDrawable(reading: ReadingEntity) = when(reading.type) {
    "temperature" -> R.drawable.ic_temperature
    "humidity" -> R.drawable.icon_humidity
    "rainfall" -> R.drawable.ic_rainfall
    "noise" -> R.drawable.ic_noise
    "lux" -> R.drawable.ic_light
    "ws" -> R.drawable.ic_wind_speed
    "wd" -> R.drawable.ic_wind_direction
    "DL Visi" -> R.drawable.ic_visibility
    else -> R.drawable.humidity
}

// returns the most severe color found in the list
fun List<String>?.exceededColor(): String {
    // Checks the six colour strings in a fixed order and returns the first one present; a null
    // list, an empty list or one containing none of them gives "#17AF35". Matching is exact and
    // case-sensitive. Example: ["#17AF35", "#E08638"] returns "#E08638".
    return if (this?.contains("#A60505") == true)
        "#A60505"
    else if (this?.contains("#CE2121") == true)
        "#CE2121"
    else if (this?.contains("#E08638") == true)
        "#E08638"
    else if (this?.contains("#E1CB43") == true)
        "#E1CB43"
    else if (this?.contains("#74CB40") == true)
        "#74CB40"
    else if (this?.contains("#17AF35") == true)
        "#17AF35"
    else "#17AF35"
}

/**
 * groupBy keeps types in order of first appearance, so output order follows input. Each group
 * becomes one reading: mean value, colour from exceededColor, label, name and unit from the
 * group's first reading, and each flag true if any reading in the group has it. Values such as -2
 * take part in the mean.
 */
fun averagingReadingData(combineAllReadings: ArrayList<ReadingEntity>): List<ReadingEntity> {
    val response = ArrayList<ReadingEntity>()
    val groups = combineAllReadings.groupBy { it.type }

    for ((type, readings) in groups) {
        // Calculate the average value of the group
        val averageValue = readings.map { it.value }.average().toFloat()
        // Rounds to two decimals through text: 10, 11 and 12.5 average 11.1666, formatted as
        // "11.17" and parsed to 11.17. The format uses the default locale, so where it writes a
        // comma decimal separator toFloatOrNull fails and the unrounded average is kept.
        val roundedAverage = String.format("%.2f", averageValue).toFloatOrNull()?:averageValue
        val color = readings.map { it.color }.exceededColor()
        val anyExceedingLimit1 = readings.map { it.exceedingLimit1 }.contains(true)
        val anyExceedingLimit2 = readings.map { it.exceedingLimit2 }.contains(true)
        val disabled = readings.map { it.limitDisabled }.contains(true)
        // Create the new averaged readingEntity object and add it to the response list
        val averagedField = ReadingEntity(
            color = color, label = readings[0].label,
            type = type, name = readings[0].name, unit = readings[0].unit, value = roundedAverage,
            exceedingLimit1 = anyExceedingLimit1, exceedingLimit2 = anyExceedingLimit2, limitDisabled = disabled
        )
        response.add(averagedField)
    }
    return response
}


/**
 * Same per-type averaging for RecentDataReading, rounded to a whole number with halves going up:
 * 10 and 13 average 11.5 and give 12. Only colour, label, type, name, unit and value are carried
 * over; no other fields are copied from the group.
 */
fun averagingReading(combineAllReadings: ArrayList<RecentDataReading>): List<RecentDataReading> {
    val response = ArrayList<RecentDataReading>()
    val groups = combineAllReadings.groupBy { it.type }

    for ((type, readings) in groups) {
        // Calculate the average value of the group
        val averageValue = readings.map { it.value }.average().toFloat()
        val roundOfValue = Math.round(averageValue).toFloat()
        val color = readings.map { it.color }.exceededColor()

        // Create the new averaged data object and add it to the response list
        val averagedField = RecentDataReading(
            color = color, label = readings[0].label,
            type = type, name = readings[0].name, unit = readings[0].unit, value = roundOfValue
        )
        response.add(averagedField)
    }
    return response
}
/**
 * Maps each colour exceededColor can return, plus "#B1B1B1", to a marker drawable; any other
 * string, including lowercase hex, falls back to good_marker.
 */
fun String.mapMarker() = when (this) {
    "#17AF35" -> R.drawable.good_marker
    "#74CB40" -> R.drawable.satisfactory_marker
    "#E1CB43" -> R.drawable.moderate_marker
    "#E08638" -> R.drawable.poor_marker
    "#CE2121" -> R.drawable.verypoor_marker
    "#A60505" -> R.drawable.hazardous_marker
    "#B1B1B1" -> R.drawable.na_marker
    else -> R.drawable.good_marker
}
/**
 * Size follows the text: under four characters the marker is 45x40dp, otherwise 15dp per character
 * wide and 50dp high, so "1234" gives 60x50dp. The decoded resource is scaled without filtering
 * and copied onto a new ARGB_8888 bitmap, because Canvas requires a mutable bitmap, which
 * createBitmap provides.
 */
fun getMapMarker(context: Context, color: String, value: String): Bitmap {
    val width = convertDip2Pixels(context, if (value.length < 4) 45 else value.length * 15)
    val height = convertDip2Pixels(context, if (value.length < 4) 40 else 50)
    val paint = Paint()
    if (value.length == 2)
        // Paint starts fully opaque at 255, so two-character values draw the marker at 204; the
        // text paint below drops to 191.
        paint.alpha = (paint.alpha * 0.8f).toInt()
    val isNA = value.contentEquals(context.getString(R.string.not_applicable))

    val bitmap = Bitmap.createScaledBitmap(
        BitmapFactory.decodeResource(context.resources, color.mapMarker()),
        width, height,
        false
    )
    val dest = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(dest)
    canvas.drawBitmap(bitmap, 0f, 0f, paint)

    // Draw the text over the marker bitmap
    val textPaint = TextPaint()
    textPaint.isAntiAlias = true
    textPaint.isDither = true
    if (value.length == 2)
        textPaint.alpha = (textPaint.alpha * 0.75f).toInt()
    // Sizes go through dp rather than sp, so this text ignores the system font scale; the
    // not-applicable string is drawn smaller and not bold.
    textPaint.textSize = convertDip2Pixels(context,if (isNA) 11 else 12).toFloat()
    textPaint.typeface = if (isNA )
        Typeface.DEFAULT
    else
        Typeface.DEFAULT_BOLD
    textPaint.color = Color.WHITE
    val bounds = Rect()
    textPaint.textAlign = Paint.Align.LEFT
    textPaint.getTextBounds(value, 0, value.length, bounds)
    // Subtracting bounds.left and bounds.bottom cancels the ink box's offset from the text origin,
    // centring the glyphs; the text is then shifted right by 6% of the width and up by 7% of the
    // height.
    canvas.drawText(
        value,
        width / 2f - bounds.width() / 2f - bounds.left + width * 0.06f,
        height / 2f + bounds.height() / 2f - bounds.bottom - height * 0.07f, textPaint
    )

    return dest
}

/**
 * Bitmap is 72x58dp, widened 2dp for each city character past nine, so a 12-character name adds
 * 6dp. Layers go in order: the body filled with rectColor, a white band over its upper part for
 * the city name, a white outline with shadow, an optional black selection outline, then the value
 * and city text. The 22f radii are raw pixels, clamped by the path helpers.
 */
fun mapCityMarker(
    context: Context,
    rectColor: Int,
    textColor: Int,
    value: String,
    city: String,
    isSelected: Boolean
): Bitmap {
    val extraWidthPerChar = convertDip2Pixels(context, 2)

    val markerWidth = convertDip2Pixels(context, 70)
    val markerHeight = convertDip2Pixels(context, 56)
    val bitmapWidth = convertDip2Pixels(context, 72)
    val bitmapHeight = convertDip2Pixels(context, 58)
    val inset = convertDip2Pixels(context, 4)
    val extraWidth = if (city.length > 9) extraWidthPerChar * (city.length - 9) else 0
    val isNA = value.contentEquals(context.getString(R.string.not_applicable))

    val dest = Bitmap.createBitmap((bitmapWidth + extraWidth), bitmapHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(dest)

    val textPaint = TextPaint()
    textPaint.isAntiAlias = true
    textPaint.isDither = true
    textPaint.textSize = convertDip2Pixels(context,if (isNA) 10 else 12).toFloat()
    textPaint.typeface = if (isNA)
        Typeface.DEFAULT
    else
        Typeface.DEFAULT_BOLD
    textPaint.color = textColor

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    paint.strokeWidth = 4f
    paint.isDither = true
    paint.color = rectColor

    // At density 2 the inset is 8px and the body runs from 16px down to 86.7px; with yRad 22 that
    // leaves straightHeight 26.7, so the pointer tip reaches 97.3px inside the 116px-high bitmap.
    val startPos = (inset * 2f)
    val fullMarkerWidth = markerWidth + extraWidth

    val endPos1 = (fullMarkerWidth - inset).toFloat()
    val endPos2 = (markerHeight - inset).toFloat()
    canvas.drawPath(getCityMarkerPath(startPos, startPos, endPos1, 0.8333333f * endPos2, 22f, 22f), paint)

    paint.color = Color.WHITE
    canvas.drawPath(
        getCityMarkerWhitePath(
            startPos, startPos, endPos1, 0.45f * endPos2, 22f, 22f
        ), paint
    )

    // The shadow layer stays on paint for the outline and the selection stroke drawn after it; the
    // two fills before it have none.
    paint.setShadowLayer(3f, -1f, -1f, ContextCompat.getColor(context, R.color.shadow_color))

    paint.strokeWidth = 4f
    paint.color = Color.WHITE
    paint.style = Paint.Style.STROKE
    canvas.drawPath(getCityMarkerPath(startPos, startPos, endPos1, 0.8333333f * endPos2, 22f, 22f), paint)

    // At density 2 the selection outline starts at 11.6px, 4.4px outside the body's 16px start,
    // and its right edge uses the bitmap width instead of the marker width, placing it 2dp further
    // out.
    val selectionInset = inset + (inset * 0.45f)
    if (isSelected) {
        paint.strokeWidth = 4f
        paint.color = Color.BLACK
        canvas.drawPath(
            getCityMarkerPath(
                selectionInset, selectionInset, (bitmapWidth + extraWidth - inset).toFloat(), 0.8333333f * (bitmapHeight - inset), 22f, 22f
            ), paint
        )
    }

    textPaint.textAlign = Paint.Align.LEFT
    val bounds = Rect()
    textPaint.getTextBounds(value, 0, value.length, bounds)
    canvas.drawText(
        value,
        fullMarkerWidth / 2f - bounds.width() / 2f - bounds.left,
        markerHeight * 0.62f + bounds.height() / 2f - bounds.bottom,
        textPaint
    )

    // The city's bounds are measured while the text size and typeface are still the value's, and
    // that box sets the city's vertical offset; horizontally the CENTER alignment at 51% of the
    // marker width places it without using bounds.
    textPaint.getTextBounds(city, 0, city.length, bounds)
    textPaint.textSize = convertDip2Pixels(context,9).toFloat()
    textPaint.typeface = Typeface.DEFAULT
    textPaint.color = Color.BLACK
    textPaint.textAlign = Paint.Align.CENTER
    canvas.drawText(
        city,
        fullMarkerWidth * 0.51f,
        markerHeight * 0.28f + bounds.height() / 2f - bounds.bottom,
        textPaint
    )
    return dest
}



/**
 * Bitmap is 44x38dp, widened 10dp per character beyond three unless the value is the literal
 * "N.A.", so "1234" gives 54dp; text styling instead checks the not-applicable string resource.
 * The body is filled with getMarkerPath2, outlined in white with getMarkerPathBorder, outlined
 * again in borderColor when selected, and the value is centred over the body at 45% of the marker
 * height.
 */
fun mapStationMarker(
    context: Context,
    rectColor: Int,
    borderColor: Int,
    textColor: Int,
    value: String,
    isSelected: Boolean
): Bitmap {
    val extraWidthPerChar = convertDip2Pixels(context, 10)

    val markerWidth = convertDip2Pixels(context, 42)
    val markerHeight = convertDip2Pixels(context, 36)
    val bitmapWidth = convertDip2Pixels(context, 44)
    val bitmapHeight = convertDip2Pixels(context, 38)
    val inset = convertDip2Pixels(context, 2)
    val extraWidth = if (value.length > 3 && value != "N.A.") extraWidthPerChar * (value.length - 3) else 0
    val isNA = value.contentEquals(context.getString(R.string.not_applicable))

    val dest = Bitmap.createBitmap((bitmapWidth + extraWidth), bitmapHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(dest)

    val textPaint = TextPaint()
    textPaint.isAntiAlias = true
    textPaint.isDither = true
    textPaint.textSize = convertDip2Pixels(context,if (isNA) 11 else 13).toFloat()
    textPaint.typeface = if (isNA)
        Typeface.DEFAULT
    else
        Typeface.DEFAULT_BOLD
    textPaint.color = textColor

    val paint = Paint()
    // The shadow is set before the fill, so here the filled body casts a shadow too.
    paint.setShadowLayer(3f, -1f, -1f, ContextCompat.getColor(context, R.color.shadow_color))
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    paint.strokeWidth = 4f
    paint.isDither = true
    paint.color = rectColor

    val startPos = (inset * 2f)

    canvas.drawPath(getMarkerPath2( startPos, startPos,(markerWidth + extraWidth - inset).toFloat(), 0.8333333f * (markerHeight - inset), 22f, 22f ), paint)

    // apply mutates the same paint, so afterwards it stays a 4px white STROKE with shadow; the
    // selection outline below only swaps the colour.
    canvas.drawPath(getMarkerPathBorder(startPos, startPos,(markerWidth + extraWidth - inset).toFloat(), 0.8333333f * (markerHeight - inset), 22f, 22f ), paint.apply {
        this.setShadowLayer(3f, -1f, -1f, ContextCompat.getColor(context, R.color.shadow_color))
        this.isAntiAlias = true
        this.strokeWidth = 4f
        this.isDither = true
        this.color = Color.WHITE
        this.style = Paint.Style.STROKE
    })

    // The selection outline starts one inset in, half the body's start, and its right and bottom
    // edges come from the bitmap size instead of the marker size, so it surrounds the body.
    val selectionInset = inset.toFloat()
    if (isSelected) {
        paint.color = borderColor
        canvas.drawPath(getMarkerPathBorder(selectionInset, selectionInset,(bitmapWidth + extraWidth - inset).toFloat(), 0.8333333f * (bitmapHeight - inset), 22f, 22f ), paint)
    }

    textPaint.textAlign = Paint.Align.LEFT
    val bounds = Rect()
    textPaint.getTextBounds(value, 0, value.length, bounds)
    canvas.drawText(
        value,
        (markerWidth + extraWidth) / 2f - bounds.width() / 2f - bounds.left,
        markerHeight * 0.45f + bounds.height() / 2f - bounds.bottom,
        textPaint
    )
    return dest
}

/**
 * Copies all keys into a new list on every call, so each lookup is linear in the map size;
 * LinkedHashMap returns keys in insertion order. A position outside 0 until size throws
 * IndexOutOfBoundsException.
 */
fun getMapPosKey(map: LinkedHashMap<String, MonitorData>, position: Int) : String {
    return map.keys.toMutableList()[position]
}

/**
 * HashMap key order follows hashing rather than insertion, so a position maps to the same key only
 * while the map is unchanged; an out-of-range position throws as above.
 */
fun getMapPosKey(map: HashMap<String, MonitorEntity>, position: Int) : String {
    return map.keys.toMutableList()[position]
}
