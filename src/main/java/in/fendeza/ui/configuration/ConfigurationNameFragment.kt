/*
 * Drives the device-naming step of the configuration flow: the user enters a name, can pick a
 * sensor reporting interval in a dialog, and the shared ConfigurationViewModel receives both. The
 * fragment gets that view model, scoped to the activity, in onViewCreated, so every method that
 * touches it relies on that call having run first. LiveData observers push loader visibility, the
 * saved name, the current interval, the device software version and the next-button state into the
 * views. Layout actions reach next, back and close through the binding's navigator, and next ends
 * the SETUP_NAME state once per created view.
 */
package `in`.fendeza.ui.configuration

import android.app.AlertDialog
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.FragmentConfigurationNameBinding
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.provideRepository

class ConfigurationNameFragment : Fragment(), ConfigurationNavigator {

    private lateinit var binding: FragmentConfigurationNameBinding
    /**
     * Becomes true once next has handed the name to the view model, blocking repeat endState calls
     * until onViewCreated resets it.
     */
    private var endingState: Boolean = false
    /**
     * Local copy of the view model's interval, used only to preselect the dialog's radio button;
     * it starts at one minute and falls back to that when the observed value is null.
     */
    private var sensorInterval: SensorInterval = SensorInterval.INTERVAL_1_MINUTE

    override fun close() {
        configurationViewModel.close()
    }

    override fun next() {
        // Whitespace-only input counts as blank, and clearing it removes the spaces before the
        // error message is shown.
        if (binding.tvDeviceName.text.isNullOrBlank()) {
            binding.tvDeviceName.text?.clear()
            binding.tvDeviceName.error = getString(R.string.config_name_error)
        } else if (!endingState) {
            binding.tvDeviceName.clearFocus()
            configurationViewModel.deviceName.value = binding.tvDeviceName.text.toString()
            endingState = true
            // The loader is shown right away here, before any showLoader update arrives from the
            // view model.
            binding.loader.visibility = View.VISIBLE
            configurationViewModel.endState(ConfigurationViewModel.UIState.SETUP_NAME)
        }
    }

    override fun back() {
        configurationViewModel.back()
    }

    /**
     * Assigned in onViewCreated; close, back and next throw if called before then because the
     * lateinit property is still unset.
     */
    private lateinit var configurationViewModel: ConfigurationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_configuration_name,
            container, false
        )
        // Lets the layout's data-binding expressions call next, back and close on this fragment.
        binding.navigator = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Ten seconds after each resume the next button is enabled regardless of
        // isNextEnabledInSetupName, as long as the fragment is added or visible.
        Handler().postDelayed({
            if (isAdded || isVisible) {
                setNextButtonEnabled(true)
            }
        }, 10000)
    }

    private fun showDialogToChangeInterval() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        val sensorIntervalDialog =
            layoutInflater.inflate(R.layout.sensor_interval_dialog, null)
        alertDialogBuilder.setView(sensorIntervalDialog)
        val alertDialog = alertDialogBuilder.create()
        val backgroundDrawable =
            InsetDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.white_round), 32)
        alertDialog.window?.setBackgroundDrawable(backgroundDrawable)
        // With both cancel paths turned off, the dialog closes only through Cancel or Save.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        val radioGroup = sensorIntervalDialog.findViewById<RadioGroup>(R.id.radio_group_sensor)
        val btnCancel = sensorIntervalDialog.findViewById<Button>(R.id.btn_cancel)
        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        // Maps the current interval to its radio button so the dialog opens with the stored choice
        // checked.
        val intervalId = when (sensorInterval) {
            SensorInterval.INTERVAL_1_SECOND -> {
                R.id.one_second
            }
            SensorInterval.INTERVAL_1_MINUTE -> {
                R.id.one_minute
            }
            SensorInterval.INTERVAL_5_MINUTES -> {
                R.id.five_minute
            }
            SensorInterval.INTERVAL_10_MINUTES -> {
                R.id.ten_minutes
            }
            SensorInterval.INTERVAL_20_MINUTES -> {
                R.id.twenty_minutes
            }
        }
        radioGroup.check(intervalId)
        val btnSave = sensorIntervalDialog.findViewById<Button>(R.id.btn_save)
        btnSave.setOnClickListener {
            // This local value shadows the field, which changes only through the sensorInterval
            // observer. With no button checked the id is -1, and the else branch saves one minute.
            val sensorInterval = when (radioGroup.checkedRadioButtonId) {
                R.id.one_second -> {
                    SensorInterval.INTERVAL_1_SECOND
                }
                R.id.one_minute -> {
                    SensorInterval.INTERVAL_1_MINUTE
                }
                R.id.five_minute -> {
                    SensorInterval.INTERVAL_5_MINUTES
                }
                R.id.ten_minutes -> {
                    SensorInterval.INTERVAL_10_MINUTES
                }
                R.id.twenty_minutes -> {
                    SensorInterval.INTERVAL_20_MINUTES
                }
                else -> {
                    SensorInterval.INTERVAL_1_MINUTE
                }
            }
            configurationViewModel.setSensorInterval(sensorInterval)
            alertDialog.dismiss()
        }
    }

    override fun onPause() {
        // Drops focus from the name field before pausing, as next does before saving the name.
        binding.tvDeviceName.clearFocus()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configurationViewModel = ViewModelProvider(
            requireActivity(),
            ConfigurationViewModelFactory(
                provideRepository(requireActivity().applicationContext)
            )
        ).get(ConfigurationViewModel::class.java)

        FirebaseAnalyticsLogger.logScreenEvent(context, "ConfigureMonitorNameScreen")

        binding.tvDeviceName.error = null
        endingState = false
        // The button stays disabled until the view model's flag or the delayed enable in onResume
        // turns it on.
        setNextButtonEnabled(false)
        binding.tvInstruction.text =
            Html.fromHtml(getString(R.string.config_set_name, "Sensora"))
        binding.sensorManagement.setOnClickListener {
            showDialogToChangeInterval()
        }


        configurationViewModel.showLoader.observe(viewLifecycleOwner) {
            // A null value leaves the loader's visibility as it was.
            if (it != null) {
                binding.loader.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // Each new name, including the one written by next, refreshes both the instruction text
        // and the input field; a null name falls back to the fixed default in the instruction.
        configurationViewModel.deviceName.observe(viewLifecycleOwner) {
            binding.tvInstruction.text =
                Html.fromHtml(getString(R.string.config_set_name, it ?: "Sensora"))
            binding.tvDeviceName.setText(it)
        }

        configurationViewModel.sensorInterval.observe(viewLifecycleOwner) {
            sensorInterval = it ?: SensorInterval.INTERVAL_1_MINUTE
        }

        configurationViewModel.deviceSoftwareVersion
            .observe(viewLifecycleOwner, Observer { version ->
                version?.let {
                    // The interval control is shown only when TelnetHelper.compareVersion returns
                    // zero or less for the digits-and-dots form of the reported version against
                    // the fixed version string; the result is also stored in isVersionSupportFreq
                    // on the shared view model.
                    val isVersionSupportFreq = TelnetHelper.compareVersion(
                        getOnlyNumsWithDot(version), getOnlyNumsWithDot("7.1.19.0")
                    ) <= 0
                    configurationViewModel.isVersionSupportFreq.value =
                        isVersionSupportFreq
                    binding.sensorManagement.visibility =
                        if (isVersionSupportFreq) View.VISIBLE else View.GONE
                }
            })

        configurationViewModel.isNextEnabledInSetupName.observe(viewLifecycleOwner) {
            // A null flag counts as false and disables the button.
            setNextButtonEnabled(it == true)
        }
    }

    private fun getOnlyNumsWithDot(s: String): String {
        // Keeps only the digits and dots of the version string
        var edited = ""
        // Example: "v7.1.19-beta" becomes "7.1.19", since the letters and the hyphen are dropped
        // before the comparison.
        s.toCharArray().forEach {
            if (it.isDigit() || it == '.') {
                edited += it
            }
        }
        return edited
    }

    private fun setNextButtonEnabled(value: Boolean) {
        // The 0.4 alpha dims the disabled button, and isEnabled and isClickable are both set so it
        // neither looks nor acts active.
        binding.btnNext.alpha = if (value) {
            1.0f
        } else {
            0.4f
        }
        binding.btnNext.isEnabled = value
        binding.btnNext.isClickable = value
    }

    companion object {
        val TAG: String = ConfigurationNameFragment::class.java.simpleName
    }
}
