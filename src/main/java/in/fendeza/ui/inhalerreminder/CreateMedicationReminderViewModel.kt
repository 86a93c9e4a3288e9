/*
 * Holds the form state for creating or editing a medication reminder and runs the two network
 * calls behind it: loading the patient's medicine list and submitting the reminder. Each call
 * reports progress through its own LiveData status object, with 4 when there is no network, 1 once
 * the request starts, 2 on success and 3 on any failure. The screen must set patientId before
 * getMedicineList, and it fills the other fields before createMedicationReminder copies them into
 * the request. Setting isUpdate and updateReminderId sends the request to the update endpoint
 * instead of the create endpoint.
 */
package `in`.fendeza.ui.inhalerreminder

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.CreateMedicationReminderRequest
import `in`.fendeza.api.model.CreateMedicationReminderResponse
import `in`.fendeza.api.model.MedicineData
import `in`.fendeza.api.model.MedicineListResponse
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.SyncUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateMedicationReminderViewModel(application: Application) : AndroidViewModel(application) {
    var selectedMedicine = MutableLiveData<MedicineData.Medicine?>()
    var patientId: String? = null
    var patientName: String? = null
    var nextRBId = MutableLiveData<Int>()
    var isUpdate = false
    var updateReminderId: Int? = null

    /**
     * Starts at 4 so it matches the four default times below; callers change doses and then call
     * updateDosesTime to resize the list.
     */
    var doses = 4
    var dosesTimeList = arrayListOf("09:00", "12:00", "15:00", "21:00")

    var onlyAsNeeded = false

    var puffs = 2

    lateinit var medicineListStatus: MutableLiveData<ApiRequestStatus<MedicineListResponse>>
    lateinit var createReminderStatus: MutableLiveData<ApiRequestStatus<CreateMedicationReminderResponse>>

    init {
        medicineListStatus = MutableLiveData()
        // Both statuses start with an empty ApiRequestStatus so the setters' value?.apply always
        // has an object to change.
        medicineListStatus.value = ApiRequestStatus()

        createReminderStatus = MutableLiveData()
        createReminderStatus.value = ApiRequestStatus()
    }

    // Grows the time list with default slots or trims it to match the dose count
    fun updateDosesTime() {
        val currentSize = dosesTimeList.size
        if (doses > currentSize) {
            var i = currentSize
            while (i < doses) {
                // Only indices 0 to 3 have default times, so raising doses above 4 adds nothing
                // and the list stays at 4 entries. For example, going from 2 to 4 doses appends
                // 15:00 and 21:00.
                when (i) {
                    0 -> dosesTimeList.add("09:00")
                    1 -> dosesTimeList.add("12:00")
                    2 -> dosesTimeList.add("15:00")
                    3 -> dosesTimeList.add("21:00")
                }
                i++
            }
        } else if (doses < currentSize) {
            // Removes entries from the end, so shrinking from 4 doses to 2 drops 21:00 and then
            // 15:00 and keeps the earliest slots.
            var i = currentSize - 1
            while (i >= doses) {
                dosesTimeList.removeAt(i)
                i--
            }
        }
    }

    private fun setMedicineListStatus(status: Int, medicineList: MedicineListResponse? = null) {
        // Changes the existing status object and then assigns it back, which is what notifies the
        // observers.
        medicineListStatus.value?.apply {
            this.status = status
            response = medicineList
        }.let { medicineListStatus.value = it }
    }

    fun setCreateReminderStatus(
        status: Int,
        createMedicationReminderResponse: CreateMedicationReminderResponse? = null
    ) {
        createReminderStatus.value = createReminderStatus.value?.apply {
            this.status = status
            this.response = createMedicationReminderResponse
        }
    }

    fun getCreateMedicationReminderRequest(): CreateMedicationReminderRequest {
        return CreateMedicationReminderRequest().apply {
            this.medicineId = selectedMedicine.value?.id
            this.reminderTimeList = dosesTimeList
            this.onlyAsNeeded = this@CreateMedicationReminderViewModel.onlyAsNeeded
            this.patientId = this@CreateMedicationReminderViewModel.patientId
            this.noOfPuff = puffs
            // Falls back to an empty string when no gcm_token is stored.
            this.regToken = PreferencesManager.getString("gcm_token", "")
        }
    }

    fun getMedicineList(context: Context) {

        // The network check runs first, so being offline reports 4 even without a patient. A
        // missing patientId returns and leaves the status unchanged.
        if (!context.isNetworkAvailable()) {
            setMedicineListStatus(4)
            return
        }

        if (patientId == null)
            return

        setMedicineListStatus(1)

        val service = FendezaAuthApi.getInstance().service
        val call = service.getMedicineList(patientId!!)
        call.enqueue(object : Callback<MedicineListResponse> {
            override fun onResponse(
                call: Call<MedicineListResponse>,
                response: Response<MedicineListResponse>
            ) {
                // A non-2xx reply reports 3, while a 2xx reply reports 2 even if the body is null.
                if (response.isSuccessful) {
                    setMedicineListStatus(2, response.body())
                    return
                }
                setMedicineListStatus(3)
            }

            override fun onFailure(call: Call<MedicineListResponse>, t: Throwable) {
                setMedicineListStatus(3)
            }
        })

    }

    fun createMedicationReminder(context: Context) {

        if (!context.isNetworkAvailable()) {
            setCreateReminderStatus(4)
            return
        }

        setCreateReminderStatus(1)

        // The request needs a user id token, so the endpoint call is only built inside this
        // callback. A null token or a failed fetch ends in status 3.
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                if (idToken == null) {
                    setCreateReminderStatus(3)
                    return
                }

                val request = getCreateMedicationReminderRequest().apply {
                    this.idToken = idToken
                    if (isUpdate)
                        this.reminderId = updateReminderId
                }

                val call =
                    if (isUpdate) FendezaAuthApi.getInstance().service.updateMedicationReminder(
                        request
                    ) else
                        FendezaAuthApi.getInstance().service.createMedicationReminder(request)

                call.enqueue(object : Callback<CreateMedicationReminderResponse> {
                    override fun onResponse(
                        call: Call<CreateMedicationReminderResponse>,
                        response: Response<CreateMedicationReminderResponse>
                    ) {
                        // Success needs both an HTTP 2xx reply and a body status of 1. Anything
                        // else, including a missing body, becomes 3.
                        if (response.isSuccessful && response.body()?.status == 1) {
                            setCreateReminderStatus(2, response.body())
                            return
                        }
                        setCreateReminderStatus(3)
                    }

                    override fun onFailure(
                        call: Call<CreateMedicationReminderResponse>,
                        t: Throwable
                    ) {
                        setCreateReminderStatus(3)
                    }
                })
            }

            override fun failure(exception: java.lang.Exception?) {
                setCreateReminderStatus(3)
            }
        })

    }

}
