/*
 * Fills the airway health chart's date labels once the chart reports how many bars fit. The last
 * list entry gives the last updated date, and the entry that many places back gives the start of
 * the range. Dates are parsed with the activity's UTC format and shown in its day-month-year
 * format.
 */
package `in`.fendeza.ui.pftreport

import `in`.fendeza.api.model.PFTAssessmentResponse
import java.util.ArrayList

class AirwayChartSizeListener(private val airwayhealthList : ArrayList<PFTAssessmentResponse.AirwayHealthData>, private val activity: PFTAssessmentActivity) :
    PFTChart.OnChartSizeFixedListener {
    override fun noOfBarInChart(noOfBar: Int) {
        // Caps the bar count at the list length, so 8 bars with 5 entries gives 5 and the range
        // starts at index 0.
        val size = if (noOfBar > airwayhealthList.size) airwayhealthList.size else noOfBar
        val lastUpdated = airwayhealthList[airwayhealthList.size - 1].report_date
        // With 10 entries and 6 bars this reads index 4.
        val lastFrom = airwayhealthList[airwayhealthList.size - size].report_date
        // The last updated label needs only the last date, while the range label needs both dates.
        if (lastUpdated != null){
            val dateLast = activity.sdfUTC.parse(lastUpdated)
            if (dateLast != null)
                activity.binding.layoutPftAssessment.tvPftTrendsLastUpdatedText.text = "Last Updated " + activity.sdfDD_MMM_YYYY.format(dateLast)
            if (lastFrom != null){
                val dateFrom = activity.sdfUTC.parse(lastFrom)
                if (dateFrom != null && dateLast != null)
                    activity.binding.layoutPftAssessment.tvAirwayHealthChartFromToDates.text = "From " + activity.sdfDD_MMM_YYYY.format(dateFrom) + " to " + activity.sdfDD_MMM_YYYY.format(dateLast)
            }
        }
    }
}
