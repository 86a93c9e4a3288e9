/*
 * Screen for adding or editing a patient: its body is an AddUserFragment placed in the fragment
 * container, and a PATIENT_DATA extra turns on the delete icon. Delete opens a DeletePatientDialog
 * with two choices. One deletes the patient directly. The other opens an email dialog, mails the
 * data for currentSelection, and on success goes on to deletePatient. Both network paths follow
 * the same order: check connectivity, show progressBar, fetch an id token through SyncUtils, then
 * enqueue a Retrofit call. Any failure along the way ends in serverErrorDialog. A successful
 * delete returns RESULT_OK with IS_PATIENT_DELETED to the caller and finishes.
 */
package `in`.fendeza.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.api.model.MailSymptomDataRequest
import `in`.fendeza.databinding.DialogTrackSymptomMailDataBinding
import `in`.fendeza.ui.tracksymptom.AddUserFragment
import `in`.fendeza.ui.tracksymptom.DeletePatientDialog
import `in`.fendeza.ui.tracksymptom.PatientData
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.serverErrorDialog
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import android.widget.Toast

class AddPatientActivity : AppCompatActivity() {

    /**
     * Shared by mailData and deletePatient; it is shown before the token fetch and dismissed on
     * each exit path that follows.
     */
    lateinit var progressBar: ProgressBarDialog
    private lateinit var viewModel: PatientViewModel
    /**
     * The pattern gives a two-digit day and month and a four-digit year, separated by dashes. The
     * same formatted string goes into the email dialog subtitle and into the mail request.
     */
    private val sdf = SimpleDateFormat("dd-MM-yyyy")
    /**
     * Set at construction to midnight of the current day in the default time zone, using Joda's
     * withTimeAtStartOfDay.
     */
    var currentSelection: Date = DateTime.now().withTimeAtStartOfDay().toDate()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, this.resources.configuration)
        setContentView(R.layout.activity_add_patient)
        viewModel = ViewModelProvider(this).get(PatientViewModel::class.java)
        progressBar = ProgressBarDialog(this)
        // Stored on the view model obtained with this activity as owner. It is null when the
        // intent has no PATIENT_DATA extra, and that case hides the delete icon.
        viewModel.editPatientData = intent.getParcelableExtra("PATIENT_DATA")
        val ivDelete = findViewById<ImageView>(R.id.iv_delete)
        if (viewModel.editPatientData == null) {
            ivDelete.visibility = View.GONE
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Reads editPatientData when clicked, so it uses whatever value the view model holds at
        // that moment.
        ivDelete.setOnClickListener {
            if (viewModel.editPatientData != null) {
                showDeleteDialog(viewModel.editPatientData!!.name, viewModel.editPatientData!!.patientId)
            }
        }
        replaceFragment(AddUserFragment())
    }

    /**
     * commitAllowingStateLoss does not throw if the activity state is already saved, but the
     * transaction may then be lost on state restore.
     */
    private fun replaceFragment(fragment: Fragment){
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
    }

    /**
     * Sends the dialog's two choices to deletePatient directly or to showEmailDialog with
     * isDeleteRequest set to true.
     */
    private fun showDeleteDialog(patientName: String, patientId: String) {
        val dialog = DeletePatientDialog(this, true, patientName,
                object : DeletePatientDialog.DeletePatientListener {
                    override fun onDeleteClick() {
                        deletePatient(patientId)
                    }

                    override fun onEmailThenDeleteClick() {
                        showEmailDialog(true, patientId)
                    }
                }
        )
        dialog.show()
    }


    /**
     * Builds a full-width dialog that asks for an email address; isDeleteRequest is passed
     * unchanged to mailData.
     */
    private fun showEmailDialog(isDeleteRequest: Boolean, patientId: String) {
        val emailDialog = Dialog(this)
        val binding = DataBindingUtil.inflate<DialogTrackSymptomMailDataBinding>(
                layoutInflater, R.layout.dialog_track_symptom_mail_data, null, false
        )

        // Android requires requestFeature before setContentView, so this call must stay above the
        // content being set.
        emailDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        emailDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // InsetDrawable takes its inset in pixels, so the transparent background pads each side by
        // 8 px.
        val insetBackgroundDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 8)
        emailDialog.window?.setBackgroundDrawable(insetBackgroundDrawable)
        emailDialog.setContentView(binding.root)

        binding.dialogSubtitle.text = "We will email data in excel form to the email address below for ${sdf.format(currentSelection)}"
        // A valid address starts mailData and closes the dialog. An invalid one shows the error on
        // the input layout and leaves the dialog open for another try.
        binding.submitButton.setOnClickListener {
            val email = binding.tietEmail.text
            if (Utils.isValidEmail(email)) {
                mailData(email.toString(), isDeleteRequest, patientId)
                emailDialog.dismiss()
            } else {
                binding.tilEmail.error = getString(R.string.wrong_email)
            }
        }

        binding.cancelButton.setOnClickListener { emailDialog.dismiss() }

        emailDialog.show()
    }

    /**
     * When offline it shows the error dialog without the progress indicator. Otherwise it fetches
     * a token and posts a MailSymptomDataRequest for the date in currentSelection.
     */
    private fun mailData(email: String, deletePatient: Boolean, patientId: String?) {
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        progressBar.show()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun failure(exception: Exception) {
                progressBar.dismiss()
                serverErrorDialog(this@AddPatientActivity)
            }

            override fun success(idToken: String?) {
                // A null patientId or a null token never reaches the API; the progress indicator
                // is closed and an error is shown instead.
                if (patientId != null && idToken != null) {
                    val request = MailSymptomDataRequest(idToken, patientId, email, sdf.format(currentSelection))
                    FendezaAuthApi.getInstance().service.mailSymptomData(request).enqueue(object : Callback<APIResponseV2> {
                        override fun onFailure(call: Call<APIResponseV2>, t: Throwable) {
                            progressBar.dismiss()
                            serverErrorDialog(this@AddPatientActivity)
                        }

                        override fun onResponse(call: Call<APIResponseV2>, response: Response<APIResponseV2>) {
                            progressBar.dismiss()
                            if (response.isSuccessful) {
                                val body = response.body()
                                // Success needs both an HTTP success and a body status of 200. Any
                                // other result falls through to serverErrorDialog below.
                                if (body != null && body.status == 200) {
                                    Toast.makeText(this@AddPatientActivity, "Mail success", Toast.LENGTH_SHORT).show()
                                    // The email-then-delete flow removes the patient once the mail went out
                                    if (deletePatient) {
                                        // deletePatient shows the progress indicator again and
                                        // fetches a new token for its own request.
                                        deletePatient(patientId)
                                    }
                                    return
                                }
                            }
                            serverErrorDialog(this@AddPatientActivity)
                        }
                    })
                } else {
                    progressBar.dismiss()
                    serverErrorDialog(this@AddPatientActivity)
                }
            }
        })
    }

    /**
     * Deletes one patient and, on success, returns RESULT_OK to the caller and closes this screen.
     */
    private fun deletePatient(patientId: String) {
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        progressBar.show()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun failure(exception: Exception) {
                progressBar.dismiss()
                serverErrorDialog(this@AddPatientActivity)
            }

            override fun success(idToken: String?) {
                if (idToken != null && patientId != null) {
                    // The body is a map holding the token and a single-element patientIds list,
                    // for example patientIds = [patientId].
                    val request = hashMapOf<String, Any>("idToken" to idToken, "patientIds" to arrayListOf(patientId))
                    FendezaAuthApi.getInstance().service.deletePatient(request).enqueue(object : Callback<APIResponseV2> {
                        override fun onFailure(call: Call<APIResponseV2>, t: Throwable) {
                            progressBar.dismiss()
                            serverErrorDialog(this@AddPatientActivity)
                        }

                        override fun onResponse(call: Call<APIResponseV2>, response: Response<APIResponseV2>) {
                            // If the activity is already finishing, the response is ignored and no
                            // dialog is touched.
                            if (isFinishing) return
                            progressBar.dismiss()
                            if (response.isSuccessful) {
                                val body = response.body()
                                if (body != null && body.status == 200) {
                                    // The caller receives IS_PATIENT_DELETED = true in the result
                                    // intent.
                                    val intent = Intent()
                                    intent.putExtra("IS_PATIENT_DELETED", true)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                    return
                                }
                            }
                            serverErrorDialog(this@AddPatientActivity)
                        }

                    })
                } else {
                    progressBar.dismiss()
                    serverErrorDialog(this@AddPatientActivity)
                }
            }
        })

    }
}
