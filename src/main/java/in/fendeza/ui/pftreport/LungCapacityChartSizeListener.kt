/*
 * Fills the lung capacity chart's from–to date label once the chart reports how many bars fit. The
 * range runs from the entry that many places back to the last entry.
 */
package `in`.fendeza.ui.pftreport

import `in`.fendeza.api.model.PFTAssessmentResponse
import java.util.ArrayList

class LungCapacityChartSizeListener(private val lungCapacityList : ArrayList<PFTAssessmentResponse.LungCapacityData>, private val activity: PFTAssessmentActivity) : PFTChart.OnChartSizeFixedListener {
    override fun noOfBarInChart(noOfBar: Int) {
        // With 12 entries and 7 bars the range starts at index 5; with 3 entries and 7 bars it
        // starts at index 0.
        val size = if (noOfBar > lungCapacityList.size) lungCapacityList.size else noOfBar
        val lastUpdated = lungCapacityList[lungCapacityList.size - 1].report_date
        val lastFrom = lungCapacityList[lungCapacityList.size - size].report_date
        // No last updated text is set here, and the label changes only when both dates are present
        // and parse.
        if (lastUpdated != null && lastFrom != null){
            val dateLast = activity.sdfUTC.parse(lastUpdated)
            val dateFrom = activity.sdfUTC.parse(lastFrom)
            if (dateFrom != null && dateLast != null)
                activity.binding.layoutPftAssessment.tvLungCapacityChartFromToDates.text = "From " + activity.sdfDD_MMM_YYYY.format(dateFrom) + " to " + activity.sdfDD_MMM_YYYY.format(dateLast)
        }
    }
}
