/*
 * Picks the patient list for the PFT upload screen. If the intent carries a list, that list is
 * used as it is; otherwise getPatientsData fetches an id token and then all of the user's patients
 * from the server. showUpload stores the list in the activity-scoped PFTReportViewModel and
 * settles the current patient before it shows the upload fragment. If the server returns no
 * patients, AddUserFragment is shown instead. After that fragment saves a patient, it calls
 * onUserCreatedSuccessfully, which runs the fetch again.
 */
package `in`.fendeza.ui.pftreport

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.PatientListReponse
import `in`.fendeza.ui.tracksymptom.AddUserFragment
import `in`.fendeza.ui.tracksymptom.OnAddUserListener
import `in`.fendeza.ui.tracksymptom.PatientData
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.serverErrorDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosts UploadPFTReportFragment: loads the user's patients into the shared PFTReportViewModel
 * (or takes PATIENT_LIST from the intent), then shows the upload screen.
 */
class UploadPFTReportActivity : AppCompatActivity(), OnAddUserListener {
    /**
     * Scoped to this activity, so AddUserFragment gets this same instance when it asks its host
     * activity for a PFTReportViewModel.
     */
    private lateinit var viewModel: PFTReportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        setContentView(R.layout.activity_upload_pft_report)
        viewModel = ViewModelProvider(this).get(PFTReportViewModel::class.java)
        findViewById<View>(R.id.iv_close).setOnClickListener { finish() }
        // Either extra may be missing; showUpload later overwrites both with the patient it
        // actually resolves.
        viewModel.currentPatientName = intent.getStringExtra("PATIENT_NAME")
        viewModel.currentPatientId = intent.getStringExtra("PATIENT_ID")
        val patients = intent.getParcelableArrayListExtra<PatientData>("PATIENT_LIST")
        // A null list and an empty list both fall back to the server fetch.
        if (patients.isNullOrEmpty()) getPatientsData() else showUpload(patients)
    }

    fun showProgress() {
        findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
    }

    fun hideProgress() {
        findViewById<View>(R.id.progress_bar).visibility = View.GONE
    }

    private fun showUpload(patients: ArrayList<PatientData>) {
        viewModel.setPatientList(patients)
        viewModel.patientIdList = patients
        // Tries the id first, then the name, then the first patient. The list is non-empty on both
        // call paths, so patients[0] exists.
        val current = viewModel.patientIdMap?.get(viewModel.currentPatientId)
            ?: viewModel.patientNameMap?.get(viewModel.currentPatientName) ?: patients[0]
        viewModel.currentPatientName = current.name
        viewModel.currentPatientId = current.patientId
        // commitAllowingStateLoss lets the swap go ahead even when it runs from a network callback
        // after the activity's state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, UploadPFTReportFragment())
            .commitAllowingStateLoss()
    }

    private fun getPatientsData() {
        // When offline, the dialog is shown with the true flag and no token fetch starts.
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        showProgress()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                // A null token ends the flow: the progress bar is hidden and an error dialog is
                // shown.
                if (idToken == null) {
                    hideProgress()
                    serverErrorDialog(this@UploadPFTReportActivity)
                    return
                }
                FendezaAuthApi.getInstance().service.getAllPatients(hashMapOf<String, Any>("idToken" to idToken))
                    .enqueue(object : Callback<PatientListReponse> {
                        override fun onFailure(call: Call<PatientListReponse>, t: Throwable) {
                            hideProgress()
                            serverErrorDialog(this@UploadPFTReportActivity)
                        }

                        override fun onResponse(call: Call<PatientListReponse>, response: Response<PatientListReponse>) {
                            // A response that arrives after finish() is ignored, and the progress
                            // bar and fragments are left as they are.
                            if (isFinishing) return
                            hideProgress()
                            val body = response.body()
                            // Requires both an HTTP success and a body status of 200. A missing
                            // body also fails the check, because body?.status is then null.
                            if (!response.isSuccessful || body?.status != 200) {
                                serverErrorDialog(this@UploadPFTReportActivity)
                            } else if (body.patients.isNullOrEmpty()) {
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.fragment_container, AddUserFragment())
                                    .commitAllowingStateLoss()
                            } else showUpload(body.patients)
                        }
                    })
            }

            override fun failure(exception: Exception?) {
                hideProgress()
                serverErrorDialog(this@UploadPFTReportActivity)
            }
        })
    }

    /**
     * AddUserFragment calls this after a save, once it has popped the back stack. The new fetch
     * picks up the new patient, so the list is no longer empty and the flow ends in showUpload.
     */
    override fun onUserCreatedSuccessfully() {
        getPatientsData()
    }
}
