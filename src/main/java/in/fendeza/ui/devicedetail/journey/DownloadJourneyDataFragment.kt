/*
 * Validates the e-mail address and the network, then enqueues one of two backend calls and closes
 * at once. Outcomes are reported only as DownloadDataEvent codes posted sticky on the default
 * EventBus. The GPS path needs only the journey id from the arguments. The phone path reads the
 * journey and its samples from the activity-scoped JourneyViewModel and packs them, together with
 * the parameter set from the arguments, into a JourneyDataBody. A single generic callback maps the
 * HTTP result or failure to an event code.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.api.model.DownlaodGPSJourneyModel
import `in`.fendeza.api.model.JourneyDataBody
import `in`.fendeza.databinding.DialogDownloadJourneyBinding
import `in`.fendeza.event.DownloadDataEvent
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.provideRepository
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

/**
 * Asks for an e-mail address and has the server mail a journey's data: a GPS journey by its id,
 * a phone-location journey from the samples stored on the phone. The outcome goes out as a sticky
 * DownloadDataEvent.
 */
class DownloadJourneyDataFragment : DialogFragment() {

    interface DialogInterface {
        fun onDelete()
    }

    private var dialogInterface: DialogInterface? = null
    private lateinit var binding: DialogDownloadJourneyBinding

    fun setDialogInterface(dialogInterface: DialogInterface) {
        this.dialogInterface = dialogInterface
    }

    /**
     * requireArguments throws if the dialog was created without arguments.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        binding = DataBindingUtil.inflate(requireActivity().layoutInflater, R.layout.dialog_download_journey, null, false)
        binding.tvJourneyName.text = args.getString("extra_journey_name")
        binding.tvJourneyStartDate.text = args.getString("extra_journey_start_time")
        binding.tvJourneyEndDate.text = args.getString("extra_journey_end_time")
        binding.errorText.visibility = View.GONE
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.submitButton.setOnClickListener { submit() }
        val dialog = AlertDialog.Builder(requireActivity()).setView(binding.root).create()
        // A tap outside does not close the dialog, so it closes only through its buttons or the
        // back key.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun submit() {
        val email = binding.tietEmail.text.toString().trim()
        // An invalid address keeps the dialog open with the error shown on the field.
        if (!Utils.isValidEmail(email)) {
            binding.tilEmail.error = "Incorrect email"
            return
        }
        // With no network nothing is sent, and the error goes out as an event before the dialog
        // closes.
        if (!isNetworkAvailable(context)) {
            sendMessage(DownloadDataEvent.NO_INTERNET_ERROR)
            dismiss()
            return
        }
        val args = requireArguments()
        val service = FendezaAuthApi.getInstance().service
        if (args.getBoolean("extra_is_gps_journey")) {
            service.downloadJourneyData(args.getString("extra_journey_id") ?: "", "1", email)
                .enqueue(callback<DownlaodGPSJourneyModel>())
        } else {
            val viewModel = ViewModelProvider(
                requireActivity(), JourneyViewmodelFactory(provideRepository(requireContext().applicationContext))
            ).get(JourneyViewModel::class.java)
            // The host activity's view model is read, so these values exist only if that activity
            // has already loaded the completed journey.
            val journey = viewModel.completedJourney.value
            val data = viewModel.completedJourneyData.value
            // A missing journey or an empty sample list is reported as NO_DATA_ERROR, and no
            // request is made.
            if (journey == null || data.isNullOrEmpty()) {
                sendMessage(DownloadDataEvent.NO_DATA_ERROR)
                dismiss()
                return
            }
            @Suppress("UNCHECKED_CAST")
            val params = args.getSerializable("EXTRA_PARAMS") as? Set<String>
            val body = JourneyDataBody(
                deviceId = journey.deviceId ?: "",
                deviceName = data.first().deviceName,
                journeyName = journey.name,
                startDate = TimeUtils.getCurrentFormattedTime(journey.startDate, JOURNEY_TIME_FORMAT),
                endDate = TimeUtils.getCurrentFormattedTime(journey.endDate ?: data.last().createdDate, JOURNEY_TIME_FORMAT),
                email = email,
                readings = Gson().toJson(data),
                aqiType = Utils.getPreferredAqiType(),
                image = null,
                tz = TimeUtils.getPhoneTimeZone(),
                headers = params?.joinToString(",")
            )
            service.mailJourneydata(body).enqueue(callback<APIResponseV2>())
        }
        // IN_PROGRESS goes out right after the request is queued; the final code comes later from
        // the callback, even after the dialog is gone, because the callback touches only the
        // EventBus.
        sendMessage(DownloadDataEvent.IN_PROGRESS)
        dismiss()
    }

    /**
     * Any 2xx response is SUCCESS and any other response is SERVER_ERROR; a timeout also counts as
     * a server error, and every other failure is UNKNOWN_ERROR.
     */
    private fun <T> callback() = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            sendMessage(if (response.isSuccessful) DownloadDataEvent.SUCCESS else DownloadDataEvent.SERVER_ERROR)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            sendMessage(if (t is SocketTimeoutException) DownloadDataEvent.SERVER_ERROR else DownloadDataEvent.UNKNOWN_ERROR)
        }
    }

    private fun sendMessage(messageType: Int) {
        // Sticky posting keeps the latest event of this class stored in the bus, so a subscriber
        // that registers later still receives the last outcome.
        EventBus.getDefault().postSticky(DownloadDataEvent(messageType))
    }
}
