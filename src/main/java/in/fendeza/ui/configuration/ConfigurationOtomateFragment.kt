/*
 * Lets the user set PM2.5, PM10 and CO2 limits through three controller views, and enable or
 * disable each with a switch. Stored limits and enabled flags arrive from an activity-scoped
 * ConfigurationViewModel through LiveData observers and are copied into views. On next, fresh
 * limits and flags are built from the views and written back to the ViewModel, which then ends the
 * OTOMATE_LIMITS state. Observers must be registered in onViewCreated before next runs; otherwise
 * the cached lists stay null and next does nothing.
 */
package `in`.fendeza.ui.configuration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.databinding.FragmentConfigurationOtomateBinding
import `in`.fendeza.utils.provideRepository

class ConfigurationOtomateFragment : Fragment(),
    ConfigurationNavigator {

    private lateinit var binding: FragmentConfigurationOtomateBinding

    /**
     * Always true, so the CO2 switch simply follows its stored flag.
     */
    private val isCthMonitor = true

    /**
     * Last values received from the ViewModel observers; null until the first emission.
     */
    private var controllerLimits: ArrayList<ControllerLimit>? = null
    private var enabledPollutants: ArrayList<Pair<LimitPollutantType, Boolean>>? = null

    private lateinit var configurationViewModel: ConfigurationViewModel

    override fun close() {
        configurationViewModel.close()
    }

    override fun next() {
        val pm25FromView = binding.pm25Controller.getValueFromView().toFloat()
        val pm10FromView = binding.pm10Controller.getValueFromView().toFloat()
        val co2FromView = binding.co2Controller.getValueFromView().toFloat()

        // Lower bound is the selected value minus the stored margin
        val pm25MinFromView = pm25FromView - PreferencesManager.getInt("pm25_controller_limit", 5)
        val pm10MinFromView = pm10FromView - PreferencesManager.getInt("pm10_controller_limits", 5)
        // Example: CO2 set to 1000 with the default margin of 50 gives the range 950 to 1000; PM10
        // at 60 with margin 5 gives 55 to 60.
        val co2MinFromView = co2FromView - PreferencesManager.getInt("co2_controller_limits", 50)

        // Only types already in the stored list get a new limit, in the same order; a null list
        // means no update and no state change.
        controllerLimits?.let {
            controllerLimits = ArrayList(it.map { limit ->
                when (limit.type) {
                    LimitPollutantType.PM25 -> ControllerLimit(
                        limit.type,
                        pm25MinFromView,
                        pm25FromView
                    )
                    LimitPollutantType.PM10 -> ControllerLimit(
                        limit.type,
                        pm10MinFromView,
                        pm10FromView
                    )
                    LimitPollutantType.CO2 -> ControllerLimit(
                        limit.type,
                        co2MinFromView,
                        co2FromView
                    )
                }
            })

            // Flags are rebuilt from the current switch states, keeping each entry's type.
            enabledPollutants?.let { enabledPollutantsList ->
                this.enabledPollutants = ArrayList(enabledPollutantsList.map { enabledPollutant ->
                    Pair(
                        enabledPollutant.first, when (enabledPollutant.first) {
                            LimitPollutantType.PM25 -> binding.pm25Switch.isChecked
                            LimitPollutantType.PM10 -> binding.pm10Switch.isChecked
                            LimitPollutantType.CO2 -> binding.co2Switch.isChecked
                        }
                    )
                })

                // Observers are detached before the writes below so that setting the values does
                // not call bindControllerValues or bindSwitches and re-clamp or reset the views.
                configurationViewModel.enabledLimits.removeObservers(viewLifecycleOwner)
                configurationViewModel.limits.removeObservers(viewLifecycleOwner)
                configurationViewModel.limits.value = controllerLimits
                configurationViewModel.enabledLimits.value = this.enabledPollutants
                // Shows the progress indicator while the activity handles the end of this state.
                binding.progressBarGroup.visibility = View.VISIBLE
                (activity as? MonitorConfigurationActivity)?.apply {
                    setWaitingForConnectionFalse()
                }
                configurationViewModel.endState(ConfigurationViewModel.UIState.OTOMATE_LIMITS)
            }
        }
    }

    override fun back() {
        configurationViewModel.back()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_configuration_otomate,
            container,
            false
        )

        binding.navigator = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()

        val factory = ConfigurationViewModelFactory(
            provideRepository(
                requireActivity().applicationContext
            )
        )
        // Scoped to the activity, so the same ViewModel instance and its LiveData are reached from
        // this fragment and the hosting activity.
        configurationViewModel =
            ViewModelProvider(requireActivity(), factory).get(ConfigurationViewModel::class.java)
        // LiveData replays the current value on observe, so the views fill as soon as the
        // fragment's view exists.
        configurationViewModel.limits.observe(viewLifecycleOwner,
            Observer { controllerLimits ->
                this.controllerLimits = controllerLimits
                bindControllerValues()
            })

        configurationViewModel.enabledLimits.observe(viewLifecycleOwner,
            Observer { enabledPollutants ->
                this.enabledPollutants = enabledPollutants
                bindSwitches()
            })
    }

    private fun initListeners() {
        // Each switch recolors its controller; bindSwitches also triggers these when it actually
        // changes the checked state.
        binding.pm25Switch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.pm25Controller.changeColorOn()
            } else {
                binding.pm25Controller.changeColorOff()
            }
        }

        binding.pm10Switch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.pm10Controller.changeColorOn()
            } else {
                binding.pm10Controller.changeColorOff()
            }
        }

        binding.co2Switch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.co2Controller.changeColorOn()
            } else {
                binding.co2Controller.changeColorOff()
            }
        }
    }

    /**
     * Stored values outside a plausible range fall back to a default before display: PM2.5 above
     * 300 shows 30 (350 becomes 30, 80 stays 80), PM10 above 450 shows 60, and CO2 outside 500 to
     * 2500 shows 1000 (400 becomes 1000).
     */
    private fun bindControllerValues() {
        controllerLimits?.forEach { controllerLimit ->
            when (controllerLimit.type) {
                LimitPollutantType.PM25 -> binding.pm25Controller.initializeView(
                    100f,
                    5f,
                    if (controllerLimit.value > 300f) 30f else controllerLimit.value
                )
                LimitPollutantType.PM10 -> binding.pm10Controller.initializeView(
                    150f,
                    5f,
                    if (controllerLimit.value > 450f) 60f else controllerLimit.value
                )
                LimitPollutantType.CO2 -> binding.co2Controller.initializeViewCo2(
                    2000f,
                    450f,
                    if (controllerLimit.value > 2500f || controllerLimit.value < 500f) 1000f else controllerLimit.value
                )
            }
        }
    }

    /**
     * Switch states follow the stored flags; each entry sets only the switch of its own type.
     */
    private fun bindSwitches() {
        enabledPollutants?.forEach { enabledPollutant ->
            when (enabledPollutant.first) {
                LimitPollutantType.PM25 -> binding.pm25Switch.isChecked = enabledPollutant.second
                LimitPollutantType.PM10 -> binding.pm10Switch.isChecked = enabledPollutant.second
                // With isCthMonitor true this reduces to the stored flag.
                LimitPollutantType.CO2 -> binding.co2Switch.isChecked =
                    (isCthMonitor && enabledPollutant.second)
            }
        }
    }

    companion object {
        /**
         * Class simple name, usable as a fragment tag or log tag.
         */
        val TAG = ConfigurationOtomateFragment::class.java.simpleName
    }

}
