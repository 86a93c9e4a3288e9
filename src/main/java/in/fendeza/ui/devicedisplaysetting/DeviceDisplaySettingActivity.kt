/*
 * Shows and edits one device's display-sleep schedule and its three brightness percentages. The
 * values are loaded from a remote service and saved back to it, keyed by the "device_uid" intent
 * extra. Whenever connectivity reports connected, or the user swipes to refresh, getDisplaySetting
 * obtains an ID token, fetches the settings, stores the response in displayData and fills the
 * views. Each edit runs checkSaveHoursStatus or checkSaveBrightnessStatus, which compare the views
 * with displayData and set the matching save button's alpha. An alpha of 1 then serves as the
 * unsaved-changes flag read by the save clicks, the back callback and the home button. After a
 * successful save the new values are written into displayData and the check runs again, so the
 * button dims.
 */
package `in`.fendeza.ui.devicedisplaysetting

import android.app.TimePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.color
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.DeviceDisplaySettingModel
import `in`.fendeza.databinding.ActivityDeviceDisplaySettingBinding
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.addWatcher
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.createDialogWithTitle
import `in`.fendeza.utils.hideKeyboard
import java.text.SimpleDateFormat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceDisplaySettingActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Written into a percentage field when its watcher clamps the value; its length puts the
     * cursor after the inserted text.
     */
    private val Max_Percent = "100"

    /**
     * Null when the extra is absent; Gson's addProperty then writes a JSON null for "device_uid"
     * in every request.
     */
    private val deviceId: String? by lazy {
        intent.getStringExtra("device_uid")
    }
    /**
     * Defaults to true, so only an explicit false extra makes the screen read-only.
     */
    private val is_edit: Boolean by lazy {
        intent.getBooleanExtra("is_edit", true)
    }
    /**
     * Last state confirmed by the server. It is null until the first successful fetch, and the
     * status checks then fall back to defaults or treat values as unchanged.
     */
    var displayData: DeviceDisplaySettingModel? = null
    /**
     * Mirrors the server's isDisplay flag; it gates the sleep toggle and decides whether isEnabled
     * counts in the hours dirty check.
     */
    var isSupport = false

    /**
     * Uses the same 12-hour pattern that is passed to TimeUtils as "hh:mm a", so picker output can
     * be converted back to "HH:mm" on save; for example 21:30 formats as "09:30 PM".
     */
    private val sdfhhMMAA = SimpleDateFormat("hh:mm a")

    /**
     * Built once on first use; every caller passes it through toString(), which keeps the text but
     * drops the color span.
     */
    val alertMessage by lazy {
        SpannableStringBuilder()
            .append("If you wish to add Sleep time to your device then please contact ")
            .color(Color.parseColor("#0091ff")) {
                append("support@vendor.example")
            }
            .append(" to check if a software upgrade is possible on your device.")
    }

    lateinit var binding: ActivityDeviceDisplaySettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        FirebaseAnalyticsLogger.logScreenEvent(this, "DeviceDisplaySetting")
        // binding must be assigned here, before any of the view setup below touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_display_setting)
        binding.enableView = is_edit
        // In read-only mode a non-cancellable dialog appears whose Ok calls onBackPressed, which
        // is routed through the callback that onBackEvent registers.
        if (!is_edit) {
            createDialogWithTitle(
                this,
                getString(R.string.project_permission),
                getString(R.string.edit_permission_msg),
                "Ok",
                cancellable = false,
                positiveCallable = { dialogInterface, i ->
                    dialogInterface?.dismiss()
                    onBackPressed()
                }
            )
        }
        onBackEvent()

        // Returning true consumes touches on the root layout after the keyboard is hidden.
        binding.clLayout.setOnTouchListener { view, motionEvent ->
            hideKeyboard(this, currentFocus)
            true
        }
        // Every report of a connection triggers a new fetch, so reconnecting reloads the settings;
        // the offline banner shows for both false and null.
        InternetConnectivity.observe(this) { isConnected ->
            binding.noInternetView.visibility = if (isConnected == true) View.GONE else View.VISIBLE
            if (isConnected == true) {
                getDisplaySetting()
            }
        }

        binding.toolbar?.let {
            setSupportActionBar(it)
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            }
        }

        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.tvSleepHours.setOnClickListener(this)
        binding.btnSaveBrightness.setOnClickListener(this)
        binding.swipeRefresh.setOnRefreshListener {
            getDisplaySetting()
        }

        // Values above 100 are clamped to the maximum percentage
        binding.valueConnectedPower.addWatcher {
            // Only text of three or more characters can exceed 100; for example "150" is replaced
            // by "100" with the cursor at the end, while shorter text goes straight to the status
            // check.
            if (it.isNotEmpty() && it.length > 2) {
                if (it.toInt() > 100) {
                    binding.valueConnectedPower.setText(Max_Percent)
                    binding.valueConnectedPower.setSelection(Max_Percent.length)
                } else {
                    checkSaveBrightnessStatus()
                }
            } else {
                checkSaveBrightnessStatus()
            }
        }
        // Same clamping rule as the connected-power field, applied to the battery percentage.
        binding.valueBattery.addWatcher {
            if (it.isNotEmpty() && it.length > 2) {
                if (it.toInt() > 100) {
                    binding.valueBattery.setText(Max_Percent)
                    binding.valueBattery.setSelection(Max_Percent.length)
                } else {
                    checkSaveBrightnessStatus()
                }
            } else {
                checkSaveBrightnessStatus()
            }
        }
        // Same clamping rule again, for the power-saver percentage.
        binding.valuePowerSaverMode.addWatcher {
            if (it.isNotEmpty() && it.length > 2) {
                if (it.toInt() > 100) {
                    binding.valuePowerSaverMode.setText(Max_Percent)
                    binding.valuePowerSaverMode.setSelection(Max_Percent.length)
                } else {
                    checkSaveBrightnessStatus()
                }
            } else {
                checkSaveBrightnessStatus()
            }
        }
    }

    // The save buttons are shown as enabled (alpha 1) only when the values differ from the loaded ones
    private fun checkSaveBrightnessStatus() {
        // Branches are checked in order: a changed power value enables the button, then a changed
        // battery value, and otherwise the power-saver value decides. A null loaded value counts
        // as unchanged, so with displayData null the button stays at .4. Example: loaded power 75
        // and field "80" gives alpha 1.
        if (displayData?.mode?.power != null && displayData?.mode?.power.toString() != binding.valueConnectedPower.text.toString()) {
            binding.btnSaveBrightness.alpha = 1f
        } else if (displayData?.mode?.battery != null && displayData?.mode?.battery.toString() != binding.valueBattery.text.toString()) {
            binding.btnSaveBrightness.alpha = 1f
        } else if (displayData?.mode?.power_saver == null || displayData?.mode?.power_saver.toString() == binding.valuePowerSaverMode.text.toString()) {
            binding.btnSaveBrightness.alpha = .4f
        } else {
            binding.btnSaveBrightness.alpha = 1f
        }
    }

    /**
     * When sleep time is supported, a switch state that differs from the loaded isEnabled marks
     * the form changed at once. Otherwise the start and then the end time are compared as 12-hour
     * text, using 21:00 and 08:00 when the server sent none.
     */
    private fun checkSaveHoursStatus() {
        if (isSupport) {
            if (displayData?.isEnabled != binding.switchSleepTime.isChecked) {
                binding.btnSave.alpha = 1f
                return
            }
        }
        if (TimeUtils.updateDateFormatWithoutGMT(
                displayData?.displayOffDetail?.offStartTime ?: "21:00", "HH:mm",
                "hh:mm a"
            ) != binding.tvStartTime.text.toString()
        ) {
            binding.btnSave.alpha = 1f
        } else if (TimeUtils.updateDateFormatWithoutGMT(
                displayData?.displayOffDetail?.offEndTime ?: "08:00", "HH:mm",
                "hh:mm a"
            ) != binding.tvEndTime.text.toString()
        ) {
            binding.btnSave.alpha = 1f
        } else {
            binding.btnSave.alpha = .4f
        }
    }

    /**
     * The settings request is sent only after a non-null token arrives; a null token or a token
     * failure hides the loader and shows the generic error.
     */
    private fun getDisplaySetting() {
        loading(true)
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken?.let {
                    FendezaAuthApi.getInstance().service.getDeviceDisplaySetting(JsonObject().apply {
                        addProperty("device_uid", deviceId)
                    }).enqueue(object : Callback<DeviceDisplaySettingModel> {
                        override fun onResponse(
                            call: Call<DeviceDisplaySettingModel>,
                            response: Response<DeviceDisplaySettingModel>
                        ) {
                            loading(false)
                            // Both an HTTP success and a body status of 200 are required.
                            // Otherwise the snackbar text is chosen in order from message, then
                            // msg, then the generic string.
                            if (response.isSuccessful && response.body()?.status == 200) {
                                displayData = response.body()
                                isSupport = (response.body()?.isDisplay == true)
                                // The switch is on only when the device both has sleep enabled and
                                // supports it, so unsupported devices always show it off with the
                                // time rows hidden.
                                binding.switchSleepTime.isChecked =
                                    (response.body()?.isEnabled == true) and isSupport
                                showSleepTimingView(binding.switchSleepTime.isChecked)
                                // Server times arrive as "HH:mm" and are shown in 12-hour form,
                                // the same form the status check and the save conversion expect.
                                binding.tvStartTime.text =
                                    TimeUtils.updateDateFormatWithoutGMT(
                                        response.body()?.displayOffDetail?.offStartTime
                                            ?: "21:00",
                                        "HH:mm", "hh:mm a"
                                    )
                                binding.tvEndTime.text =
                                    TimeUtils.updateDateFormatWithoutGMT(
                                        response.body()?.displayOffDetail?.offEndTime ?: "08:00",
                                        "HH:mm", "hh:mm a"
                                    )

                                // For an unsupported device a non-cancellable dialog appears, and
                                // its Ok leaves the screen.
                                if (response.body()?.isDisplay != true) {
                                    createDialogWithTitle(
                                        this@DeviceDisplaySettingActivity, "Sleep time",
                                        alertMessage.toString(), "Ok", cancellable = false,
                                        positiveCallable = { d, i ->
                                            d?.dismiss()
                                            onBackPressed()
                                        }
                                    )
                                }

                                // The brightness section shows only when isMode is true; missing
                                // percentages default to 75, 60 and 40.
                                binding.clBrightnessLayout.visibility =
                                    if (response.body()?.isMode != true) View.GONE else View.VISIBLE
                                binding.valueConnectedPower.setText(
                                    (response.body()?.mode?.power ?: 75).toString()
                                )
                                binding.valueBattery.setText(
                                    (response.body()?.mode?.battery ?: 60).toString()
                                )
                                binding.valuePowerSaverMode.setText(
                                    (response.body()?.mode?.power_saver ?: 40).toString()
                                )
                            } else {
                                Snackbar.make(
                                    binding.root,
                                    response.body()?.message ?: response.body()?.msg
                                    ?: getString(R.string.something_went_wrong_text),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        }

                        // A network failure only hides the loader and shows no message.
                        override fun onFailure(
                            call: Call<DeviceDisplaySettingModel>,
                            t: Throwable
                        ) {
                            loading(false)
                        }
                    })

                }
                // Checked separately from the let block so that a null token still clears the
                // loader and reports an error.
                if (idToken == null) {
                    loading(false)
                    errorMsg()
                }
            }

            override fun failure(exception: Exception?) {
                loading(false)
                errorMsg()
            }
        })
    }

    fun errorMsg() {
        Snackbar.make(
            binding.root,
            getString(R.string.something_went_wrong_text),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    fun showSleepTimingView(show: Boolean) {
        // Toggles the label and the value of both time rows together.
        binding.lblStartTime.visibility = if (show == true) View.VISIBLE else View.GONE
        binding.tvStartTime.visibility = if (show == true) View.VISIBLE else View.GONE
        binding.lblEndTime.visibility = if (show == true) View.VISIBLE else View.GONE
        binding.tvEndTime.visibility = if (show == true) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Either save button at full alpha counts as unsaved changes and asks for confirmation
            // instead of closing.
            if (binding.btnSave.alpha == 1F || binding.btnSaveBrightness.alpha == 1F) {
                confirmSaveChanges()
            } else finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun onBackEvent() {
        // Tied to this activity's lifecycle and enabled from the start, so it takes over every
        // back press, including the onBackPressed calls from the dialogs.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.btnSave.alpha == 1F || binding.btnSaveBrightness.alpha == 1F) {
                        confirmSaveChanges()
                    } else finish()
                }
            })
    }

    private fun confirmSaveChanges() {
        // Yes sends each save whose button is at alpha 1 (the brightness save only if
        // validateBrightness passes) and then finishes without waiting for the responses. No
        // finishes without saving.
        createDialogWithTitle(
            this, "You have unsaved changes",
            "Do you want to save changes before you leave this screen?",
            "Yes",
            "No",
            false,
            { dialogInterface, i ->
                dialogInterface?.dismiss()
                if (binding.btnSave.alpha == 1F) {
                    // Here one non-empty time is enough to send the save, while the save button
                    // itself requires both.
                    if (binding.tvStartTime.text.isNotEmpty() || binding.tvEndTime.text.isNotEmpty()) {
                        updateDisplayOfftime()
                    }
                }
                if (binding.btnSaveBrightness.alpha == 1F) {
                    if (validateBrightness()) {
                        updateDeviceDisplayBrightness()
                    }
                }
                finish()
            },
            { dialogInterface, i ->
                dialogInterface?.dismiss()
                finish()
            })
    }

    override fun onClick(v: View?) {
        // A time field opens the picker only while the switch is on, and otherwise shows the
        // support alert. The picker starts at the current time because both arguments are null.
        if (v == binding.tvStartTime) {
            if (binding.switchSleepTime.isChecked) {
                showTimePickerDialog(null, null) {
                    binding.tvStartTime.text = it
                    checkSaveHoursStatus()
                }
            } else {
                createDialogWithTitle(
                    this, "Sleep time",
                    alertMessage.toString(),
                    "Ok",
                    cancellable = true,
                    positiveCallable = { d, i ->
                        d?.dismiss()
                    }
                )
            }
        } else if (v == binding.tvEndTime) {
            if (binding.switchSleepTime.isChecked) {
                showTimePickerDialog(null, null) {
                    binding.tvEndTime.text = it
                    checkSaveHoursStatus()
                }
            } else {
                createDialogWithTitle(
                    this,
                    "Sleep time",
                    alertMessage.toString(),
                    "Ok",
                    cancellable = true,
                    positiveCallable = { d, i ->
                        d?.dismiss()
                    }
                )
            }
        } else if (v == binding.btnSave) {
            // A dimmed button is ignored, because an alpha other than 1 means nothing has changed.
            if (binding.btnSave.alpha != 1F) return
            if (binding.tvStartTime.text.isNotEmpty() && binding.tvEndTime.text.isNotEmpty()) {
                updateDisplayOfftime()
            } else {
                Snackbar.make(
                    binding.root,
                    "Please select display sleep start & end time.",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        } else if (v == binding.tvSleepHours) {
            if (isSupport) {
                // Flipping the switch only changes local state; nothing is sent until the save
                // button is pressed.
                binding.switchSleepTime.isChecked = !binding.switchSleepTime.isChecked
                checkSaveHoursStatus()
                showSleepTimingView(binding.switchSleepTime.isChecked)
            } else {
                createDialogWithTitle(
                    this,
                    "Sleep time",
                    alertMessage.toString(),
                    "Ok",
                    cancellable = true,
                    positiveCallable = { d, i ->
                        d?.dismiss()
                    }
                )
            }
        } else if (v == binding.btnSaveBrightness) {
            if (validateBrightness()) {
                updateDeviceDisplayBrightness()
            }
        }
    }

    private fun validateBrightness(): Boolean {
        // Returns false straight away when the button is dimmed or the device has no mode support.
        // Otherwise the first field that is empty or above 100 gets an error and stops the save;
        // for example an empty battery field marks only the battery field.
        if (binding.btnSaveBrightness.alpha == 1f && (displayData?.isMode == true)) {
            if (binding.valueConnectedPower.text.isEmpty() || binding.valueConnectedPower.text.toString()
                    .toInt() > 100
            ) {
                binding.valueConnectedPower.error = "Please enter a numeric value between 0 and 99."
                return false
            } else if (binding.valueBattery.text.isEmpty() || binding.valueBattery.text.toString()
                    .toInt() > 100
            ) {
                binding.valueBattery.error = "Please enter a numeric value between 0 and 99."
                return false
            } else if (binding.valuePowerSaverMode.text.isEmpty() || binding.valuePowerSaverMode.text.toString()
                    .toInt() > 100
            ) {
                binding.valuePowerSaverMode.error =
                    "Please enter a numeric value between 0 and 99."
                return false
            } else return true
        }
        return false
    }

    /**
     * Converts both displayed times back to 24-hour text, e.g. "09:30 PM" becomes "21:30", and
     * sends them together with the switch state and the device id.
     */
    private fun updateDisplayOfftime() {
        loading(true)
        FendezaAuthApi.getInstance().service.updateDeviceDisplaySetting(JsonObject().apply {
            addProperty(
                "offStarTime",
                TimeUtils.updateDateFormatWithoutGMT(
                    binding.tvStartTime.text.toString(),
                    "hh:mm a",
                    "HH:mm"
                )
            )
            addProperty(
                "offEndTime",
                TimeUtils.updateDateFormatWithoutGMT(
                    binding.tvEndTime.text.toString(),
                    "hh:mm a",
                    "HH:mm"
                )
            )
            addProperty("isEnabled", binding.switchSleepTime.isChecked)
            addProperty("device_uid", deviceId)
        }).enqueue(object : Callback<DeviceDisplaySettingModel> {
            override fun onResponse(
                call: Call<DeviceDisplaySettingModel>,
                response: Response<DeviceDisplaySettingModel>
            ) {
                loading(false)
                // A non-2xx response shows nothing, while a body status other than 200 shows the
                // server message or the generic text.
                if (response.isSuccessful) {
                    if (response.body()?.status == 200) {
                        // Writing the saved values into displayData lets checkSaveHoursStatus dim
                        // the button. If displayOffDetail is null, the times are not stored and
                        // the check compares against the defaults instead.
                        displayData?.isEnabled = binding.switchSleepTime.isChecked
                        displayData?.displayOffDetail?.apply {
                            offStartTime = TimeUtils.updateDateFormatWithoutGMT(
                                binding.tvStartTime.text.toString() ?: "09:00 pm",
                                "hh:mm a", "HH:mm"
                            )
                        }
                        displayData?.displayOffDetail?.apply {
                            offEndTime = TimeUtils.updateDateFormatWithoutGMT(
                                binding.tvEndTime.text.toString() ?: "08:00 am", "hh:mm a",
                                "HH:mm"
                            )
                        }
                        checkSaveHoursStatus()
                        createDialogWithTitle(
                            this@DeviceDisplaySettingActivity,
                            "Sleep time",
                            "Display sleep time updated successfully.",
                            "Ok",
                            cancellable = true,
                            positiveCallable = { d, i ->
                                d?.dismiss()
                            }
                        )
                    } else {
                        Snackbar.make(
                            binding.root,
                            response.body()?.message
                                ?: getString(R.string.something_went_wrong_text),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Like the fetch, a network failure only hides the loader.
            override fun onFailure(call: Call<DeviceDisplaySettingModel>, t: Throwable) {
                loading(false)
            }
        })
    }

    private fun updateDeviceDisplayBrightness() {
        loading(true)
        // Sends the three percentages as a mode_data array built by generateModeData.
        FendezaAuthApi.getInstance().service.updateDeviceDisplayBrightness(JsonObject().apply {
            addProperty("device_uid", deviceId)
            add("mode_data", generateModeData())
        }).enqueue(object : Callback<DeviceDisplaySettingModel> {
            override fun onResponse(
                call: Call<DeviceDisplaySettingModel>,
                response: Response<DeviceDisplaySettingModel>
            ) {
                loading(false)
                if (response.isSuccessful) {
                    if (response.body()?.status == 200) {
                        // If mode is null the new values are not kept, and the status check then
                        // treats them as unchanged and dims the button.
                        displayData?.mode?.apply {
                            power = binding.valueConnectedPower.text.toString().toInt()
                            battery = binding.valueBattery.text.toString().toInt()
                            power_saver = binding.valuePowerSaverMode.text.toString().toInt()
                        }
                        checkSaveBrightnessStatus()
                        createDialogWithTitle(
                            this@DeviceDisplaySettingActivity,
                            "Display Brightness",
                            "Display brightness updated successfully.",
                            "Ok",
                            cancellable = true,
                            positiveCallable = { d, i ->
                                d?.dismiss()
                            }
                        )
                    } else {
                        Snackbar.make(
                            binding.root,
                            response.body()?.message
                                ?: getString(R.string.something_went_wrong_text),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<DeviceDisplaySettingModel>, t: Throwable) {
                loading(false)
            }
        })
    }

    /**
     * Builds one object per mode in a fixed order (power, battery, power_saver), with brightness
     * sent as the field's string, for example {"name":"power","brightness":"75"}.
     */
    private fun generateModeData(): JsonArray {
        val jsonArray = JsonArray()
        jsonArray.add(JsonObject().apply {
            addProperty("name", "power")
            addProperty("brightness", binding.valueConnectedPower.text.toString())
        })
        jsonArray.add(JsonObject().apply {
            addProperty("name", "battery")
            addProperty("brightness", binding.valueBattery.text.toString())
        })
        jsonArray.add(JsonObject().apply {
            addProperty("name", "power_saver")
            addProperty("brightness", binding.valuePowerSaverMode.text.toString())
        })
        return jsonArray
    }

    fun loading(show: Boolean) {
        // Any call, whether it starts or ends a load, stops the swipe-refresh spinner, so
        // contentLoader is the only progress indicator left visible.
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
        binding.contentLoader.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Null hours or minutes keep the current time as the starting point. The dialog uses a 12-hour
     * picker, and the chosen time is formatted by sdfhhMMAA, e.g. 13:05 becomes "01:05 PM".
     */
    private fun showTimePickerDialog(hours: Int?, min: Int?, onTimeSelection: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        hours?.let {
            calendar.set(Calendar.HOUR_OF_DAY, it)
        }
        min?.let {
            calendar.set(Calendar.MINUTE, it)
        }
        val timePickerDialog =
            TimePickerDialog(
                this,
                { view, hourOfDay, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)
                    onTimeSelection.invoke(sdfhhMMAA.format(calendar.time))
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false
            )
        timePickerDialog.show()
    }
}
