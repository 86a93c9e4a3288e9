/*
 * Labels chart x-axis values, read as millisecond offsets from referenceTime, in short time style
 * in the default time zone.
 */
package `in`.fendeza.utils

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class XAxisDateFormatter(private val referenceTime: Long ) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return DateTime()
            .withMillis(referenceTime+value.toLong())
            .toString(DateTimeFormat.shortTime())
    }
}
