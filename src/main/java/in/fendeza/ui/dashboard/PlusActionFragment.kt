/*
 * Shows the dashboard's plus-action panel: a section that slides up once it is laid out, a
 * greeting built from the signed-in Firebase user's display name, and a set of cards that each
 * open another screen. Most card clicks first read a stored first-time flag or the current
 * Firebase user, then open an intro screen, the target screen, or the login screen with a
 * flow-type extra. The monitor, energy meter, station and signed-out journey paths start their
 * screens from the hosting activity, so that activity receives the results. The greeting set in
 * onViewCreated is set again on every resume.
 */
package `in`.fendeza.ui.dashboard

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

import `in`.fendeza.R
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.databinding.FragmentPlusActionBinding
import `in`.fendeza.ui.common.SaveStationInformationActivity
import `in`.fendeza.ui.common.StationFlowActivity
import `in`.fendeza.ui.inhalerreminder.InhalerReminderDetailActivity
import `in`.fendeza.ui.monitorflow.AddMonitorActivity
import `in`.fendeza.ui.pftreport.EditPFTReportActivity
import `in`.fendeza.ui.pictureflow.SearchMonitorActivity
import `in`.fendeza.ui.pictureflow.SharePictureActivity
import `in`.fendeza.ui.tracksymptom.TrackPEFActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomFirstActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomLoginActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.showCustomPermissionPopup

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PlusActionFragment : Fragment() {
    /**
     * Assigned in onCreateView. Every later use, including the one in onResume, depends on that
     * call having run first. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPlusActionBinding
    /**
     * Passed to the coroutine launched in onViewCreated. Any exception thrown there reaches this
     * empty handler, so it is neither rethrown nor reported.
     */
    val handler = CoroutineExceptionHandler { _, _ ->

    }
    val REQUEST_IMAGE_CAPTURE = 1

    val REQUEST_CAMERA_PERMISSION = 1002
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout is not attached to container here. The fragment framework adds the returned
        // root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plus_action, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MainScope runs on the main thread. slideUp only registers a layout listener, so the
        // animation itself waits until the section has been measured.
        MainScope().launch(SupervisorJob() + handler) {
            slideUp(binding.clSection)
        }
        val auth = FirebaseAuth.getInstance()
        // currentUser is null when nobody is signed in. The safe call below therefore treats
        // "signed out" and "no display name" alike.
        val user: FirebaseUser? = auth.currentUser
        if (user?.displayName != null) {
            // A user without a display name gets the plain greeting. The <b>
            // tags are carried in the string as they stand.
            binding.message =
                "Hi <b>" + user.displayName + "</b>, \nwhat would you like to do today?"

        } else {
            binding.message = "Hello, \nwhat would you like to do today?"
        }
        // The second argument picks the add type: 0 for this card, 1 for the energy meter card
        // below.
        binding.clAddMonitor.setOnClickListener {
            onAddMonitorClick(it, 0)
        }
        binding.clAddEnergyMeter.setOnClickListener {
            onAddMonitorClick(it, 1)
        }
        binding.clAddStation.setOnClickListener {
            // The preference defaults to true, so a user with no stored value sees the information
            // screen first. Both branches start from the hosting activity with request code
            // STATION_CARD_INTENT, so the activity's onActivityResult gets the result, not this
            // fragment's.
            if (PreferencesManager.getBoolean("IS_SAVE_STATION_FIRST_TIME", true)) {
                val intent = Intent(context, SaveStationInformationActivity::class.java)
                requireActivity().startActivityForResult(
                    intent,
                    DashboardActivity.STATION_CARD_INTENT
                )
            } else {
                val intent = Intent(context, StationFlowActivity::class.java)
                requireActivity().startActivityForResult(
                    intent,
                    DashboardActivity.STATION_CARD_INTENT
                )
            }
        }
        binding.clStartJourney.setOnClickListener {
            onStartJourneyClick(it)
        }
        binding.ivTakePicture.setOnClickListener {
            onTakePictureClick(it)
        }
        // IS_FIRST_TIME defaults to true, so with no stored value the intro screen opens with
        // OPEN_SYMPTOM_DETAILS false. Once the flag is false, a signed-in user goes straight to
        // TrackSymptomActivity. A signed-out user gets the login screen.
        binding.clTrackSymptom.setOnClickListener {
            if (PreferencesManager.getBoolean(TrackSymptomFirstActivity.IS_FIRST_TIME, true)) {
                val intent = Intent(context, TrackSymptomFirstActivity::class.java)
                intent.putExtra(TrackSymptomFirstActivity.OPEN_SYMPTOM_DETAILS, false)
                startActivity(intent)
            } else {
                val auth = FirebaseAuth.getInstance()
                val currentUser: FirebaseUser? = auth.currentUser
                if (currentUser != null) {
                    val intent = Intent(context, TrackSymptomActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, TrackSymptomLoginActivity::class.java)
                    intent.putExtra(TrackSymptomFirstActivity.OPEN_SYMPTOM_DETAILS, false)
                    intent.putExtra(
                        TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                        TrackSymptomLoginActivity.FLOW_TRACK_SYMPTOM_LOGIN
                    )
                    startActivity(intent)
                }
            }
        }
        // This card reads the same IS_FIRST_TIME flag as the symptom card, so both show the intro
        // until that one flag changes. OPEN_TRACK_PEF is passed as true on both the intro and
        // login paths.
        binding.clTrackPef.setOnClickListener {
            if (PreferencesManager.getBoolean(TrackSymptomFirstActivity.IS_FIRST_TIME, true)) {
                val intent = Intent(context, TrackSymptomFirstActivity::class.java)
                intent.putExtra(TrackSymptomFirstActivity.OPEN_TRACK_PEF, true)
                startActivity(intent)
            } else {
                val auth = FirebaseAuth.getInstance()
                val currentUser: FirebaseUser? = auth.currentUser
                if (currentUser != null) {
                    val intent = Intent(context, TrackPEFActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, TrackSymptomLoginActivity::class.java)
                    intent.putExtra(TrackSymptomFirstActivity.OPEN_TRACK_PEF, true)
                    intent.putExtra(
                        TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                        TrackSymptomLoginActivity.FLOW_TRACK_SYMPTOM_LOGIN
                    )
                    startActivity(intent)
                }
            }
        }
        // Unlike the two cards above, this card has its own IS_PFT_FIRST_TIME flag. The other
        // track cards' state does not decide whether the PFT intro shows.
        binding.clPftReport.setOnClickListener {
            if (PreferencesManager.getBoolean(TrackSymptomFirstActivity.IS_PFT_FIRST_TIME, true)) {
                val intent = Intent(context, TrackSymptomFirstActivity::class.java)
                intent.putExtra(TrackSymptomFirstActivity.OPEN_PFT_REPORT, true)
                startActivity(intent)
            } else {
                val auth = FirebaseAuth.getInstance()
                val currentUser: FirebaseUser? = auth.currentUser
                if (currentUser != null) {
                    val intent = Intent(context, EditPFTReportActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, TrackSymptomLoginActivity::class.java)
                    intent.putExtra(TrackSymptomFirstActivity.OPEN_PFT_REPORT, true)
                    intent.putExtra(
                        TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                        TrackSymptomLoginActivity.FLOW_TRACK_SYMPTOM_LOGIN
                    )
                    startActivity(intent)
                }
            }
        }
        // The host activity's back handling runs before this card's screen is started. The new
        // screen is launched after that call returns.
        binding.clMedicationReminder.setOnClickListener {
            requireActivity().onBackPressed()
            // This flag defaults to false, unlike the other cards. With no stored value the intro
            // is skipped and the choice rests only on whether a user is signed in.
            if (PreferencesManager.getBoolean(TrackSymptomFirstActivity.IS_INHALER_REMINDER_FIRST_TIME, false)) {
                val intent = Intent(context, TrackSymptomFirstActivity::class.java)
                intent.putExtra(TrackSymptomFirstActivity.OPEN_MEDICATION_REMINDER, true)
                startActivity(intent)
            } else {
                val auth = FirebaseAuth.getInstance()
                val currentUser: FirebaseUser? = auth.currentUser
                if (currentUser != null) {
                    val intent = Intent(context, InhalerReminderDetailActivity::class.java)
                    startActivity(intent)
                } else {
                    // All four track cards send FLOW_TRACK_SYMPTOM_LOGIN. The login screen can
                    // tell them apart only by which OPEN_* extra is set to true.
                    val intent = Intent(context, TrackSymptomLoginActivity::class.java)
                    intent.putExtra(TrackSymptomFirstActivity.OPEN_MEDICATION_REMINDER, true)
                    intent.putExtra(
                        TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                        TrackSymptomLoginActivity.FLOW_TRACK_SYMPTOM_LOGIN
                    )
                    startActivity(intent)
                }

            }
        }
        // Each gradient is sized to the label text at the time of the call. Any later change to
        // these labels' text needs setGradient to be called again.
        setGradient(binding.gtvAddMonitor)
        setGradient(binding.gtvAddEnergyMeter)
        setGradient(binding.gtvAddStation)
        setGradient(binding.gtvGetPftAssessment)
        setGradient(binding.gtvStartJourney)
        setGradient(binding.gtvTrackPeakFlow)
        setGradient(binding.gtvTrackSymptom)
        setGradient(binding.gtvMedicationReminder)
    }

    /**
     * Builds a diagonal two-colour gradient spanning the text's measured width and its text size.
     * For example, a label measuring 120px at textSize 40 gets a gradient from (0,0) to (120,40).
     * CLAMP keeps the end colours past those points.
     */
    private fun setGradient(textView: TextView) {
        val paint: TextPaint = textView.paint
        val width: Float = paint.measureText(textView.text.toString())

        val textShader: Shader = LinearGradient(
            0f,
            0f,
            width,
            paint.textSize,
            ContextCompat.getColor(requireContext(), R.color.fontThemeLight),
            ContextCompat.getColor(requireContext(), R.color.fontThemeDark),
            Shader.TileMode.CLAMP
        )

        // The shader is set on the view's own paint, so it applies from the next draw onward.
        textView.paint.shader = textShader
    }

    /**
     * Waits for a global layout so that view.height is known. A 300px-high section starts 300px
     * below its place and moves up to it over 250 ms.
     */
    fun slideUp(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The view is made visible only in the same layout pass that starts the animation.
                view.visibility = View.VISIBLE
                val animate = TranslateAnimation(
                    0f, // fromXDelta
                    0f, // toXDelta
                    view.height.toFloat(), // fromYDelta
                    0f
                ) // toYDelta
                animate.duration = 250
                // fillAfter keeps the view at the animation's end position after it finishes.
                animate.fillAfter = true
                view.startAnimation(animate)
                // Removing the listener makes the animation run once, not on every later layout.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Reverses slideUp by moving the section from its place down by its own height over 250 ms.
     * fillAfter leaves it offset below. The caller's listener learns when the motion starts and
     * ends. If the section has not been laid out, its height is 0 and it does not move.
     */
    fun slideDown(listener: Animation.AnimationListener) {
        binding.clSection.visibility = View.VISIBLE
        val animate = TranslateAnimation(
            0f, // fromXDelta
            0f, // toXDelta
            0f, binding.clSection.height.toFloat()
        ) // toYDelta
        animate.duration = 250
        animate.fillAfter = true
        animate.setAnimationListener(listener)
        binding.clSection.startAnimation(animate)
    }

    /**
     * type 0 means a monitor and 1 means an energy meter. Any other value starts the screen
     * without an ADD_TYPE or LOGIN_FLOW_TYPE extra. Both the add path and the login path use
     * request code RC_ADD_MONITOR on the hosting activity.
     */
    private fun onAddMonitorClick(
        it: View,
        type: Int
    ) {
        val auth = FirebaseAuth.getInstance()
        val currentUser: FirebaseUser? = auth.currentUser
        // A signed-in user goes to the add screen. Anyone else goes to login, with a flow type
        // matching the card.
        if (currentUser != null) {
            val intent = Intent(context, AddMonitorActivity::class.java)
            when (type) {
                0 -> {
                    intent.putExtra("ADD_TYPE", "TYPE_MONITOR")
                }
                1 -> {
                    intent.putExtra("ADD_TYPE", "TYPE_ENERGY_METER")
                }
            }
            // activity is null once the fragment is detached, and then nothing is started.
            activity?.startActivityForResult(intent, DashboardActivity.RC_ADD_MONITOR)
        } else {
            val intent = Intent(context, TrackSymptomLoginActivity::class.java)
            when (type) {
                0 -> {
                    intent.putExtra(
                        TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                        TrackSymptomLoginActivity.FLOW_ADD_MONITOR_LOGIN
                    )
                }
                1 -> {
                    intent.putExtra(
                        TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                        TrackSymptomLoginActivity.FLOW_ADD_ENERGY_METER_LOGIN
                    )
                }
            }
            activity?.startActivityForResult(intent, DashboardActivity.RC_ADD_MONITOR)
        }
    }

    /**
     * When no rationale is due, camera permission is requested only after the user confirms the
     * custom popup. When a rationale is due, it is requested directly. With permission already
     * granted, the picture screen opens directly.
     */
    private fun onTakePictureClick(it: View) {
        // The permission is checked against the hosting activity, and any request is made from it
        // too. The result of request 989 therefore goes to the activity's permission callback, not
        // to this fragment.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    android.Manifest.permission.CAMERA
                )
            ) {
                showCustomPermissionPopup(
                    requireActivity(),
                    getString(R.string.location_permission_title),
                    getString(R.string.location_permission_desc)
                ) { isConfirm ->
                    if (isConfirm) {
                        // Nothing is requested when the user declines the popup.
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(android.Manifest.permission.CAMERA),
                            989
                        )
                    }
                }
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(android.Manifest.permission.CAMERA),
                    989
                )
            }

        } else {
            dispatchTakePictureIntent()
        }
    }


    private fun onStartJourneyClick(it: View) {
        val auth = FirebaseAuth.getInstance()
        val currentUser: FirebaseUser? = auth.currentUser
        // Only a signed-in user goes to the monitor search, with HOME_PLUS_JOURNEY_FLOW set to
        // true.
        if (currentUser != null) {
            // Both analytics events are logged on the signed-in path only, before the search
            // screen opens.
            FirebaseAnalyticsLogger.logActionEvent(context,"StartJourneyAction")
            FirebaseAnalyticsLogger.logActionEvent(context,"JourneyStartFromPlusAction")
            val intent = Intent(context, SearchMonitorActivity::class.java)
                .putExtra("HOME_PLUS_JOURNEY_FLOW", true)
            startActivity(intent)
        } else {
            val intent = Intent(context, TrackSymptomLoginActivity::class.java)
            intent.putExtra(
                TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                TrackSymptomLoginActivity.FLOW_START_JOURNEY_LOGIN
            )
            // The login screen is started from the host activity with request code 145, so that
            // activity receives its result.
            activity?.startActivityForResult(intent, 145)
        }
    }

    /**
     * Opens SharePictureActivity with no extras. The camera permission check happens in
     * onTakePictureClick before this is called.
     */
    private fun dispatchTakePictureIntent() {
        val intent = Intent(context, SharePictureActivity::class.java)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        val auth = FirebaseAuth.getInstance()
        val currentUser: FirebaseUser? = auth.currentUser


        // isAdded skips the update when the fragment is not attached. binding.message is null
        // until onViewCreated sets it, so the greeting is refreshed only after it has been set
        // once. A sign-in or name change made on another screen then shows when the user returns.
        if (isAdded) {
            if (binding.message != null) {
                if (currentUser?.displayName != null) {
                    binding.message =
                        "Hi <b>" + currentUser.displayName + "</b>, \nwhat would you like to do today?"
                } else {
                    binding.message = "Hello, \nwhat would you like to do today?"
                }
            }
        }
    }
}
