/*
 * Handles the server reply to a report delete. On success it finds the report with the id given at
 * construction in the history list adapter, removes it and animates the removal. A failed call or
 * an error status shows a toast instead.
 */
package `in`.fendeza.ui.pftreport

import android.widget.Toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteReportCallback(private val activity: PFTAssessmentActivity, private val reportId : Int) : Callback<Any> {
    override fun onFailure(
        call: Call<Any>,
        t: Throwable
    ) {
        Toast.makeText(activity,"Report delete failed", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {
        // Skips all UI work when the screen is already closing.
        if (activity.isFinishing)
            return
        if (response.isSuccessful){
            Toast.makeText(activity,"Report delete successfully", Toast.LENGTH_SHORT).show()
            val adapter = activity.binding.rvPftReportList.adapter
            if (adapter is PFTReportAdapter){
                // Drop the deleted report from the list; close the screen when none are left
                val reportDeleted = adapter.reports.filter { it.report_id == reportId }
                if (reportDeleted.isNotEmpty()) {
                    // The position is taken before removal so notifyItemRemoved gets the row index
                    // the item had.
                    val position = adapter.reports.indexOf(reportDeleted[0])
                    if (position != -1) {
                        adapter.reports.remove(reportDeleted[0])
                        if (adapter.reports.size == 0){
                            activity.finish()
                            return
                        }
                        adapter.notifyItemRemoved(position)
                    }
                }
            }
        }else{
            Toast.makeText(activity,"Report delete failed", Toast.LENGTH_SHORT).show()
        }
    }
}
