package `in`.fendeza.ui.devicedetail.journey

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.fendeza.R
import `in`.fendeza.databinding.ActivityStartJourneyFirstBinding

/**
 * A GPS device with no journey yet: the journey is started first (named on the journey screen,
 * created on the server there), so this hands its extras on to JourneyActivity.
 */
class StartJourneyFirstActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityStartJourneyFirstBinding>(this, R.layout.activity_start_journey_first)
        startActivity(Intent(this, JourneyActivity::class.java).putExtras(intent))
        finish()
    }
}
