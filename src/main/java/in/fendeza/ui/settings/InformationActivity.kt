package `in`.fendeza.ui.settings

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import `in`.fendeza.R
import `in`.fendeza.app.PreferencesManager

/**
 * The AQI scale ("type" extra: "aqi" for the Indian index, "us_aqi" for the US one): one row per
 * band of the cached parameter details, with its colour and the PM2.5/PM10 values of that band.
 */
class InformationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isUs = intent.getStringExtra("type") == "us_aqi"
        title = getString(if (isUs) R.string.what_is_aqi_us else R.string.aqi_india)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val ranges = PreferencesManager.getParameterDetails()?.rangeList ?: emptyList()
        val aqi = ranges.firstOrNull { it.type.equals("aqi", ignoreCase = true) }
        val pm25 = ranges.firstOrNull { it.type.equals("pm_25", ignoreCase = true) }
        val pm10 = ranges.firstOrNull { it.type.equals("pm_10", ignoreCase = true) }
        if (aqi == null) {
            list.addView(TextView(this).apply { setText(R.string.no_internet_msg) })
        } else {
            for (i in 0 until aqi.ranges.size - 1) {
                list.addView(InformationRangeSnippet(this).apply {
                    setAqiRange(band(aqi.ranges, i))
                    setAqiText(aqi.name)
                    pm25?.let { setPm25Value(band(it.ranges, i)) }
                    pm10?.let { setPm10Value(band(it.ranges, i)) }
                    aqi.colors.getOrNull(i)?.let { setColorValue(it) }
                })
            }
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun band(ranges: List<Float>, i: Int): String =
        if (i + 1 < ranges.size) "${ranges[i].toInt()} - ${ranges[i + 1].toInt()}" else ""
}
