/*
 * Screen that inflates activity_test through data binding and keeps English month and weekday
 * abbreviations alongside a calendar.
 */
package `in`.fendeza

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.fendeza.databinding.ActivityTestBinding
import java.util.Calendar
import java.util.Locale

class TestActivity : AppCompatActivity() {
    lateinit var bind: ActivityTestBinding
    /**
     * Month abbreviations in calendar order, so index 0 is JAN, matching Calendar.MONTH numbering.
     */
    val monthsList = arrayListOf (
        "JAN",
        "FEB",
        "MAR",
        "APR",
        "MAY",
        "JUN",
        "JUL",
        "AUG",
        "SEP",
        "OCT",
        "NOV",
        "DEC"
    )
    /**
     * Weekday abbreviations starting at SUN; Calendar.DAY_OF_WEEK runs 1 to 7, so its value minus
     * one indexes this list.
     */
    val weekList = arrayListOf("SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT")
    /**
     * Built with Locale.ENGLISH rather than the device locale.
     */
    val calender = Calendar.getInstance(Locale.ENGLISH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DataBindingUtil.setContentView(this, R.layout.activity_test)
    }


}
