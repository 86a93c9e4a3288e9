/*
 * Turns the number of bars the chart can fit into a caption naming the first and last report dates
 * shown. The dates are taken from the end of the response list, where the newest reports are.
 */
package `in`.fendeza.ui.pftreport

import `in`.fendeza.api.model.PFTAssessmentResponse

/**
 * Sets the date range under the response-to-medication chart, like the other two chart listeners.
 */
class ResponseChartSizeListener(private val responseList: ArrayList<PFTAssessmentResponse.ResponseToMedicationData>, private val activity: PFTAssessmentActivity) : PFTChart.OnChartSizeFixedListener {
    override fun noOfBarInChart(noOfBar: Int) {
        // Caps the count at the list size. For example, 7 bars over 4 responses gives a size of 4,
        // so the from-date comes from index 0, while 3 bars over 10 responses takes index 7.
        val size = if (noOfBar > responseList.size) responseList.size else noOfBar
        val lastUpdated = responseList[responseList.size - 1].report_date
        val lastFrom = responseList[responseList.size - size].report_date
        // Both dates must be present and must parse, or the caption keeps whatever text it had
        // before.
        if (lastUpdated != null && lastFrom != null) {
            val dateLast = activity.sdfUTC.parse(lastUpdated)
            val dateFrom = activity.sdfUTC.parse(lastFrom)
            if (dateFrom != null && dateLast != null)
                activity.binding.layoutPftAssessment.tvResponseToMediChartFromToDates.text = "From " + activity.sdfDD_MMM_YYYY.format(dateFrom) + " to " + activity.sdfDD_MMM_YYYY.format(dateLast)
        }
    }
}
