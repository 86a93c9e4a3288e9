/*
 * Routing screen that receives a VersionControlResponse and decides whether the user must update,
 * may update, or can go on. With no response, or when is_latest_version is true, handleNoUpdate
 * moves on at once. A forced update hides the skip button. An optional update lets the user skip
 * and records the skipped version in PreferencesManager. The update button opens the store
 * listing.
 */
package `in`.fendeza.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import `in`.fendeza.R
import `in`.fendeza.api.model.VersionControlResponse
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.common.CustomizableButton
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.fux.FirstUserExperienceActivity
import `in`.fendeza.utils.adjustFontScale

class AppUpdateActivity :  AppCompatActivity() {

    var versionControlResponse: VersionControlResponse ? = null

    companion object {
        /**
         * Intent extra key under which the caller passes the VersionControlResponse.
         */
        val VERSION_RESPONSE = "VERSION_RESPONSE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, this.resources.configuration)
        setContentView(R.layout.activity_app_update)
        versionControlResponse = intent.getParcelableExtra(VERSION_RESPONSE)
        // A missing extra is treated the same as being on the latest version.
        if (versionControlResponse == null || versionControlResponse?.is_latest_version==true)
        {
            handleNoUpdate()
        }
        else {
            val txt_update_explanation: TextView = findViewById(R.id.tv_update_explaination)
            val txt_skip: TextView = findViewById(R.id.btn_skip)
            val txt_update: CustomizableButton = findViewById(R.id.tv_update)
            // A forced update removes the skip option, so the update button is the only action on
            // screen.
            if(versionControlResponse?.force_update==true)
            {
                txt_skip.visibility=View.GONE
                txt_update_explanation.text = "Some of the functionality in the current version of your app is no " +
                        "longer supported. You will need to upgrade to latest version of the Fendeza app to continue to use the app. We apologize for the inconvenience."
            }
            else
            {
                txt_update_explanation.text = "Upgrade to the latest version of the Fendeza app to enjoy the latest features and improvements."
            }
            // Non-empty server text replaces the default explanation. When update_text is null,
            // isEmpty() gives null, which is not false, so the default text stays.
            if(versionControlResponse?.update_text?.isEmpty()==false)
            {
                txt_update_explanation.text= versionControlResponse?.update_text
            }
            txt_skip.setOnClickListener {
                // Saves latest_version under SKIPPED_UPDATE_VERSION and then continues as if no
                // update were needed.
                PreferencesManager.putString(PreferencesManager.SKIPPED_UPDATE_VERSION,versionControlResponse?.latest_version)
                handleNoUpdate()
            }
            txt_update.setOnClickListener {
                // The market: URI needs a store app to handle it. If none exists,
                // ActivityNotFoundException falls back to the web listing.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.fendeza")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.fendeza")))
                }
            }
        }
    }

    /**
     * Goes to FirstUserExperienceActivity on the first run and to DashboardActivity otherwise. In
     * both cases this screen finishes, so Back does not return here.
     */
    private fun handleNoUpdate() {
        if (PreferencesManager.isFirstRun()) {
            startActivity(Intent(this, FirstUserExperienceActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }
    }
}
