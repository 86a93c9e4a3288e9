/*
 * Holds the observable fields behind the period-average card and the binding adapters that render
 * them. update turns an average reading into a truncated whole-number string with its color and
 * label, or clears the value when the reading or its value is missing. bindAverageTitle builds the
 * heading from the period and the selected type. bindAverageValue switches between a grey "no
 * data" style and the value style, keyed on whether the value is null.
 */
package `in`.fendeza.ui.devicedetail.historic

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import `in`.fendeza.R
import `in`.fendeza.api.model.BetterDailyData
import `in`.fendeza.api.model.RangeList
import java.text.NumberFormat

class HistoricAverageData() {
    val selectedType = ObservableField<String>()
    val averageAqi = ObservableField<String>()
    val averageAqiColor = ObservableField<String>()
    val averageAqiText = ObservableField<String>()
    val periodType = ObservableField<String>()
    val details = ObservableField<HashMap<String, RangeList>>()

    val numberFormat = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }

    fun update(averageData: BetterDailyData.AvgReading?, isEnergyDevice: Boolean = false) {
        if (averageData == null) {
            clear(isEnergyDevice)
            return
        }
        if (averageData.value != null) {
            // toInt truncates toward zero, so for example 42.9 is shown as "42".
            averageAqi.set(averageData.value!!.toInt().toString())
            averageAqiColor.set(averageData.color)
            averageAqiText.set(averageData.text)
        } else clear(isEnergyDevice)
    }

    fun clear(energyDevice: Boolean) {
        // Only the value is reset. The color and text keep their old contents, but a null value
        // alone is enough for bindAverageValue to show the no-data style.
        averageAqi.set(null)
    }

    fun updateDetails(details: List<RangeList>) {
        val map = HashMap<String, RangeList>()
        for (detail in details) {
            // Keyed by type, so a later entry with the same type replaces an earlier one.
            map[detail.type] = detail
        }
        this.details.set(map)
    }

    fun setSelectedType(type: String) {
        selectedType.set(type)
    }

    fun setPeriodType(type: String) {
        periodType.set(type)
    }
}

@BindingAdapter("selectedType", "periodType", "parameterDetails")
fun bindAverageTitle(
    view: TextView, type: String?,
    periodType: String?,
    details: Map<String?, RangeList>?
) {
    val context = view.context
    // Without a period, the text is left unchanged.
    if (periodType == null) {
        return
    }
    // Prefers the name from details, falls back to the type in upper case, and is null when both
    // are missing.
    val name = details?.get(type)?.name ?: type?.uppercase()
    view.text = context.getString(R.string.average_text, periodType, name)
}

@BindingAdapter("averageValue", "averageColor")
fun bindAverageValue(view: TextView, value: String?, color: String?) {
    if (value == null) {
        view.typeface = Typeface.DEFAULT
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            view.resources.getDimension(R.dimen.text_size_medium)
        )
        view.setTextColor(ContextCompat.getColor(view.context,R.color.color_dark_grey))
        view.text = view.context.getString(R.string.no_data_available)
    } else {
        // The font is loaded from the asset path held in a string resource, each time a non-null
        // value is bound.
        view.typeface = Typeface.createFromAsset(
            view.context.assets, view.context.getString(
                R.string.roboto_light_font
            )
        )
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            view.context.resources.getDimension(R.dimen.aqi_text_size)
        )
        // A null or empty color keeps the view's current text color.
        if (!color.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(color))
        }
        view.text = value
    }
}
