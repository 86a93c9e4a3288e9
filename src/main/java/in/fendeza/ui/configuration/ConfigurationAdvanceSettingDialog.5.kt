/*
 * Builds pop-ups for calibrating temperature or humidity. The user types a current reading and a
 * reference reading, and the resulting offset is sent through TelnetHelper. showCalibrationDialog
 * builds the temperature pop-up, or hands the calibrate title to showCalibrateHumDialog when
 * humidity is supported; each pop-up replaces the one held in mDialog. Text watchers and a
 * view-model LiveData observer call updateTempUI or updateHumidityUI, which recompute the allowed
 * range and offset text and re-arm the submit button. The submit button's alpha doubles as a busy
 * flag, and observers are removed when a pop-up is dismissed.
 */
package `in`.fendeza.ui.configuration

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.fendeza.R
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.DialogNewCalibrationHumidityBinding
import `in`.fendeza.databinding.DialogNewCalibrationTempBinding
import `in`.fendeza.utils.addWatcher
import `in`.fendeza.utils.hideKeyboard

/**
 * Dialog fragment that acts as ConfigurationNavigator and as the callback target for
 * ConfigurationAdvanceSettingAdapter, passing itself to the adapter it creates for the calibration
 * list.
 */
class ConfigurationAdvanceSettingDialog : DialogFragment(),
    ConfigurationNavigator, ConfigurationAdvanceSettingAdapter.AdapterInterface {

    /**
     * Must be assigned before either show method runs, since both observe its LiveData with
     * viewLifecycleOwner, which also needs the fragment's view to exist.
     */
    private lateinit var configurationViewModel: ConfigurationViewModel
    /**
     * Together with calibration, decides whether the calibration list is shown: it is hidden only
     * while n is below 5 and calibration is false.
     */
    private var n: Int = 0
    private var calibration: Boolean = false
    /**
     * The pop-up currently on screen; each show method dismisses a still-showing one before
     * replacing it, so only one is tracked at a time.
     */
    lateinit var mDialog: Dialog

    private fun showCalibrationDialog(value: String, isSupportHumidity: Boolean) {

        // Default window of ±3 around the current reading, raised to ±25 when
        // Configuration.isSupportHumidity is set.
        var positiveLimitOffset = 3f
        var negativeLimitOffset = 3f
        if(Configuration.isSupportHumidity)
        {
            positiveLimitOffset = 25f
            negativeLimitOffset = 25f
            // With humidity support, the calibrate title opens the humidity pop-up instead,
            // passing on the caller's flag; other titles continue to the temperature layout with
            // the wider ±25 window.
            if (value == getString(R.string.titleCalibrate)) {
                showCalibrateHumDialog(isSupportHumidity)
                return
            }
        }
        if (context == null) return
        // Dismissing first also fires the old pop-up's dismiss listener, which detaches its
        // observer before a new one is added.
        if (::mDialog.isInitialized && mDialog.isShowing) mDialog.dismiss()
        mDialog = Dialog(requireContext())
        val binding: DialogNewCalibrationTempBinding
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_new_calibration_temp, null, false
        )
        // Stays 0 here; it is passed to the adapter and must be 0 for the submit handler to send
        // an offset.
        var modeState = 0
        val calibrationAdapter =
            ConfigurationAdvanceSettingAdapter(requireContext(), this, 0, modeState)
        binding.title.text = value
        if (value == resources.getString(R.string.titleCalibrate)) {
            binding.tvTempRangeLimit.text =
                Html.fromHtml(getString(R.string.note_temp_range, "_°C", "_°C"))
            binding.newTempOffsetMsg.text =
                Html.fromHtml(getString(R.string.incr_desc_temp_value, "__"))
            // Placeholders until both fields parse; updateTempUI replaces them.
            binding.edtNewTempOffsetValue.text = "0"
            if (Configuration.isSupportTemperature) {
                // The observed value is ignored; any change to mTempOffset just re-runs
                // updateTempUI, which returns the button to ready after a send. Removing the
                // observer on dismiss keeps observers from piling up across repeated openings,
                // since each would otherwise live as long as the view lifecycle.
                val tempObserver = Observer<Any?> {
                    updateTempUI(binding, positiveLimitOffset, negativeLimitOffset)
                }
                configurationViewModel.mTempOffset.observe(viewLifecycleOwner, tempObserver)
                mDialog.setOnDismissListener { configurationViewModel.mTempOffset.removeObserver(tempObserver) }
            } else binding.btnSubmit.isClickable = false
        }
        val itemDecorator =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider
            )!!
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = calibrationAdapter
        binding.recyclerView.addItemDecoration(itemDecorator)
        binding.ivClose.setOnClickListener { mDialog.dismiss() }
        binding.btnSubmit.setOnClickListener {
            if (binding.valueCurrentTemp.text.isEmpty() || binding.valueNewTemp.text.isEmpty()) {
                Toast.makeText(
                    requireActivity(), "Please input current and reference Temperature",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (!Configuration.isSupportTemperature) return@setOnClickListener
            // Alpha 1 means ready; dropping it to 0.5 blocks a second tap until updateTempUI sets
            // it back to 1.
            if (binding.btnSubmit.alpha == 1f) {
                binding.btnSubmit.alpha = 0.5f
                binding.progressBar.visibility = View.VISIBLE
                hideKeyboard(requireActivity(), mDialog.currentFocus)

                val currentTemp = binding.valueCurrentTemp.text.toString().toFloatOrNull()
                val newTemp = binding.valueNewTemp.text.toString().toFloatOrNull()
                if (currentTemp != null && newTemp != null) {
                    // The range is the current reading plus or minus the offsets, and a bound that
                    // falls outside 0–99.9 is replaced. With offset 3: current 25 gives 22–28,
                    // current 98 gives 95–99.9, and current 1 gives 0–4. Out-of-range input turns
                    // the note red and leaves the button dimmed and the spinner shown until the
                    // next edit.
                    val upperLimit =
                        if (currentTemp + positiveLimitOffset < 0f || currentTemp + positiveLimitOffset > 99.9f) 99.9f
                        else currentTemp + positiveLimitOffset
                    val lowerLimit =
                        if (currentTemp - negativeLimitOffset < 0f || currentTemp - negativeLimitOffset > 99.9f) 0
                        else currentTemp - negativeLimitOffset

                    if (newTemp < lowerLimit.toFloat() || newTemp > upperLimit) {
                        binding.tvTempRangeLimit.setTextColor(Color.RED)
                        return@setOnClickListener
                    }

                    // The sent value is reference minus current, e.g. 27 − 25 = 2, formatted by
                    // formattedTemp and followed by "A"; the alpha then drops to 0.4 while
                    // waiting.
                    val offsetVal = newTemp - currentTemp
                    if (modeState == 0) {
                        TelnetHelper.setTemperatureOffset(formattedTemp(offsetVal) + "A")
                        binding.btnSubmit.alpha = 0.4f
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.valueCurrentTemp.addWatcher {
            updateTempUI(binding, positiveLimitOffset, negativeLimitOffset)
        }
        binding.valueNewTemp.addWatcher {
            updateTempUI(binding, positiveLimitOffset, negativeLimitOffset)
        }

        // For other titles the button starts ready and the spinner hidden. For the calibrate title
        // they stay as the layout defines until updateTempUI first runs.
        if (value != getString(R.string.titleCalibrate)) {
            binding.progressBar.visibility = View.GONE

            binding.btnSubmit.alpha = 1f
        }

        if (n < 5 && !calibration)
            binding.recyclerView.visibility = View.GONE
        else
            binding.recyclerView.visibility = View.VISIBLE
        // Returning true consumes the touch, so tapping the background only hides the keyboard.
        binding.mainView.setOnTouchListener { v, event ->
            hideKeyboard(requireActivity(), mDialog.currentFocus)
            true
        }
        val d = ColorDrawable(Color.TRANSPARENT)
        // The 50-pixel transparent inset gives the pop-up a margin inside its window.
        val insetValue = 50
        val insetDrawable = InsetDrawable(d, insetValue)
        mDialog.window?.setBackgroundDrawable(insetDrawable)
        mDialog.setContentView(binding.root)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Read after setContentView because the root was inflated without a parent and only gets
        // layout params once the dialog attaches it. The width is then set to 85% of the screen,
        // e.g. 918 px on a 1080 px screen.
        val layoutParams = binding.root.layoutParams
        layoutParams.width = (displayMetrics.widthPixels * 0.85).toInt()
        binding.root.layoutParams = layoutParams
        mDialog.show()
    }

    /**
     * Recomputes the range note and offset text from the two fields. It also marks the submit
     * button ready and the note grey, which is how a pending send is cleared.
     */
    private fun updateTempUI(
        binding: DialogNewCalibrationTempBinding, positiveLimitOffset: Float,
        negativeLimitOffset: Float
    ) {
        binding.progressBar.visibility = View.GONE
        binding.btnSubmit.alpha = 1f
        binding.tvTempRangeLimit.setTextColor(Color.parseColor("#808080"))

        val currentTemp =
            binding.valueCurrentTemp.text.toString().toFloatOrNull()
        val newTemp =
            binding.valueNewTemp.text.toString().toFloatOrNull()
        if (currentTemp != null) {
            // Same bounds as in the submit handler, here compared against the double 99.9, and
            // shown with one decimal, e.g. "22.0°C" and "28.0°C".
            val upperLimit =
                if (currentTemp + positiveLimitOffset < 0f || currentTemp + positiveLimitOffset > 99.9) 99.9
                else currentTemp + positiveLimitOffset
            val lowerLimit =
                if (currentTemp - negativeLimitOffset < 0f || currentTemp - negativeLimitOffset > 99.9) 0
                else currentTemp - negativeLimitOffset
            binding.tvTempRangeLimit.text = Html.fromHtml(
                getString(
                    R.string.note_temp_range, String.format("%.1f", lowerLimit.toFloat()) + "°C",
                    String.format("%.1f", upperLimit.toFloat()) + "°C"
                )
            )
        } else {
            binding.tvTempRangeLimit.text =
                Html.fromHtml(getString(R.string.note_temp_range, "_°C", "_°C"))
        }
        // Both readings must parse. For example, current 25 and new 23.5 give "decrementing" and
        // "-1.5°C", while equal readings give "decrementing" and "+0.0°C".
        if (currentTemp != null && newTemp != null) {
            val offsetVal = newTemp - currentTemp
            binding.newTempOffsetMsg.text =
                Html.fromHtml(
                    getString(
                        R.string.incr_desc_temp_value, if (currentTemp < newTemp) {
                            "incrementing"
                        } else {
                            "decrementing"
                        }
                    )
                )
            binding.edtNewTempOffsetValue.text =
                (if (offsetVal < 0f) "${String.format(
                    "%.1f",
                    offsetVal
                )}°C" else "+${String.format("%.1f", offsetVal)}°C")
        } else {
            binding.newTempOffsetMsg.text =
                Html.fromHtml(getString(R.string.incr_desc_temp_value, "__"))
            binding.edtNewTempOffsetValue.text = "0"
        }
    }

    /**
     * Requests the humidity reading when supported, then builds the humidity layout. It works like
     * the temperature pop-up but with a fixed integer window of ±25.
     */
    private fun showCalibrateHumDialog(isSupportHumidity: Boolean) {
        if (isSupportHumidity) {
            TelnetHelper.getHumidity()
        }
        var positiveLimitOffset = 25
        var negativeLimitOffset = 25
        if (context == null) return
        if (::mDialog.isInitialized && mDialog.isShowing) mDialog.dismiss()
        mDialog = Dialog(requireContext())
        val binding: DialogNewCalibrationHumidityBinding
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_new_calibration_humidity, null, false
        )
        // The first element holds the latest offset string from mHumidityOffset; it starts at "0"
        // so submit can proceed before any value arrives.
        var mHumOffsetAndValue = Pair("0", "")
        // Unsupported devices see only a notice, and the humidity fields are hidden.
        when {
            isSupportHumidity -> {
                binding.tvNotSupported.visibility = View.GONE
                binding.humidityLayout.visibility = View.VISIBLE
            }
            else -> {
                binding.tvNotSupported.visibility = View.VISIBLE
                binding.humidityLayout.visibility = View.GONE
            }
        }
            binding.tvHumidityRangeLimit.text = Html.fromHtml(
                getString(
                    R.string.note_humidity_range, "_" + "%",
                    "_" + "%"
                )
            )
            binding.newHumidityOffsetMsg.text =
                Html.fromHtml(getString(R.string.incr_desc_humidity_value, "__"))
            binding.edtNewHumidityOffsetValue.text = "0%"


            // Registered regardless of support, but it only updates the pair and the UI when
            // humidity is supported; the dismiss listener detaches it as in the temperature
            // pop-up.
            val humObserver = Observer<String> { offset ->
                    if (isSupportHumidity) {
                        mHumOffsetAndValue = Pair(offset, "")
                        updateHumidityUI(binding, mHumOffsetAndValue, positiveLimitOffset, negativeLimitOffset, this)
                    }
                }
            configurationViewModel.mHumidityOffset.observe(viewLifecycleOwner, humObserver)
            mDialog.setOnDismissListener { configurationViewModel.mHumidityOffset.removeObserver(humObserver) }
        binding.ivClose.setOnClickListener { mDialog.dismiss() }
        binding.btnSubmit.setOnClickListener {
            if (binding.valueCurrentHumidity.text.isEmpty() || binding.valueNewHumidity.text.isEmpty()) {
                Toast.makeText(
                    requireActivity(), "Please input current and reference Humidity", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            if (binding.btnSubmit.alpha == 1f) {
                binding.btnSubmit.alpha = 0.5f
                binding.progressBar.visibility = View.VISIBLE
                hideKeyboard(requireActivity(), mDialog.currentFocus)

                // Submit sends only when the stored offset and both readings parse as integers.
                // Decimals such as "45.5" fail toIntOrNull, which leaves the button dimmed until
                // the next edit.
                val pairValue = mHumOffsetAndValue.first.toIntOrNull()
                val currentHumidity =
                    binding.valueCurrentHumidity.text.toString().toIntOrNull()
                val newHumidity =
                    binding.valueNewHumidity.text.toString().toIntOrNull()
                if (pairValue != null && currentHumidity != null && newHumidity != null) {
                    val offsetVal = newHumidity - currentHumidity

                    // Bounds are clamped to 0–99: current 50 gives 25–75, current 90 gives 65–99,
                    // and current 10 gives 0–35.
                    val upperLimit =
                        if (currentHumidity + positiveLimitOffset > 99) 99
                        else currentHumidity + positiveLimitOffset
                    val lowerLimit =
                        if (currentHumidity - negativeLimitOffset < 0) 0
                        else currentHumidity - negativeLimitOffset

                    if (newHumidity < lowerLimit || newHumidity > upperLimit) {
                        binding.tvHumidityRangeLimit.setTextColor(Color.RED)
                        return@setOnClickListener
                    }

                    // The offset is reference minus current, e.g. 60 − 50 = 10. It is formatted by
                    // formattedHumidity and followed by a sign character: "+" here, or "-" for a
                    // negative offset.
                    TelnetHelper.setHumidity(formattedHumidity(offsetVal) + if (offsetVal < 0) "-" else "+")
                    binding.btnSubmit.alpha = 0.4f
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }

        // The lambdas share the captured pair variable, so each edit uses the offset most recently
        // stored by the observer.
        binding.valueCurrentHumidity.addWatcher {
            updateHumidityUI(binding, mHumOffsetAndValue, positiveLimitOffset, negativeLimitOffset, this)
        }
        binding.valueNewHumidity.addWatcher {
            updateHumidityUI(binding, mHumOffsetAndValue, positiveLimitOffset, negativeLimitOffset, this)
        }

        binding.humidityMainView.setOnTouchListener { v, event ->
            hideKeyboard(requireActivity(), mDialog.currentFocus)
            true
        }
        val d = ColorDrawable(Color.TRANSPARENT)
        val insetValue = 50
        val insetDrawable = InsetDrawable(d, insetValue)
        mDialog.window?.setBackgroundDrawable(insetDrawable)
        mDialog.setContentView(binding.root)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val layoutParams = binding.root.layoutParams
        layoutParams.width = (displayMetrics.widthPixels * 0.85).toInt()
        binding.root.layoutParams = layoutParams
        mDialog.show()
    }

    /**
     * Humidity counterpart of updateTempUI, fetching strings through the passed fragment. The
     * range note needs only the current reading, while the offset text needs both readings and a
     * parseable stored offset.
     */
    private fun updateHumidityUI(
        binding: DialogNewCalibrationHumidityBinding,
        mHumOffsetAndValue: Pair<String, String>, positiveLimitOffset: Int,
        negativeLimitOffset: Int, dialog: ConfigurationAdvanceSettingDialog
    ) {
        binding.btnSubmit.alpha = 1f
        binding.progressBar.visibility = View.GONE
        binding.tvHumidityRangeLimit.setTextColor(Color.parseColor("#808080"))

        val pairValue = mHumOffsetAndValue.first.toIntOrNull()

        val currentHumidity =
            binding.valueCurrentHumidity.text.toString().toIntOrNull()
        val newHumidity =
            binding.valueNewHumidity.text.toString().toIntOrNull()
        if (currentHumidity != null) {
            val upperLimit =
                if (currentHumidity + positiveLimitOffset > 99) 99
                else currentHumidity + positiveLimitOffset
            val lowerLimit =
                if (currentHumidity - negativeLimitOffset < 0) 0
                else currentHumidity - negativeLimitOffset

            binding.tvHumidityRangeLimit.text = Html.fromHtml(
                dialog.getString(
                    R.string.note_humidity_range,
                    lowerLimit.toString() + "%",
                    upperLimit.toString() + "%"
                )
            )
        } else {
            binding.tvHumidityRangeLimit.text =
                Html.fromHtml(
                    dialog.getString(
                        R.string.note_humidity_range,
                        "_%", "_%"
                    )
                )
        }
        // For example, current 50 and new 45 give "decrementing" and "-5%"; equal readings give
        // "decrementing" and "+0%".
        if (pairValue != null && currentHumidity != null && newHumidity != null) {
            val offsetVal = newHumidity - currentHumidity
            binding.newHumidityOffsetMsg.text =
                Html.fromHtml(
                    dialog.getString(
                        R.string.incr_desc_humidity_value, if (currentHumidity < newHumidity) {
                            "incrementing"
                        } else {
                            "decrementing"
                        }
                    )
                )
            binding.edtNewHumidityOffsetValue.text =
                (if (offsetVal < 0) "$offsetVal%" else "+$offsetVal%")
        } else {
            binding.newHumidityOffsetMsg.text =
                Html.fromHtml(
                    dialog.getString(
                        R.string.incr_desc_humidity_value,
                        "__"
                    )
                )
            binding.edtNewHumidityOffsetValue.text = "0%"
        }
    }
}
