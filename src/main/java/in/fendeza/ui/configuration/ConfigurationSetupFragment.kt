/*
 * Shows one step of a device configuration flow by swapping the instruction text and picture to
 * match the UI state of a view model shared across the activity. Button clicks from the data-bound
 * layout arrive through the navigator methods and are passed straight to that view model, which
 * decides the next state. The binding is created in onCreateView and the view model in
 * onViewCreated, so navigator calls only work once both have run.
 */
package `in`.fendeza.ui.configuration

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.databinding.FragmentConfigurationSetupBinding
import `in`.fendeza.utils.provideRepository

class ConfigurationSetupFragment : Fragment(), ConfigurationNavigator{

    private lateinit var binding: FragmentConfigurationSetupBinding

    private lateinit var configurationViewModel: ConfigurationViewModel


    /**
     * Each navigator method hands the click to the view model; calling one before onViewCreated
     * has run throws, because the lateinit field is still unset.
     */
    override fun close() {
        configurationViewModel.close()
    }

    override fun next() {
       configurationViewModel.next()
    }

    override fun back() {
        configurationViewModel.back()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_configuration_setup, container, false)
        // The layout reaches close, next and back through this navigator variable.
        binding.navigator = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val repository = provideRepository(requireActivity().applicationContext)
        val viewModelFactory = ConfigurationViewModelFactory(repository)

        // Scoping the view model to the activity gives every fragment in that activity one shared
        // instance and state; the factory is needed because the view model takes a repository.
        configurationViewModel = ViewModelProvider(requireActivity(), viewModelFactory)

            .get(ConfigurationViewModel::class.java)

        // Tied to the view lifecycle, so updates stop once the fragment's view is destroyed.
        configurationViewModel.uiState.observe(viewLifecycleOwner) {
            var textResId : Int? = null
            var imageResId : Int? = null
            // Reset on every emission so the ignore text shows only in WIFI_NOTIF_M; moving from
            // WIFI_NOTIF_M to SETUP_DEVICE hides it again.
            binding.tvNotifIgnore.visibility = View.GONE
            when(it) {
                ConfigurationViewModel.UIState.POWER_DEVICE -> {
                    textResId = R.string.config_start
                    imageResId = R.drawable.config_screen1
                }
                ConfigurationViewModel.UIState.SETUP_DEVICE -> {
                    textResId = R.string.config_press_setup
                    imageResId = R.drawable.config_screen2
                }
                ConfigurationViewModel.UIState.WIFI_CONNECT -> {
                    textResId = R.string.config_connect_wifi
                    imageResId = R.drawable.connect_fendeza
                }
                ConfigurationViewModel.UIState.WIFI_NOTIF_M -> {
                    textResId = R.string.wifi_notif_tip
                    imageResId = R.drawable.wifi_notif
                    binding.tvNotifIgnore.visibility = View.VISIBLE
                }
                else -> {}
            }

            // For an unmapped state both ids stay null and the last text and image stay on screen;
            // fromHtml renders the markup held in the string resource.
            textResId?.let { id ->
                binding.tvInstruction.text = Html.fromHtml(getString(id))
            }

            imageResId?.let { id ->
                binding.ivInstruction.setImageDrawable(ContextCompat.getDrawable(requireContext(), id))
            }
        }
    }

    companion object {
        /**
         * Holds the simple class name, "ConfigurationSetupFragment".
         */
        val TAG: String = ConfigurationSetupFragment::class.java.simpleName
    }
}
