package `in`.fendeza.ui.settings

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import `in`.fendeza.R
import `in`.fendeza.api.model.RangeList
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.utils.AqiAveraging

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
            // the headings go through the same setters as the values, so each sits over its column
            list.addView(InformationRangeSnippet(this).apply {
                setAqiRange(getString(R.string.aqi))
                setAqiText(getString(R.string.label_air_is))
                setPm25Value(getString(R.string.pm25))
                setPm10Value(getString(R.string.pm10))
            })
            for (i in aqi.ranges.indices) {
                list.addView(InformationRangeSnippet(this).apply {
                    setAqiRange(band(aqi, i))
                    setAqiText(AqiAveraging.getAqiText(i + 1, if (isUs) "US" else "IND"))
                    pm25?.let { setPm25Value(band(it, i)) }
                    pm10?.let { setPm10Value(band(it, i)) }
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

    /** Band i of the ranges' lower bounds: up to one step (granularity) below the next band's start; the last is open. */
    private fun band(range: RangeList, i: Int): String {
        val bounds = range.ranges
        if (i >= bounds.size) return ""
        return if (i + 1 < bounds.size) "${bounds[i].toInt()} - ${(bounds[i + 1] - range.granularity).toInt()}" else "${bounds[i].toInt()}+"
    }
}
