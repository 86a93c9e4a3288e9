/*
 * Handles the medication reminder list. On HTTP success with body status 1 and an attached
 * fragment, it shows the latest inhaler reminder and requests adherence for a patient. It shows
 * the create-reminder prompt only when the list is empty or missing.
 */
package `in`.fendeza.ui.health

import android.view.View
import `in`.fendeza.api.model.MedicationReminderListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RemindersCallback(private val fragment: MyHealthFragment, val idToken: String, val patientId: String?) :
    Callback<MedicationReminderListResponse> {
    override fun onResponse(
        call: Call<MedicationReminderListResponse>,
        response: Response<MedicationReminderListResponse>
    ) {
        if (response.isSuccessful &&
            response.body()?.status == 1
        ) {
            if (!fragment.isAdded)
                return
            fragment.setLatestInhalerReminderData(response.body())
            // The patient id is taken from the constructor's value, else the current id, else the
            // id of the patient found by current name, else an empty string.
            fragment.getPatientAdherenceLastest(
                accessToken = idToken,
                patientId = patientId ?: fragment.viewModel.currentPatientId
                ?: fragment.viewModel.currentPatientName?.let { fragment.viewModel.patientNameMap?.get(it) }?.patientId
                ?: ""

            )
            if (response.body()?.data?.isNotEmpty() == true) {
                fragment.binding.clCreateReminder.visibility = View.GONE
            } else {
                fragment.binding.clCreateReminder.visibility = View.VISIBLE
            }
        }
    }

    override fun onFailure(call: Call<MedicationReminderListResponse>, t: Throwable) {
    }
}
