/*
 * Shows a sign-in prompt before symptom tracking, monitor setup or journey screens, then sends the
 * user on once login succeeds. onCreate reads the flow type and boolean extras from the launching
 * intent and picks the explanation text. Both buttons go through onClick, which starts
 * LoginActivity with a request code chosen from the flow type. onActivityResult matches that code:
 * symptom logins open the requested tracking screen, journey logins open monitor search, and
 * monitor logins start a second activity whose result is passed back to this screen's caller.
 */
package `in`.fendeza.ui.tracksymptom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import `in`.fendeza.R
import `in`.fendeza.ui.AddDeviceByIDActivity
import `in`.fendeza.ui.auth.LoginActivity
import `in`.fendeza.ui.common.CustomizableButton
import `in`.fendeza.ui.configuration.MonitorConfigurationActivity
import `in`.fendeza.ui.inhalerreminder.InhalerReminderDetailActivity
import `in`.fendeza.ui.monitorflow.AddMonitorActivity
import `in`.fendeza.ui.pftreport.EditPFTReportActivity
import `in`.fendeza.ui.pictureflow.SearchMonitorActivity
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.FirebaseAnalyticsLogger

class TrackSymptomLoginActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Both buttons open LoginActivity, and only the register button adds extra_sign_in_key=false.
     * The request code comes from loginFlowType, so a null flow type, FLOW_CONFIGURE_ENERGY_LOGIN
     * or any unlisted value starts nothing and the tap has no effect.
     */
    override fun onClick(v: View?) {
        val intent = Intent(this, LoginActivity::class.java)
        if (v != null) {
            when (v.id) {
                R.id.btn_register -> {
                    intent.putExtra("extra_sign_in_key", false)
                }
            }
        }
        loginFlowType?.let {
            if (it == FLOW_TRACK_SYMPTOM_LOGIN) {
                startActivityForResult(intent, TrackSymptomActivity.SYMPTOM_LOGIN)
            } else if (it == FLOW_START_JOURNEY_LOGIN) {
                startActivityForResult(intent, JOURNEY_LOGIN)
            } else if (it == FLOW_ADD_MONITOR_LOGIN || it == FLOW_ADD_ENERGY_METER_LOGIN || it == FLOW_ADD_MONITOR_BY_ID_LOGIN || it == FLOW_CONFIGURE_MONITOR_LOGIN) {
                startActivityForResult(intent, MONITOR_LOGIN)
            }
        }
    }

    companion object {
        val LOGIN_FLOW_TYPE = "LOGIN_FLOW_TYPE"
        val FLOW_TRACK_SYMPTOM_LOGIN = "FLOW_TRACK_SYMPTOM_LOGIN"
        val FLOW_ADD_MONITOR_LOGIN = "FLOW_ADD_MONITOR_LOGIN"
        val FLOW_START_JOURNEY_LOGIN = "FLOW_START_JOURNEY_LOGIN"
        val FLOW_ADD_ENERGY_METER_LOGIN = "FLOW_ADD_ENERGY_METER_LOGIN"
        val FLOW_ADD_MONITOR_BY_ID_LOGIN = "FLOW_ADD_MONITOR_BY_ID_LOGIN"
        val FLOW_CONFIGURE_MONITOR_LOGIN = "FLOW_CONFIGURE_MONITOR_LOGIN"
        val FLOW_CONFIGURE_ENERGY_LOGIN = "FLOW_CONFIGURE_ENERGY_LOGIN"
        /**
         * Request codes for startActivityForResult. onActivityResult branches on the code alone,
         * so these must differ from TrackSymptomActivity.SYMPTOM_LOGIN and from 145, 100 and 200.
         */
        val MONITOR_LOGIN = 905
        val JOURNEY_LOGIN = 9066
    }

    /**
     * Set in onCreate from the launching intent and read again in onClick and onActivityResult; it
     * is null when the caller passed no flow type.
     */
    private var loginFlowType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        setContentView(R.layout.activity_track_symptom_login)

        // These flags are checked after the flow type, so either one replaces any monitor text;
        // PFT wins if both are true.
        val isForPft = intent.getBooleanExtra(TrackSymptomFirstActivity.OPEN_PFT_REPORT, false)
        val isForMedication = intent.getBooleanExtra(TrackSymptomFirstActivity.OPEN_MEDICATION_REMINDER, false)

        val tvExplaination = findViewById<TextView>(R.id.tv_login_explaination)
        loginFlowType = intent.getStringExtra(LOGIN_FLOW_TYPE)
        loginFlowType?.let {
            if (it == FLOW_ADD_MONITOR_LOGIN || loginFlowType == FLOW_ADD_ENERGY_METER_LOGIN || loginFlowType == FLOW_ADD_MONITOR_BY_ID_LOGIN) {
                tvExplaination.text = "We request you to login before adding your Nimbus monitor. This helps us ensure that you can access your Nimbus monitors from any phone and all your settings are saved properly"
            }
            if (it == FLOW_CONFIGURE_MONITOR_LOGIN || loginFlowType == FLOW_CONFIGURE_MONITOR_LOGIN) {
                tvExplaination.text = "We request you to login before adding your Nimbus monitor. This helps us ensure that you can access your Nimbus monitors from any phone and all your settings are saved properly"
            }
        }
        if (isForPft) {
            tvExplaination.text = "To help you securely access your historic PFT reports and understand your lung function trends over time, we will need you to sign in."
        } else if (isForMedication) {
            tvExplaination.text = "To save your inhaler reminders and ensure you get timely reminders for medication, we will need you to sign in."
        }
        findViewById<CustomizableButton>(R.id.btn_register).setOnClickListener(this)
        // Both views share onClick, which tells them apart by view id.
        findViewById<TextView>(R.id.tv_login).setOnClickListener(this)
    }

    /**
     * A login result other than RESULT_OK leaves this screen open. Only the follow-up codes 145,
     * 100 and 200 finish it on every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == JOURNEY_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                FirebaseAnalyticsLogger.logActionEvent(this,"StartJourneyAction")
                FirebaseAnalyticsLogger.logActionEvent(this,"JourneyStartFromPlusAction")
                startActivity(Intent(this, SearchMonitorActivity::class.java).putExtra("HOME_PLUS_JOURNEY_FLOW", true))
                finish()
            }
        } else if (requestCode == TrackSymptomActivity.SYMPTOM_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                // These flags come from this activity's own launching intent, not from the login
                // result data. They are checked in the order PEF, symptom details, PFT,
                // medication; for example, with OPEN_TRACK_PEF and OPEN_PFT_REPORT both true,
                // TrackPEFActivity opens.
                val isForSymptomDetails = intent.getBooleanExtra(TrackSymptomFirstActivity.OPEN_SYMPTOM_DETAILS, false)
                val isForPef = intent.getBooleanExtra(TrackSymptomFirstActivity.OPEN_TRACK_PEF, false)
                val isForPft = intent.getBooleanExtra(TrackSymptomFirstActivity.OPEN_PFT_REPORT, false)
                val isForMedication = intent.getBooleanExtra(TrackSymptomFirstActivity.OPEN_MEDICATION_REMINDER, false)

                val nextIntent: Intent?

                nextIntent = if (isForPef) {
                    Intent(this, TrackPEFActivity::class.java)
                } else if (isForSymptomDetails) {
                    Intent(this, SymptomDetailActivity::class.java)
                } else if (isForPft) {
                    Intent(this, EditPFTReportActivity::class.java)
                } else if (isForMedication) {
                    Intent(this, InhalerReminderDetailActivity::class.java)
                } else {
                    Intent(this, TrackSymptomActivity::class.java)
                }
                // REMINDER_IS_DAILY goes only to the default TrackSymptomActivity target and
                // defaults to true when the caller did not set it.
                if (!isForPft && !isForPef && !isForSymptomDetails && !isForMedication) {
                    nextIntent.putExtra("REMINDER_IS_DAILY", intent.getBooleanExtra("REMINDER_IS_DAILY", true))
                }
                // If the caller omitted the patient extras, the next screen receives null for
                // them.
                nextIntent.putExtra("PATIENT_NAME", intent.getStringExtra("PATIENT_NAME"))
                nextIntent.putExtra("PATIENT_ID", intent.getStringExtra("PATIENT_ID"))
                nextIntent.putExtra(TrackSymptomFirstActivity.OPEN_CREATE_MEDICATION_REMINDER, intent.getBooleanExtra(TrackSymptomFirstActivity.OPEN_CREATE_MEDICATION_REMINDER, false))
                startActivity(nextIntent)
                // Finishing removes the login prompt, so Back from the next screen does not return
                // to it.
                finish()
            }
        } else if (requestCode == MONITOR_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                loginFlowType?.let {
                    // Each monitor flow starts its destination here; codes 145, 100 and 200 send
                    // that activity's result to the last branch.
                    if (it == FLOW_ADD_MONITOR_LOGIN) {
                        val addMonitorIntent = Intent(this, AddMonitorActivity::class.java).putExtra("ADD_TYPE", "TYPE_MONITOR")
                        startActivityForResult(addMonitorIntent, 145)
                    } else if (it == FLOW_ADD_ENERGY_METER_LOGIN) {
                        val addEnergyMeterIntent = Intent(this, AddMonitorActivity::class.java).putExtra("ADD_TYPE", "TYPE_ENERGY_METER")
                        startActivityForResult(addEnergyMeterIntent, 145)
                    } else if (it == FLOW_ADD_MONITOR_BY_ID_LOGIN) {
                        startActivityForResult(Intent(this, AddDeviceByIDActivity::class.java), 100)
                    } else if (it == FLOW_CONFIGURE_MONITOR_LOGIN) {
                        startActivityForResult(Intent(this, MonitorConfigurationActivity::class.java), 200)
                    }
                }

            }
        } else if (requestCode == 145 || requestCode == 100 || requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                finish()
            }
        }
    }

}
