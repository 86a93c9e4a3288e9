package `in`.fendeza.ui.devicedetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import `in`.fendeza.R
import `in`.fendeza.utils.convertDip2Pixels
import `in`.fendeza.utils.getBatteryDrawable
import `in`.fendeza.utils.getDetailBackground
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * 60 seconds in milliseconds, i.e. 60000.
 */
val API_CALL_RATE_LIMIT = TimeUnit.SECONDS.toMillis(60) // 1 min

@BindingAdapter("detailBackground")
fun bindDetailBackground(view: ImageView, combinedAQISeverity: Int?) {
    // A null severity leaves the current image in place.
    combinedAQISeverity?.let {
        view.setImageResource(getDetailBackground(Utils.getPreferredAqiType(), it))
    }
}

@BindingAdapter("battery")
fun bindBattery(view: ImageView, battery: Int?) {
    val batteryDrawable = getBatteryDrawable(battery)
    if (batteryDrawable == null) {
        // INVISIBLE rather than GONE, so the icon keeps its layout space.
        view.visibility = View.INVISIBLE
    } else {
        view.setImageResource(batteryDrawable)
    }
}

@BindingAdapter(value = ["lastUpdated", "normalColor", "oldColor", "isFormatInTimeAgo"], requireAll = false)
fun bindLastUpdatedString(view: TextView, date: String?, normalColor: Int?, oldColor: Int?, isFormatInTimeAgo: Boolean?): Boolean {
    var isRecent = true
    if (date == null) {
        view.visibility = View.GONE
        return isRecent
    }
    val datePattern: String
    // A 'T' separator selects the ISO-style pattern; otherwise a space separates date and time.
    if (date.contains("T")) {
        datePattern = "yyyy-MM-dd'T'HH:mm:ss"
    } else {
        datePattern = "yyyy-MM-dd HH:mm:ss"
    }
    val lastUpdatedDateTime = TimeUtils.getDateTime(date, datePattern)
    // An unparseable date hides the view, as a null one does.
    if (lastUpdatedDateTime == null) {
        view.visibility = View.GONE
        return isRecent
    }
    // Null or true gives relative text; only an explicit false shows the full date.
    if (isFormatInTimeAgo != false) {
        view.text = TimeUtils.getLastUpdatedString(date, datePattern, view.context)
    } else {

        val dateFormat = SimpleDateFormat("dd MMM yyyy hh:mm:ss aa")
        try {
                view.text = dateFormat.format(lastUpdatedDateTime.toDate())
        } catch (ex: Exception) {
        }
    }
    view.visibility = View.VISIBLE
    // With requireAll false, either colour may be unbound, so resource colours fill in.
    var color = normalColor ?: ContextCompat.getColor(view.context, R.color.black_blue_semi_transparent)
    if (TimeUtils.isRecentDataOldGmt(lastUpdatedDateTime)) {
        color = oldColor ?: ContextCompat.getColor(view.context, R.color.color_red)
    } else {
        isRecent = false
    }
    view.setTextColor(color)
    return isRecent
}

@BindingAdapter("selectedType")
fun bindBackground(view: TextView, selectedType: String?) {
        view.background = ContextCompat.getDrawable(view.context, if (selectedType == view.tag) R.drawable.gray_border_green else R.drawable.gray_border)
}

@BindingAdapter("isParamSupported")
fun bindParamVisibility(view: TextView, supportedParameters: Set<String>?) {
    // The "aqi" view is never hidden, and a null set leaves visibility as it is.
    if (supportedParameters != null && view.tag != "aqi") {
        view.visibility = if (supportedParameters.contains(view.tag)) View.VISIBLE else View.GONE
    }
}

fun getDataMarker(context: Context?, color: String, value: String): Bitmap {
    val size = convertDip2Pixels(context!!, 45)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val strokePaint = Paint()
    strokePaint.isAntiAlias = true
    strokePaint.strokeWidth = 1F
    strokePaint.isDither = true
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
    // without a leading '#'.
    strokePaint.color = Color.parseColor(color)

    val textPaint = TextPaint()
    textPaint.textSize = convertDip2Pixels(context, 13).toFloat()
    textPaint.isAntiAlias = true

    textPaint.isDither = true
    textPaint.color = Color.WHITE

    val circleX = (bitmap.width) / 2f
    val circleY = (bitmap.height) / 2f
    // Radius is half the width, so the circle fills the 45dp square.
    val radius = circleX

    canvas.drawCircle(circleX, circleY, radius, strokePaint)

    val bounds = Rect()
    textPaint.textAlign = Paint.Align.LEFT
    textPaint.getTextBounds(value, 0, value.length, bounds)
    // Centres the text's glyph bounds, e.g. circleX 60, width 20, left 1 gives x = 60 - 10 - 1 =
    // 49.
    val x = circleX - (bounds.width() / 2f) - bounds.left
    val y = circleY + (bounds.height() / 2f) - bounds.bottom
    canvas.drawText(value, x, y, textPaint)

    return bitmap
}
