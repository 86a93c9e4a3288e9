/*
 * Drives the troubleshooting screen shown when device data must be fetched from the server during
 * configuration. It shares the activity-scoped ConfigurationViewModel with the other configuration
 * screens. It observes three sources: the fetch flag, internet connectivity and whether the memory
 * issue was resolved. The holdFetchStatus flag keeps fetch results from changing the widgets until
 * next() is first called. handleFetchStatus then turns the view model's flags into one of four
 * layouts: sensor missing, failure, success dialog or loading.
 */
package `in`.fendeza.ui.configuration

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import `in`.fendeza.R
import `in`.fendeza.databinding.FragmentConfigurationTroubleshootBinding
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.provideRepository

import timber.log.Timber

class ConfigurationTroubleshootServerFragment : Fragment(), ConfigurationNavigator {

    companion object {
        val TAG = ConfigurationTroubleshootServerFragment::class.java.simpleName
    }

    private lateinit var binding: FragmentConfigurationTroubleshootBinding
    private lateinit var configurationViewModel: ConfigurationViewModel
    /**
     * Kept so that a newer result replaces the earlier dialog and so that onDestroyView can
     * dismiss it.
     */
    private var resolvedDialog: AlertDialog? = null

    /*
        This is used to hold widgets changes & actions being called on load of the screen.
     */
    private var holdFetchStatus = true

    override fun back() {

    }

    override fun close() {
        configurationViewModel.close()
    }

    /**
     * The first press while a fetch state exists only reveals the result; for example, with the
     * flag false and the hold true, the status is rendered and nothing advances, then a second
     * press calls the view model's next().
     */
    override fun next() {
        if (holdFetchStatus && configurationViewModel.isFetchingDataFromServer.value != null) {
            holdFetchStatus = false
            handleFetchStatus()
        } else {
            holdFetchStatus = false
            configurationViewModel.next()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_configuration_troubleshoot,
            container, false
        )
        binding.navigator = this

        binding.tvInstruction.setText(R.string.device_memory_issue_server)
        binding.statusMessage.setText(R.string.fetching_data_from_server)

        // Starts a new fetch; the layout is redrawn through the isFetchingDataFromServer observer.
        binding.btnRetry.setOnClickListener {
            configurationViewModel.fetchDeviceDataFromServer()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory: ConfigurationViewModelFactory =
            ConfigurationViewModelFactory(provideRepository(requireActivity().applicationContext))

        // Activity scope makes this the same instance that the other configuration fragments use.
        configurationViewModel = ViewModelProvider(
            requireActivity(),
            factory
        ).get(ConfigurationViewModel::class.java)

        // Each change redraws the layout, but handleFetchStatus returns at once while the hold is
        // still set.
        configurationViewModel.isFetchingDataFromServer.observe(viewLifecycleOwner, Observer {
            handleFetchStatus()
        })

        // When connectivity reports true and no fetch is running, a fetch starts; a null fetch
        // flag counts as not running.
        InternetConnectivity.observe(viewLifecycleOwner, Observer {
            if (it == true && configurationViewModel.isFetchingDataFromServer.value != true) {
                configurationViewModel.fetchDeviceDataFromServer()
            }
        })

        // True moves to the next step, false shows the loader with the memory reset message, and
        // null changes nothing.
        configurationViewModel.memoryIssueResolved.observe(viewLifecycleOwner, Observer {
            Timber.d("isResolved - $it")
            if (it == true) {
                configurationViewModel.next()
            } else if (it == false) {
                binding.content.visibility = View.GONE
                binding.statusMessage.setText(R.string.config_memory_reset)
                binding.loaderContainer.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Dismisses the dialog before the view goes away so that it does not outlive it.
     */
    override fun onDestroyView() {
        resolvedDialog?.dismiss()
        resolvedDialog = null
        super.onDestroyView()
    }

    /**
     * The checks run in order, so a missing sensor ID wins over the failure flag; a null
     * serverCallFailed means the call is still pending and the loader shows.
     */
    private fun handleFetchStatus() {
        if (holdFetchStatus) return
        if (configurationViewModel.sensorIdNotOnServer) {
            binding.tvInstruction.setText(R.string.sensor_id_not_on_server)
            binding.ivInstruction.visibility = View.GONE
            binding.btnNext.setText(R.string.done)
            binding.loaderContainer.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
        } else if (configurationViewModel.serverCallFailed == true) {
            binding.loaderContainer.visibility = View.GONE
            binding.content.visibility = View.GONE
            binding.failContainer.visibility = View.VISIBLE
        } else if (configurationViewModel.serverCallFailed == false) {

            val titleText = resources.getString(R.string.config_reconfigure)
            val continueText = resources.getString(R.string.continue_string)
            // Dismisses any earlier dialog so that only one stays on screen.
            resolvedDialog?.dismiss()
            resolvedDialog = DialogHelper.showMessageDialog(
                activity as Activity,
                titleText,
                continueText
            ) {
                // Continuing moves the configuration flow to the POWER_DEVICE state.
                configurationViewModel.uiState.value = ConfigurationViewModel.UIState.POWER_DEVICE
            }
        } else {
            binding.loaderContainer.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
            binding.failContainer.visibility = View.GONE
        }
    }
}
