/*
 * The final configuration screen. Once its view exists it takes the activity-scoped
 * ConfigurationViewModel, marks the state SETUP_COMPLETE, starts a monitor sync and schedules a
 * post-configuration job for the current device id. Each navigator callback ends in the view
 * model's close(). For signed-out users, next() also opens LoginActivity, and the buttons are
 * relabelled to offer login or skipping. onCreateView must run before onViewCreated, because the
 * latter writes into the binding.
 */
package `in`.fendeza.ui.configuration

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.databinding.FragmentConfigurationCompleteBinding
import `in`.fendeza.job.scheduleMonitorPostConfigJob
import `in`.fendeza.ui.auth.LoginActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.provideRepository
import timber.log.Timber

/**
 * Fragment for configuration complete stage.
 */
class ConfigurationCompleteFragment : Fragment(), ConfigurationNavigator {
    private lateinit var configurationViewModel: ConfigurationViewModel
    private lateinit var binding: FragmentConfigurationCompleteBinding

    companion object {
        val TAG = "ConfigurationCompleteFragment"
    }
    override fun close() {
        configurationViewModel.close()
    }

    override fun next() {
        // This is the same signed-out check that relabels the Next button as login in
        // onViewCreated. close() runs first, and if context is null by then no login screen
        // starts.
        if (FirebaseAuth.getInstance().currentUser == null) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("extra_sign_in_key", true)
            close()
            context?.startActivity(intent)
        } else {
            close()
        }
    }

    override fun back() {
        close()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_configuration_complete, container, false)
        binding.navigator = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = provideRepository(requireActivity().applicationContext)
        val viewModelFactory = ConfigurationViewModelFactory(repository)

        // Scoping to requireActivity() returns the instance shared with the other configuration
        // fragments, so deviceId and the state persist across steps.
        configurationViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ConfigurationViewModel::class.java)
        binding.tvInstruction.text = Html.fromHtml(getString(R.string.config_setup_done))

        FirebaseAnalyticsLogger.logScreenEvent(context, "ConfigureMonitorCompleteScreen")
        // Signed-in users keep the layout's default labels and never see the prev button or the
        // login tip.
        if (FirebaseAuth.getInstance().currentUser == null) {
            binding.btnNext.text = getString(R.string.login)
            binding.btnPrev.text = getString(R.string.skip_for_now)
            binding.btnPrev.visibility = View.VISIBLE
            binding.tvLoginTip.visibility = View.VISIBLE
        }

        configurationViewModel.endState(ConfigurationViewModel.UIState.SETUP_COMPLETE)

        Timber.d("Scheduling update jobs")
        SyncUtils.syncMonitorsAfterConfiguration()
        val deviceId = configurationViewModel.deviceId.value
        // deviceId is read once here, so later changes to it do not reschedule the job.
        scheduleMonitorPostConfigJob(deviceId, context?.applicationContext)
    }

}
