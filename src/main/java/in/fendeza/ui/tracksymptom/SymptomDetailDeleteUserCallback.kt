/*
 * Handles the reply to deleting one patient. On success it removes the patient from the activity's
 * list, id map and spinner. If no patients remain, it opens the add-user screen and finishes.
 * Otherwise it selects the first spinner entry and reloads that patient's records and the
 * control-score dates for the calendar. A failed request or a non-200 status shows a server error
 * dialog.
 */
package `in`.fendeza.ui.tracksymptom

import android.content.Intent
import android.widget.ArrayAdapter
import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.utils.serverErrorDialog
import org.joda.time.LocalDate
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SymptomDetailDeleteUserCallback(val activity: SymptomDetailActivity,
                                      val patientId: String?) :
        Callback<APIResponseV2> {

    override fun onFailure(call: Call<APIResponseV2>, t: Throwable) {
        activity.progressBarDialog.dismiss()
        serverErrorDialog(activity)
    }

    override fun onResponse(call: Call<APIResponseV2>, response: Response<APIResponseV2>) {
        activity.progressBarDialog.dismiss()
        if (response.isSuccessful && response.body()?.status == 200) {
            if (activity.patientIdMap != null && patientId != null) {
                // The list entry is looked up through the id map, so this line must run before the
                // id is taken out of the map below.
                activity.patientList!!.remove(activity.patientIdMap!![patientId])
                // minus returns a new map without the id, and the activity's reference is replaced
                // with it.
                activity.patientIdMap = activity.patientIdMap?.minus(patientId)
                (activity.binding.spinnerPatientList.adapter as ArrayAdapter<String>).remove(activity.patientName)
                // No patients left: go back to the add-user screen
                if (activity.patientList != null && activity.patientList!!.size == 0) {
                    // The three reminder flags are passed on to the add-user screen along with the
                    // flag that opens it.
                    val trackSymptomIntent = Intent(activity, TrackSymptomActivity::class.java)
                    trackSymptomIntent.putExtra("OPEN_ADD_USER", true)
                    trackSymptomIntent.putExtra("PEAKFLOW_REMINDER", activity.peakflow_reminder)
                    trackSymptomIntent.putExtra("WEEKLY_SMYPTOM_REMINDER", activity.weekly_symptoms_reminder)
                    trackSymptomIntent.putExtra("DAILY_SMYPTOM_REMINDER", activity.daily_symptoms_reminder)
                    activity.startActivity(trackSymptomIntent)
                    activity.finish()
                    return
                }
                activity.binding.spinnerPatientList.setSelection(0)
                activity.binding.tvUsername.text = activity.binding.spinnerPatientList.selectedItem.toString()
                activity.patientName = activity.binding.spinnerPatientList.selectedItem.toString()
                activity.patientId = activity.patientIdMap?.keys?.first()
                // Old calendar colors are cleared before the new patient's record and month dates
                // are requested.
                activity.resetCalendarData()
                // In week flow the last date of the current week is requested, and null is passed
                // when that list is empty; otherwise the selected date is used.
                activity.getPatientRecord(
                        if (activity.isWeekFlow) activity.currentWeekDateList.lastOrNull()
                        else activity.currentSelection)
                val today = LocalDate()
                // Today's month and year are used only when there is no calendar fragment.
                activity.getControlScoreRecordDates(activity.caldroidFragment?.month
                        ?: today.monthOfYear, activity.caldroidFragment?.year
                        ?: today.year)
            }
            // A success with no id map or no patientId changes nothing and shows no error.
            return
        }
        serverErrorDialog(activity)
    }
}
