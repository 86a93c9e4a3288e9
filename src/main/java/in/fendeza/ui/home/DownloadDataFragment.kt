/*
 * Shows a dialog that asks for an email address, a period (today or this month) and an averaging
 * mode, then asks the server to mail that device's data as CSV. onCreate reads the device id and
 * name and checks how old the device's latest reading is. Those flags disable submit with a
 * no-data message whenever the chosen period has no data. Radio changes update optionType and
 * averageType, and a connectivity observer disables submit while offline. Submit enqueues the
 * request with up to three attempts and reports the final outcome as a sticky DownloadDataEvent,
 * so the dialog can close at once.
 */
package `in`.fendeza.ui.home

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.APIResponse
import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.RecentDataEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.databinding.FragmentDownloadCsvBinding
import `in`.fendeza.event.DownloadDataEvent
import `in`.fendeza.ui.common.CustomizableButton
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DownloadDataFragment : DialogFragment(),
    RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Holds the selected period, TODAY_TYPE or MONTH_TYPE. It starts at 0, which is TODAY_TYPE.
     */
    private var optionType: Int = 0
    private var aqiType: String? = null
    private var deviceId: String? = null
    private var deviceName: String? = null
    /**
     * Sent to the API unchanged. It keeps the half-hourly default until an averaging radio button
     * is checked.
     */
    private var averageType: String = HALF_HOURLY_AVERAGE
    private lateinit var binding: FragmentDownloadCsvBinding

    /**
     * Set once in onCreate by checkIfDataIsOld, and never reset afterwards.
     */
    private var isOlderThanAMonth = false
    private var isOlderThanADay = false

    @JvmField var textViewSubTitle: TextView? = null
    @JvmField var errorText: TextView? = null
    @JvmField var downloadOptions: RadioGroup? = null
    @JvmField var email: EditText? = null
    @JvmField var contentView: View? = null
    @JvmField var submitButton: CustomizableButton? = null
    @JvmField var thisMonthOptions: RadioGroup? = null
    @JvmField var todayOptions: RadioGroup? = null
    @JvmField var subTitleText: String = ""
    @JvmField var emailError: String = ""
    @JvmField var noDataError: String = ""
    @JvmField var noInternet: String = ""
    @JvmField var unknownError: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty string rather than null.
        deviceId = requireArguments().getString(EXTRA_DEVICE_ID, "")
        deviceName = requireArguments().getString(EXTRA_DEVICE_NAME, "")
        aqiType = Utils.getPreferredAqiType()
        // Must run after deviceId is read, because it looks the device up by that id.
        checkIfDataIsOld()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        // Inflated without a parent because the AlertDialog hosts the view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_csv, null, false)
        @Suppress("DEPRECATION")
        binding.downloadDataDialogSubtitle.text =
            Html.fromHtml(getString(R.string.download_data_subtitle, deviceName))
        binding.downloadOptions.setOnCheckedChangeListener(this)
        binding.rgThisMonthOptions.setOnCheckedChangeListener(this)
        binding.rgTodayOptions.setOnCheckedChangeListener(this)
        onclicks()
        builder.setView(binding.root.rootView)
        val dialog = builder.create()
        // Tapping outside the dialog does not close it, so the entered email is kept.
        dialog.setCanceledOnTouchOutside(false)
        binding.errorText.visibility = View.GONE
        binding.submitButton.isEnabled = true
        // If either stale flag is set, submit is blocked from the start, whatever period is
        // selected. onCheckedChanged re-evaluates this per period later.
        if (isOlderThanAMonth || isOlderThanADay) {
            showNoDataError()
        }
        observeInternet(this)
        // Applies the initial layout for the default period: today's sub-options are shown and
        // this month's are hidden.
        handleSubOptionsVisibility(optionType)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInternet(viewLifecycleOwner)
    }

    /**
     * Reverts the error only when its text is the internet message, so a no-data error stays when
     * connectivity returns. A null value is treated like available.
     */
    private fun observeInternet(owner: LifecycleOwner) {
        InternetConnectivity.observe(
            owner
        ) { isInternetAvailable: Boolean? ->
            if (isInternetAvailable != null && !isInternetAvailable) {
                binding.errorText.text = getString(R.string.download_data_internet_error)
                binding.errorText.visibility = View.VISIBLE
                binding.submitButton.isEnabled = false
            } else if (binding.errorText.text == getString(R.string.download_data_internet_error)) {
                binding.errorText.text = null
                binding.errorText.visibility = View.GONE
                binding.submitButton.isEnabled = true
            }
        }
    }

    private fun onclicks() {
        binding.submitButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Derives the stale flags from the time of the device's most recent reading. An unknown device
     * leaves both flags false, while a missing or unparsable timestamp sets both. A timestamp
     * containing 'T' is parsed in the ISO form ending in Z, and any other timestamp in the
     * space-separated form. For example, a reading 30 hours old sets only the day flag, while 720
     * hours (30 × 24) or more sets both.
     */
    private fun checkIfDataIsOld() {
        val monitorEntity: MonitorEntity? = DeviceManager2.getInstance().getMonitorEntity(
            deviceId
        )
        if (monitorEntity == null) {
            return
        }
        val recentDataEntity: RecentDataEntity? = monitorEntity.recentData
        if (recentDataEntity != null && recentDataEntity.created_dt != null) {
            val dtString: String = recentDataEntity.created_dt
            val format: String =
                if (dtString.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
            val date: DateTime? = TimeUtils.getDateTime(recentDataEntity.created_dt, format)
            if (date == null) {
                isOlderThanADay = true
                isOlderThanAMonth = true
                return
            }
            val difference: Int = TimeUtils.getHoursDifference(date, DateTime.now())
            if (difference >= 24) {
                isOlderThanADay = true
            }
            if (difference >= TimeUnit.DAYS.toHours(30)) {
                isOlderThanAMonth = true
            }
        } else {
            isOlderThanADay = true
            isOlderThanAMonth = true
        }
    }

    /**
     * One listener serves all three radio groups and tells them apart by checked id. Period
     * buttons set optionType and averaging buttons set averageType. Each change first clears the
     * error and re-enables submit, and the check below then re-applies the no-data error for the
     * current period. So switching the averaging mode while a stale period is selected still
     * leaves submit disabled.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.errorText.visibility = View.GONE
        binding.submitButton.isEnabled = true
        if (checkedId == binding.rbToday.id) {
            optionType = TODAY_TYPE
            if (isOlderThanADay) {
                showNoDataError()
            }
        } else if (checkedId == binding.rbMonth.id) {
            optionType = MONTH_TYPE
            if (isOlderThanAMonth) {
                showNoDataError()
            }
        } else if (checkedId == binding.rb30Min.id) {
            averageType = HALF_HOURLY_AVERAGE
        } else if (checkedId == binding.rbHourlyAverages.id) {
            averageType = HOURLY_AVERAGE
        } else if (checkedId == binding.rbRealTime.id) {
            averageType = REAL_TIME
        }
        if ((optionType == TODAY_TYPE && isOlderThanADay) ||
            (optionType == MONTH_TYPE && isOlderThanAMonth)
        ) {
            showNoDataError()
        }
        handleSubOptionsVisibility(optionType)
    }

    /**
     * TODAY_TYPE shows rgTodayOptions and hides rgThisMonthOptions. Any other value does the
     * reverse.
     */
    private fun handleSubOptionsVisibility(optionType: Int) {
        binding.rgThisMonthOptions.visibility =
            if (optionType == TODAY_TYPE) View.GONE else View.VISIBLE
        binding.rgTodayOptions.visibility =
            if (optionType == TODAY_TYPE) View.VISIBLE else View.GONE
    }

    private fun showNoDataError() {
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = getString(R.string.no_download_data)
        binding.submitButton.isEnabled = false
    }

    /**
     * Cancel only dismisses the dialog. Submit trims and validates the email, builds the call for
     * the selected period and queues it. An invalid email keeps the dialog open with an error on
     * the field.
     */
    override fun onClick(v: View) {
        binding.errorText.visibility = View.GONE
        if (v.id == R.id.cancel_button) {
            dismiss()
            return
        }
        binding.etEmail.error = null
        val energyHashMap: HashMap<String, EnergyEntity> = DeviceManager2.getInstance().energyHashMap
        // The device counts as an energy device when its id is a key in energyHashMap. This is
        // sent to the API as "1" or "0".
        val isEnergyDevice: Boolean = energyHashMap.containsKey(deviceId)
        val enteredEmail = binding.etEmail.text.toString()
        val length = enteredEmail.length
        var i = 0
        var startFound = false
        var endPos: Int = length - 1
        // Trim characters up to and including space from both ends
        while (if (!startFound) i <= endPos else i <= endPos) {
            val isTrimmable = enteredEmail[if (!startFound) i else endPos] <= ' '
            if (!startFound) {
                if (!isTrimmable) startFound = true else i++
            } else {
                if (!isTrimmable) break
                endPos--
            }
        }
        val email = enteredEmail.subSequence(i, endPos + 1).toString()
        if (!Utils.isValidEmail(email)) {
            binding.etEmail.error = "Incorrect email"
            return
        }
        // Only the month call uses the date and current time. Both calls send the phone's time
        // zone.
        val date = TimeUtils.getBeginningDateOfCurrentMonth()
        val currentTime = TimeUtils.getCurrentFormattedTime()
        val timeZone = TimeUtils.getPhoneTimeZone()
        val apiService = FendezaAuthApi.getInstance().service
        // Any optionType other than the two known ones sends nothing and leaves the dialog open.
        val apiCall = when (optionType) {
            TODAY_TYPE -> apiService.mailCSVToday(
                deviceId!!,
                aqiType!!,
                timeZone!!,
                averageType,
                email,
                if (isEnergyDevice) "1" else "0"
            )
            MONTH_TYPE -> apiService.mailCSVMonth(
                deviceId!!,
                aqiType!!,
                timeZone!!,
                date!!,
                currentTime!!,
                averageType,
                email,
                if (isEnergyDevice) "1" else "0"
            )
            else -> return
        }
        // Allows three attempts in total. Each empty body or transport failure re-queues a clone
        // with one attempt fewer.
        makeApiCall(apiCall as Call<APIResponse?>, 3)
        // IN_PROGRESS is posted as soon as the request is queued, before any response. The
        // callback later posts the result.
        sendMessage(DownloadDataEvent.IN_PROGRESS)
        // The dialog closes while the request is still pending, so the result reaches listeners
        // only through the posted events.
        dismiss()
    }

    /**
     * retry counts the attempts left. A clone is queued for each retry because a Retrofit call can
     * be executed only once.
     */
    private fun makeApiCall(call: Call<APIResponse?>, retry: Int) {
        if (retry == 0) {
            Timber.d("This shouldn't happen, DOWNLOAD DATA recursive call")
            return
        }
        call.enqueue(object : Callback<APIResponse?> {
            override fun onResponse(call: Call<APIResponse?>, response: Response<APIResponse?>) {
                var messageType = DownloadDataEvent.SERVER_ERROR
                try {
                    // Result codes: SERVER_ERROR for an empty body or a timeout, NO_INTERNET_ERROR
                    // for other failures. Status 0, 1 and 2 map to EMAIL_ERROR, SUCCESS and
                    // NO_DATA_ERROR, and any other status maps to UNKNOWN_ERROR.
                    val apiResponse = response.body()
                    if (apiResponse == null) {
                        Timber.d(
                            "Incorrect response from API : response - %s, deviceId - %s, option - %s",
                            response.raw().toString(), deviceId, optionType
                        )
                        if (retry > 1) {
                            makeApiCall(call.clone(), retry - 1)
                        } else {
                            sendMessage(messageType)
                        }
                        // Returning here keeps the sendMessage below from posting a second event
                        // for the same response.
                        return
                    }
                    // If status is null or not a number, the exception is caught and the preset
                    // SERVER_ERROR is sent.
                    val statusCode = apiResponse.status!!.toInt()
                    when (statusCode) {
                        0 -> messageType = DownloadDataEvent.EMAIL_ERROR
                        1 -> messageType = DownloadDataEvent.SUCCESS
                        2 -> messageType = DownloadDataEvent.NO_DATA_ERROR
                        else -> messageType = DownloadDataEvent.UNKNOWN_ERROR
                    }
                } catch (e: Exception) {
                    Timber.d(e)
                }
                sendMessage(messageType)
            }

            override fun onFailure(call: Call<APIResponse?>, t: Throwable) {
                // Every transport failure is retried first. Only once attempts run out is the kind
                // of failure examined.
                if (retry > 1) {
                    makeApiCall(call.clone(), retry - 1)
                } else {
                    if (t is SocketTimeoutException) {
                        sendMessage(DownloadDataEvent.SERVER_ERROR)
                    } else {
                        sendMessage(DownloadDataEvent.NO_INTERNET_ERROR)
                    }
                }
            }
        })
    }

    private fun sendMessage(messageType: Int) {
        // postSticky keeps the latest event, so a subscriber that registers after this dialog has
        // closed still receives it.
        EventBus.getDefault().postSticky(DownloadDataEvent(messageType))
    }

    /**
     * The EXTRA_ keys are read in onCreate, and the average strings are passed to the API as they
     * are.
     */
    companion object {
        const val EXTRA_DEVICE_ID: String = "extra_device_id_for_download"
        const val EXTRA_DEVICE_NAME: String = "extra_device_name"
        const val TODAY_TYPE: Int = 0
        const val MONTH_TYPE: Int = 1
        const val HOURLY_AVERAGE: String = "hourly"
        const val HALF_HOURLY_AVERAGE: String = "half_hourly"
        const val REAL_TIME = "real_time"
    }
}
