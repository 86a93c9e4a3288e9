/*
 * Holds observable AQI summary fields for a station card and provides the data-binding adapters
 * that turn those values into text, colors and images. Two update methods copy fields from either
 * a RecentData or a RecentDataEntity into the ObservableFields that binding expressions observe.
 * The static adapters in the companion object then format the timestamp, tint backgrounds and pick
 * severity drawables. Several adapters parse color strings with Color.parseColor, which throws on
 * malformed input.
 */
package `in`.fendeza.ui.home

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import `in`.fendeza.R
import `in`.fendeza.api.model.RecentData
import `in`.fendeza.api.model.projects.RecentDataEntity
import `in`.fendeza.utils.Constants
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.adjustAlpha
import `in`.fendeza.utils.getStatusBgDrawable
import `in`.fendeza.utils.getStatusGirlDrawable
import `in`.fendeza.utils.getStatusHalfBgDrawable
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class RecentDataStationViewModel : BaseObservable() {

    @JvmField
    val aqiSeverity = ObservableField<Int>()

    @JvmField
    val aqiText = ObservableField<String>()
    val aqiColor = ObservableField<String>()
    @JvmField
    val createdDt = ObservableField<String>()
    @JvmField
    val aqi = ObservableField<Int>()
    @JvmField
    val preferredAqi = ObservableField<String>()



    /**
     * Values are written inside the readings loop, so nothing is set when readings is null or
     * empty. With several readings, the same values are written once per reading.
     */
    fun update(recentData: RecentData?, preferredAqi : String) {
        recentData?.let {
            it.readings?.forEach { reading ->
                aqi.set(it.aqi)
                aqiSeverity.set(it.aqiSeverity)
                createdDt.set(it.createdDt)
                this.aqiColor.set(it.aqiColor)
                this.aqiText.set(it.aqiText)
                this.preferredAqi.set(preferredAqi)
            }
        }
    }

    fun updateNearbyStationData(recentData: RecentDataEntity?, preferredAqi : String) {
        recentData?.let {
            it.readings?.forEach { reading ->
                if(reading.type == "aqi") {
                    // Only the reading of type aqi sets aqi, using its formatted text converted
                    // with toInt. This throws NumberFormatException if that text is not a whole
                    // number.
                    aqi.set(Utils.formatReading(reading).toInt())
                }
                aqiSeverity.set(it.aqi_severity)
                createdDt.set(it.created_dt)
                this.aqiColor.set(it.combined_aqi_color)
                this.aqiText.set(it.aqi_text)
                this.preferredAqi.set(preferredAqi)
            }
        }
    }




    companion object {
        // === Binding Adapters ===

        @JvmStatic
        @BindingAdapter("date")
        fun setCreateDate(view: TextView, date: String?) {
            val context = view.context
            date?.let {
                // A date containing T is parsed as the ISO form ending in a literal Z; anything
                // else is parsed as a space-separated date and time.
                val dateFormatString =
                    if (it.contains("T"))
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    else "yyyy-MM-dd HH:mm:ss"

                view.text =
                    TimeUtils.getLastUpdatedString(it, dateFormatString, context)

                // Show date in red if reading is old
                val dateTime = TimeUtils.getDateTime(date, dateFormatString)

                // Red is chosen when TimeUtils.getHoursDifference between the parsed time and the
                // current UTC time reaches Constants.RECENT_DATA_LIMIT. A date that yields null
                // from getDateTime keeps the default color.
                view.setTextColor(
                    ContextCompat.getColor(
                        context,
                        dateTime?.let {
                            if (TimeUtils.getHoursDifference(
                                    dateTime,
                                    DateTime(DateTimeZone.UTC)
                                ) >= Constants.RECENT_DATA_LIMIT
                            ) {
                                R.color.color_red
                            } else {
                                R.color.black_blue_semi_transparent
                            }
                        } ?: R.color.black_blue_semi_transparent))
            }
        }

        @JvmStatic
        @BindingAdapter("statusBackground")
        fun setStatusBackground(view: TextView, color: String?) {
            // The background must already be a GradientDrawable, since it is cast and recoloured
            // in place. A null color leaves it untouched.
            color?.let {
                (view.background as GradientDrawable)
                    .setColor(Color.parseColor(color))
            }
        }

        @JvmStatic
        @BindingAdapter("overlayBackground")
        fun setStatusBackground(view: View, color: String?) {
            color?.let {
                // The parsed color is passed through adjustAlpha with Constants.OVERLAY_ALPHA, so
                // the overlay uses the status color at that alpha.
                view.setBackgroundColor(adjustAlpha(Color.parseColor(it), Constants.OVERLAY_ALPHA))
            }
        }

        @JvmStatic
        @BindingAdapter("aqiSeverity")
        fun setStatusGirl(view: ImageView, aqiSeverity: Int) {
            val drawable = getStatusGirlDrawable(aqiSeverity)
            view.setImageDrawable(ContextCompat.getDrawable(view.context, drawable))
        }

        @JvmStatic
        @BindingAdapter("aqiSeverityBg")
        fun setStatusBackground(view: ImageView, aqiSeverityBg: Int) {
            // Unlike the nearby variant, this takes the AQI type from Utils.getPreferredAqiType
            // rather than from a bound attribute.
            val drawable = getStatusBgDrawable(Utils.getPreferredAqiType(), aqiSeverityBg)
            view.setImageDrawable(ContextCompat.getDrawable(view.context, drawable))
        }

        @JvmStatic
        @BindingAdapter("aqiSeverityBgNearby","prefferedAqi")
        fun setStatusBackgroundNearby(view: ImageView, aqiSeverityBg: Int, prefferedAqi: String?) {
            val drawable = getStatusHalfBgDrawable(prefferedAqi, aqiSeverityBg)
            view.setImageDrawable(ContextCompat.getDrawable(view.context, drawable))
        }

        @BindingAdapter("value", "color")
        fun setPollutantData(view: TextView, value: Int?, color: String?) {
            val context = view.context
            // Only values above 1 are shown; 1, 0, negatives and null all fall through to the
            // not-applicable text with a dotted circle. For example, value 2 shows 2 in black
            // inside a ring stroked in color, which must then be a parseable color string.
            if (value != null && value > 1) {
                view.text = value.toString()
                view.background = null
                view.setTextColor(
                    ContextCompat.getColor(context, R.color.color_black))

                // Both gradient stops are the same color, so the oval fill is flat, and the stroke
                // is 5 pixels wide.
                val drawable =
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        IntArray(2).apply {
                            fill(ContextCompat.getColor(context, R.color.color_white_trans))
                        })
                drawable.shape = GradientDrawable.OVAL
                drawable.setSize(20, 20)
                drawable.setStroke(5, Color.parseColor(color))
                view.background = drawable

            } else {
                view.text = context.getString(R.string.not_applicable)
                view.setBackgroundResource(R.drawable.circle_dotted)
                view.setTextColor(
                    ContextCompat.getColor(context, R.color.color_grey))
            }
        }

    }
}
