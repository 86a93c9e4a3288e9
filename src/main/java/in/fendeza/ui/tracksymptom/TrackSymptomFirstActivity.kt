/*
 * Shows an intro screen for one of several health-tracking flows, then sends the user on to that
 * flow or to login first. Boolean Intent extras set by the caller choose both the intro text and
 * the next screen, and the screen reads them in two places: once in onCreate to fill in the text,
 * and again when Next is tapped. Whether the user is signed in is checked only at tap time.
 * Signed-in users go straight to the destination screen, while others go to
 * TrackSymptomLoginActivity with every flag copied across, so the login screen gets the same
 * choice.
 */
package `in`.fendeza.ui.tracksymptom

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.firebase.auth.FirebaseAuth

import `in`.fendeza.R
import `in`.fendeza.databinding.ActivityTrackSymptomFirstBinding
import `in`.fendeza.ui.inhalerreminder.InhalerReminderDetailActivity
import `in`.fendeza.ui.pftreport.EditPFTReportActivity
import `in`.fendeza.utils.adjustFontScale

class TrackSymptomFirstActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTrackSymptomFirstBinding

    /**
     * Intent extra names shared with other screens; onCreate reads the OPEN_* flags and passes
     * them on to the next screen.
     */
    companion object {
        val IS_FIRST_TIME = "IS_FIRST_TIME"
        val IS_PFT_FIRST_TIME = "IS_PFT_FIRST_TIME"
        val IS_INHALER_REMINDER_FIRST_TIME = "IS_INHALER_REMINDER_FIRST_TIME"
        val OPEN_SYMPTOM_DETAILS = "OPEN_SYMPTOM_DETAILS"
        val OPEN_TRACK_PEF = "OPEN_TRACK_PEF"
        val OPEN_PFT_REPORT = "OPEN_PFT_REPORT"

        val OPEN_MEDICATION_REMINDER = "OPEN_MEDICATION_REMINDER"

        val OPEN_CREATE_MEDICATION_REMINDER = "OPEN_CREATE_MEDICATION_REMINDER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track_symptom_first)

        // A missing extra counts as false, so if no flag is set the layout's own default text
        // stays in place.
        val openPftReport = intent.getBooleanExtra(OPEN_PFT_REPORT, false)
        val openMedicationReminder = intent.getBooleanExtra(OPEN_MEDICATION_REMINDER, false)
        val openCreateMedicationReminder = intent.getBooleanExtra(OPEN_CREATE_MEDICATION_REMINDER, false)

        // The PFT branch is checked first, so if both PFT and medication flags are set, the PFT
        // text is shown.
        if (openPftReport){
            binding.tvHealthTrackerLbl.text = "PFT Assessment"
            binding.tvTrackSymptomLbl.text = "Do you or someone in your family suffer from Asthma or COPD?"
            binding.tvJourneyIntroLbl1.text = "Upload your PFT(pulmonary function test) report and get an assessment of your airway and lung health."
            binding.tvJourneyIntroLbl2.text = "Track trends of your airway and lung health over a  period of time by uploading your historic PFT reports."
            binding.tvJourneyIntroLbl3.text = "Keep a copy of all your pft reports in one place."
            binding.ivMascotTrackSymptom.setImageDrawable(
                VectorDrawableCompat.create(resources,
                    R.drawable.ic_lung_1, null))

        } else if (openMedicationReminder){
            binding.tvHealthTrackerLbl.text = "Set Inhaler reminders"
            binding.tvTrackSymptomLbl.text = "Do you or someone in your family suffer from Asthma or COPD? Do you often forget to take your inhalers on time? "
            binding.tvJourneyIntroLbl1.text = "Did you know that the leading cause of asthma attacks and COPD exacerbations is lack of adherence to prescribed inhalers."
            binding.tvJourneyIntroLbl2.text = "Set up reminders for your medications so that you never forget take to take your inhaler on time!"
            // The reminder intro has only two points, so the third label and its bullet are hidden
            // together.
            binding.tvJourneyIntroLbl3.visibility = View.GONE
            binding.tvJourneyIntroPoint3.visibility = View.GONE

        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<AppCompatButton>(R.id.btn_next).setOnClickListener {
            // Sign-in is checked when the button is tapped rather than in onCreate, so the current
            // state at that moment decides the route.
            val currentUser = FirebaseAuth.getInstance().currentUser

            // These two flags are read only here and never change the intro text.
            val openSymptomDetails = intent.getBooleanExtra(OPEN_SYMPTOM_DETAILS, false)
            val openTrackPef = intent.getBooleanExtra(OPEN_TRACK_PEF, false)
            if (currentUser != null) {


                // The destination is picked in a fixed order: PEF, symptom details, PFT,
                // medication reminder, and TrackSymptomActivity when none is set. For example,
                // with both OPEN_TRACK_PEF and OPEN_PFT_REPORT true, the screen shows PFT text but
                // opens TrackPEFActivity.
                val nextIntent = Intent(this, if (openTrackPef) TrackPEFActivity::class.java else if (openSymptomDetails) SymptomDetailActivity::class.java else if (openPftReport) EditPFTReportActivity::class.java else if (openMedicationReminder) InhalerReminderDetailActivity::class.java else TrackSymptomActivity::class.java)
                // REMINDER_IS_DAILY is passed on only on the default path and is true when the
                // caller did not set it.
                if (!openTrackPef && !openSymptomDetails && !openPftReport && !openMedicationReminder) {
                    nextIntent.putExtra("REMINDER_IS_DAILY", intent.getBooleanExtra("REMINDER_IS_DAILY", true))
                }
                nextIntent.putExtra("PATIENT_NAME", intent.getStringExtra("PATIENT_NAME"))
                nextIntent.putExtra("PATIENT_ID", intent.getStringExtra("PATIENT_ID"))
                // The create-reminder flag is passed on whichever destination was chosen.
                nextIntent.putExtra(OPEN_CREATE_MEDICATION_REMINDER, openCreateMedicationReminder)
                startActivity(nextIntent)
            } else {
                // Not signed in: go through login first, carrying the requested flow along
                val loginIntent = Intent(this, TrackSymptomLoginActivity::class.java)
                loginIntent.putExtra(OPEN_SYMPTOM_DETAILS, openSymptomDetails)
                loginIntent.putExtra(OPEN_TRACK_PEF, openTrackPef)
                loginIntent.putExtra(OPEN_PFT_REPORT, openPftReport)
                loginIntent.putExtra(OPEN_MEDICATION_REMINDER, openMedicationReminder)
                loginIntent.putExtra(OPEN_CREATE_MEDICATION_REMINDER, openCreateMedicationReminder)
                // The flow type tells the login screen which flow it was opened from.
                loginIntent.putExtra(TrackSymptomLoginActivity.LOGIN_FLOW_TYPE, TrackSymptomLoginActivity.FLOW_TRACK_SYMPTOM_LOGIN)
                if (!openTrackPef && !openSymptomDetails &&  !openPftReport && !openMedicationReminder) {

                    loginIntent.putExtra("REMINDER_IS_DAILY", intent.getBooleanExtra("REMINDER_IS_DAILY", true))
                }
                loginIntent.putExtra("PATIENT_NAME", intent.getStringExtra("PATIENT_NAME"))
                loginIntent.putExtra("PATIENT_ID", intent.getStringExtra("PATIENT_ID"))
                startActivity(loginIntent)
            }
            // Finishing after either start removes this intro, so pressing back on the next screen
            // does not return here.
            finish()
        }
    }
}
