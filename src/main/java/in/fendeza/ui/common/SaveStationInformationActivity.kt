/*
 * Shows an information screen about saving a station. Back just closes it. The save button stores
 * false under IS_SAVE_STATION_FIRST_TIME, opens StationFlowActivity, and closes this screen.
 */
package `in`.fendeza.ui.common

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import `in`.fendeza.R
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.utils.adjustFontScale

/**
 * Save Station Information Activity Screen
 **/
class SaveStationInformationActivity : AppCompatActivity() {

    companion object {
        /**
         * Preferences key; it is written as false once the user taps save.
         */
        const val IS_SAVE_STATION_FIRST_TIME = "IS_SAVE_STATION_FIRST_TIME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        setContentView(R.layout.activity_save_station_information)
        //closing Save station Information screen on Back Button Click
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        //opening Station flow screen on Save station Button Click
        findViewById<CustomizableButton>(R.id.btn_save_station).setOnClickListener {
            PreferencesManager.putBoolean(IS_SAVE_STATION_FIRST_TIME, false)
            val stationFlowIntent= Intent(this,StationFlowActivity::class.java)
            // FLAG_ACTIVITY_FORWARD_RESULT passes this screen's result target on to
            // StationFlowActivity, so its result reaches whoever started this screen; finish()
            // then removes this screen from the back stack.
            stationFlowIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(stationFlowIntent)
            finish()
        }
    }
}
