/*
 * Fetches the patient list and one patient's medication reminders from the backend, reports each
 * request's progress as a numeric status through two LiveData holders, and schedules device alarms
 * for the fetched reminders. Both fetches follow the same path: a network check, a loading status,
 * an ID token from SyncUtils, then an enqueued Retrofit call whose callbacks write the final
 * status. The reminder fetch reads patient selection state inherited from PatientViewModel to
 * decide which patient to query. After a successful response it either schedules alarms or opens
 * the exact-alarm settings screen.
 */
package `in`.fendeza.ui.inhalerreminder

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.MedicationReminderListResponse
import `in`.fendeza.api.model.PatientListReponse
import `in`.fendeza.ui.PatientViewModel
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.isNetworkAvailable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class InhalerReminderViewModel(application: Application) : PatientViewModel(application) {

    val showLoader = MutableLiveData<Boolean>()
    var notificationReminderId: Int = -1
    var healthScreenReminderId: Int = -1

    /**
     * Mutates the current ApiRequestStatus in place and assigns it back, because assigning value
     * is what notifies observers, even when it is the same instance. If the value were null, apply
     * would not run and null would be published, which the initializer of the LiveData prevents.
     * Passing no response clears any earlier one, so a status of 3 or 4 carries no stale body.
     */
    private fun setPatientListStatus(status: Int, patientListReponse: PatientListReponse? = null) {
        patientListStatusLiveData.value = patientListStatusLiveData.value?.apply {
            this.status = status
            this.response = patientListReponse
        }
    }

    /**
     * Same in-place update as setPatientListStatus, applied to the reminder request's status.
     */
    private fun setReminderListStatus(
        status: Int,
        reminderListResponse: MedicationReminderListResponse? = null
    ) {
        reminderListStatusLiveData.value = reminderListStatusLiveData.value?.apply {
            this.status = status
            this.response = reminderListResponse
        }
    }

    /**
     * Status codes written here are 4 when there is no network, 1 while the token and request are
     * pending, 2 with the body on success, and 3 on any token, transport or server error.
     */
    fun getPatientsData(context: Context) {
        if (!context.isNetworkAvailable()) {
            setPatientListStatus(4)
            return
        }
        setPatientListStatus(1)
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                // A null token sends no request and is reported as an error.
                if (idToken == null) {
                    setPatientListStatus(3)
                    return
                }
                idToken?.let {

                    // The token reaches getAllPatients inside a map under the "idToken" key rather
                    // than as a separate argument.
                    val map = HashMap<String, Any>()
                    map.put("idToken", it)
                    FendezaAuthApi.getInstance().service.getAllPatients(map)
                        .enqueue(object : Callback<PatientListReponse> {

                            override fun onResponse(
                                call: Call<PatientListReponse>,
                                response: Response<PatientListReponse>
                            ) {
                                // Both checks are needed: an HTTP 2xx whose body reports a status
                                // other than 200, or has no body, is treated as an error (3).
                                if (response.isSuccessful &&
                                    response.body()?.status == 200
                                ) {
                                    setPatientListStatus(
                                        2,
                                        response.body()
                                    )
                                } else {
                                    // Error in API Call
                                    setPatientListStatus(3)
                                }
                            }

                            // Transport failures and responses Retrofit cannot process end here
                            // and become status 3.
                            override fun onFailure(call: Call<PatientListReponse>, t: Throwable) {
                                setPatientListStatus(3)
                            }

                        })
                }
            }

            // A failed token fetch also maps to 3, so observers see the same error state whichever
            // step failed.
            override fun failure(exception: Exception?) {
                setPatientListStatus(3)
            }

        })
    }

    /**
     * Follows the same status sequence as getPatientsData (4, or 1 then 2 or 3), but a successful
     * response also schedules alarms for the returned reminders.
     */
    fun getRemindersList(context: Context) {
        if (!context.isNetworkAvailable()) {
            setReminderListStatus(4)
            return
        }
        setReminderListStatus(1)
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                // A null token sends no request and is reported as an error.
                if (idToken == null) {
                    setReminderListStatus(3)
                    return
                }
                idToken?.let {
                    // The name falls back in order: the current patient's entry in patientIdMap,
                    // then the first patient in patientDataList, then currentPatientName. For
                    // example, with no current id and a list whose first patient is named "A", the
                    // name is "A".
                    val patientName = patientIdMap?.get(currentPatientId)?.name
                        ?: patientDataList.value?.getOrNull(0)?.name ?: currentPatientName
                    // The id prefers currentPatientId, else the chosen name is looked up in
                    // patientNameMap; if neither yields an id, the method returns without sending
                    // a request.
                    val pId = currentPatientId ?: patientNameMap?.get(patientName)?.patientId ?: return
                    FendezaAuthApi.getInstance().service.getMedicationReminders(it, pId)
                        .enqueue(object : Callback<MedicationReminderListResponse> {
                            override fun onResponse(
                                call: Call<MedicationReminderListResponse>,
                                response: Response<MedicationReminderListResponse>
                            ) {
                                // Unlike the patient list, a reminder response counts as
                                // successful only when its body status is 1, not 200.
                                if (response.isSuccessful &&
                                    (response.body()?.status == 1)
                                ) {
                                    // The list is published before any alarm work, so observers
                                    // receive it even if alarm creation fails or is deferred.
                                    setReminderListStatus(
                                        2,
                                        response.body()
                                    )
                                    // body.data is passed whole to createAlarmList; patientName is
                                    // force-unwrapped, so it must have resolved from one of the
                                    // three sources above.
                                    response.body()?.let { body ->
                                        val handler = CoroutineExceptionHandler { _, _ ->
                                            Timber.d("Error in Adding Alarms")
                                        }
                                        // With permission, alarms are created on a background
                                        // coroutine. Exceptions inside it are caught and logged,
                                        // and the handler logs anything that escapes.
                                        if (AlarmUtil.init().isPermissionGranted(context)) {
                                            GlobalScope.launch(handler) {
                                                try {
                                                    AlarmUtil.init()
                                                        .createAlarmList(
                                                            context,
                                                            body.data,
                                                            pId,
                                                            patientName!!
                                                        )
                                                } catch (e: Exception) {
                                                    Timber.e(e, "Error in Adding Alarms")
                                                }
                                            }
                                        } else {
                                            // Without AlarmUtil's permission, exact-alarm
                                            // scheduling is checked directly: on API 31 and later,
                                            // if the system allows exact alarms, they are created
                                            // here synchronously, outside any coroutine; otherwise
                                            // the system screen for granting that permission is
                                            // opened and no alarms are created in this call.
                                            val alarmManager  =
                                                ContextCompat.getSystemService(context, AlarmManager::class.java)!!
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                                                alarmManager.canScheduleExactAlarms()
                                            ) {
                                                AlarmUtil.init()
                                                    .createAlarmList(context, body.data, pId, patientName!!)
                                            } else {
                                                context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                                            }
                                        }
                                    }
                                } else {
                                    // Error in API Call
                                    setReminderListStatus(3)
                                }
                            }

                            // Same error mapping as the patient list: any transport failure
                            // becomes status 3.
                            override fun onFailure(
                                call: Call<MedicationReminderListResponse>,
                                t: Throwable
                            ) {
                                setReminderListStatus(3)
                            }

                        })
                }
            }

            // A failed token fetch becomes status 3 here too, matching the other error paths.
            override fun failure(exception: Exception?) {
                setReminderListStatus(3)
            }
        })
    }

    /**
     * Starts with an empty ApiRequestStatus so the setters always have an object to mutate, and
     * observers see a non-null status from the start.
     */
    val patientListStatusLiveData: MutableLiveData<ApiRequestStatus<PatientListReponse>> =
        MutableLiveData<ApiRequestStatus<PatientListReponse>>().apply {
            value = ApiRequestStatus()
        }

    /**
     * Initialized the same way as the patient list holder, for the same reason.
     */
    val reminderListStatusLiveData: MutableLiveData<ApiRequestStatus<MedicationReminderListResponse>> =
        MutableLiveData<ApiRequestStatus<MedicationReminderListResponse>>().apply {
            value = ApiRequestStatus()
        }

}
