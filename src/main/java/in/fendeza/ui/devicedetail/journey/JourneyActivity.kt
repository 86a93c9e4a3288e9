/*
 * Copies the launching intent into an activity-scoped JourneyViewModel, then puts one journey
 * fragment into the container. The intent supplies the device, the GPS flag, the completion,
 * tracking and dialog flags, the network state and, for a server journey, its id, zone and UTC
 * start and end times. The view model is filled on every creation, but the fragment is chosen only
 * on a fresh start, because a recreated activity gets its fragment back from the fragment manager.
 * For a phone-location journey that is not completed, the choice waits for the first
 * currentJourney value.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.data.database.entity.Journey
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.provideRepository
import org.joda.time.DateTimeZone

/**
 * Hosts the journey screens in R.id.fragment_container: the name screen for a new journey, the
 * phone-location map (live or completed) or the GPS-device map for a journey the server knows.
 */
class JourneyActivity : AppCompatActivity() {

    companion object {
        /** A journey time read in the journey's zone [tz], written in UTC (JOURNEY_TIME_FORMAT). */
        @JvmStatic
        fun toUTCDateString(time: String?, tz: String): String {
            // An unknown zone id makes forID throw IllegalArgumentException, and the phone's
            // default zone is used instead.
            val zone = try {
                DateTimeZone.forID(tz)
            } catch (e: IllegalArgumentException) {
                DateTimeZone.getDefault()
            }
            // A missing or unparseable time gives an empty string. A time of 10:30 read in a zone
            // at UTC+05:30 is written as 05:00.
            val dateTime = TimeUtils.getBetterDateTime(time, JOURNEY_TIME_FORMAT, zone) ?: return ""
            return TimeUtils.getCurrentFormattedTime(dateTime.withZone(DateTimeZone.UTC), JOURNEY_TIME_FORMAT)
        }
    }

    private lateinit var journeyViewModel: JourneyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_journey)
        journeyViewModel = ViewModelProvider(this, JourneyViewmodelFactory(provideRepository(applicationContext)))
            .get(JourneyViewModel::class.java)
        val deviceId = intent.getStringExtra("extra_device_id")
        val journeyName = intent.getStringExtra("EXTRA_JOURNEY_NAME")
        val isGps = intent.getBooleanExtra("extra_gps_only_journey", false)
        // These values are set before any fragment is added, so the fragments can read them as
        // soon as they start.
        journeyViewModel.deviceId.value = deviceId
        journeyViewModel.isGPSJourney.value = isGps
        journeyViewModel.isJourneyCompleted = intent.getBooleanExtra("EXTRA_IS_JOURNEY_COMPLETED", false)
        journeyViewModel.isNearbyTracking = intent.getBooleanExtra("EXTRA_NEARBY_TRACKING", false)
        journeyViewModel.shownDownloadDialogOnStart = intent.getBooleanExtra("EXTRA_SHOW_DOWNLOAD_DIALOG", false)
        journeyViewModel.internetAvailable.value = isNetworkAvailable(this)
        val journeyId = intent.getStringExtra("extra_journey_id")
        if (!journeyId.isNullOrEmpty()) {
            // A missing or empty zone extra falls back to the phone's zone.
            val tz = intent.getStringExtra("EXTRA_JOURNEY_TIMEZONE").takeUnless { it.isNullOrEmpty() }
                ?: TimeUtils.getPhoneTimeZone()
            journeyViewModel.gpsJourneyId.value = journeyId
            journeyViewModel.gpsJourneyTimeZone.value = tz
            journeyViewModel.gpsJourneyStartTime.value = toUTCDateString(intent.getStringExtra("extra_journey_start_time"), tz)
            // The end time is set only when the intent has one, so a journey still running keeps a
            // null end.
            intent.getStringExtra("extra_journey_end_time")?.let {
                journeyViewModel.gpsJourneyEndTime.value = toUTCDateString(it, tz)
            }
        }
        // After recreation the fragment manager restores the shown fragment, so adding another
        // would stack a second copy.
        if (savedInstanceState != null) return
        when {
            isGps && !journeyId.isNullOrEmpty() -> show(MapGpsJourneyFragment.newInstance(journeyName))
            isGps -> show(JourneyIntroFragment.newInstance(true))
            journeyViewModel.isJourneyCompleted -> show(MapJourneyFragment.newInstance(journeyName))
            // A phone-location journey still being tracked is shown; otherwise a new one is named.
            else -> journeyViewModel.currentJourney.observe(this, object : Observer<Journey?> {
                override fun onChanged(value: Journey?) {
                    journeyViewModel.currentJourney.removeObserver(this)
                    show(
                        if (value != null) MapJourneyFragment.newInstance(value.name)
                        else JourneyIntroFragment.newInstance(false)
                    )
                }
            })
        }
    }

    private fun show(fragment: Fragment) {
        // replace leaves exactly one fragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
