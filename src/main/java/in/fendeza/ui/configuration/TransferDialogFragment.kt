/*
 * Shows a dialog that tracks how a device's stored readings are fetched, then sums them up and
 * offers to email or upload them. ConfigurationViewModel LiveData drives the screen:
 * fetchingMemoryData toggles the loader, currentResponseSize sets its scale, readingsRead advances
 * it, and deviceReadingStats replaces the progress view with a summary or an empty state. Each
 * progress update re-arms a watchdog on a Handler that calls forceEndMemoryTransfer when chunks
 * stop arriving. When the dialog is dismissed with readings present and no transfer stored in
 * preferences, an upload job is queued. configurationViewModel is assigned in onViewCreated, and
 * the click handlers, progress code and onDismiss all read it.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.R
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.databinding.DialogMonitorDataTransferBinding
import `in`.fendeza.job.workerTask.TransferDataWorker
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.provideRepository
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import org.joda.time.DateTimeZone
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class TransferDialogFragment : DialogFragment() {

    private lateinit var binding: DialogMonitorDataTransferBinding

    /**
     * Scoped to the host activity through ViewModelProvider(requireActivity()), so this dialog
     * shares the fetch state that the activity's ViewModel holds.
     */
    private lateinit var configurationViewModel: ConfigurationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_monitor_data_transfer, container, false)
        return binding.root
    }

    /**
     * Checks the format first, then that the confirmation matches. It stops at the first failure,
     * shows the error on that field and focuses it, and clears the error once the check passes.
     * Only when both checks pass does it queue the job with 0 and the typed address; the upload
     * button passes 1 instead.
     */
    private fun validateEmail() {
        if (!Utils.isValidEmail(binding.tietEmail.text)) {
            binding.tilEmail.error = getString(R.string.wrong_email)
            binding.tilEmail.requestFocus()
            return
        } else {
            binding.tilEmail.error = null
        }
        val email = binding.tietEmail.text.toString()
        val confirmEmail = binding.tietConfirmEmail.text.toString()

        if (email != confirmEmail) {
            binding.tilConfirmEmail.error = getString(R.string.confirm_email)
            binding.tilConfirmEmail.requestFocus()
            return
        } else {
            binding.tilConfirmEmail.error = null
        }

        configurationViewModel.enqueueUploadJob(0, context?.applicationContext, binding.tietEmail.text.toString()) {
            dialog?.dismiss()
        }
    }

    fun saveTempFile(data:String){
    }

    /**
     * The 32-pixel inset on every side leaves a transparent margin around the white_round
     * background, so the rounded card does not touch the window edges.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val back = ContextCompat.getDrawable(requireContext(), R.drawable.white_round)
        val inset = InsetDrawable(back, 32)

        dialog.window?.setBackgroundDrawable(inset)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog root is sized to 85% of the screen width, for example 1080 px gives 918 px.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        val params = binding.root.layoutParams
        params.width = (displayMetrics.widthPixels * 0.85).toInt()
        binding.root.layoutParams = params

        // Switches the dialog into the email form by hiding the summary, the action buttons and
        // the upload note; invalidateAll makes data binding apply the change.
        binding.btnEmail.setOnClickListener {
            binding.title.text = getString(R.string.memory_data_email_title, configurationViewModel.deviceName.value)
            binding.emailContainer.visibility = View.VISIBLE
            binding.dataStatusContainer.visibility = View.GONE
            binding.btnEmail.visibility = View.GONE
            binding.btnUpload.visibility = View.GONE
            binding.tvNoteUpload.visibility = View.GONE
            binding.invalidateAll()
        }

        binding.btnConfirm.setOnClickListener {
            validateEmail()
        }
        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
        binding.btnDone.setOnClickListener {
            dialog?.dismiss()
        }
        binding.btnUpload.setOnClickListener {
            configurationViewModel.enqueueUploadJob(1, context?.applicationContext) {
                dialog?.dismiss()
            }
        }
        // Both fields are prefilled with the signed-in Firebase user's email, or left empty, so
        // keeping the default passes the match check.
        binding.tietEmail.setText(FirebaseAuth.getInstance().currentUser?.email ?: "")
        binding.tietConfirmEmail.setText(FirebaseAuth.getInstance().currentUser?.email ?: "")



        // The listeners above read configurationViewModel only when clicked, which happens after
        // this assignment.
        val factory = ConfigurationViewModelFactory(provideRepository(requireActivity().applicationContext))
        configurationViewModel = ViewModelProvider(requireActivity(), factory).get(ConfigurationViewModel::class.java)

        // A null value is ignored. A size of -1 closes the dialog, and 0 shows the empty state
        // with no send buttons. Any other size shows the summary.
        configurationViewModel.deviceReadingStats.observe(viewLifecycleOwner, Observer {
            Timber.d("Readings stats - $it")
            if (it == null) return@Observer
            if (it.size == -1) {
                dismiss()
                return@Observer
            }
            if (it.size == 0) {
                binding.title.setText(R.string.no_memory_data_title)
                binding.emptyContainer.visibility = View.VISIBLE
                binding.dataStatusContainer.visibility = View.GONE
                binding.btnEmail.visibility = View.GONE
                binding.btnUpload.visibility = View.GONE
                return@Observer
            } else {
                binding.dataStatusContainer.visibility = View.VISIBLE
            }
            binding.title.text = getString(R.string.data_received, configurationViewModel.deviceName.value)
            binding.tvNoOfReadings.text = Html.fromHtml(getString(R.string.total_readings, it.size))

            val visibility = if (it.size == 0) View.GONE else View.VISIBLE
            binding.tvFromDate.visibility = visibility
            binding.tvToDate.visibility = visibility
            // Dates are filled only when both ends are present, converted to the phone's time zone
            // and formatted as day, short month and 12-hour time with an AM/PM marker.
            if (it.endDate != null && it.startDate != null) {
                binding.tvFromDate.text = Html.fromHtml(getString(R.string.from_date, it.startDate.toDateTime(DateTimeZone.forID(TimeUtils.getPhoneTimeZone())).toString(DATE_FORMAT)))
                binding.tvToDate.text = Html.fromHtml(getString(R.string.to_date, it.endDate.toDateTime(DateTimeZone.forID(TimeUtils.getPhoneTimeZone())).toString(DATE_FORMAT)))
            }

            // When the mean interval between readings is under 2000 ms, only email is offered;
            // otherwise upload and its note are shown as well.
            if (it.meanReadingInterval < TimeUnit.SECONDS.toMillis(2)) {
                binding.btnEmail.visibility = View.VISIBLE
                binding.btnUpload.visibility = View.GONE
                binding.tvNoteUpload.visibility = View.GONE
            } else {
                binding.btnEmail.visibility = View.VISIBLE
                binding.btnUpload.visibility = View.VISIBLE
                binding.tvNoteUpload.visibility = View.VISIBLE
            }
            binding.invalidateAll()
        })
        binding.title.text = getString(R.string.fetch_readings_status, configurationViewModel.deviceName.value)

        // Starting a fetch resets the percentage label to 0 and shows the loader; ending it hides
        // both.
        configurationViewModel.fetchingMemoryData.observe(viewLifecycleOwner, Observer {
            if (it == false) {
                binding.loader.visibility = View.GONE
                binding.tvProgress.visibility = View.GONE
            } else {
                binding.tvProgress.visibility = View.VISIBLE
                binding.tvProgress.text = String.format(getString(R.string.progress_percent), 0)
                binding.loader.visibility = View.VISIBLE
            }
        })

        // Without an expected count the loader spins indeterminately; with one, that count becomes
        // the bar's maximum, so progress is measured in readings.
        configurationViewModel.currentResponseSize.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                binding.loader.isIndeterminate = true
            } else {
                binding.loader.isIndeterminate = false
                binding.loader.max = it
            }
        })

        // A null or zero count is skipped so the watchdog is not armed before any data arrives.
        configurationViewModel.readingsRead.observe(viewLifecycleOwner, Observer {
            if (it == null || it == 0) return@Observer
            updateProgress(it)
        })
    }

    /**
     * Time in milliseconds of the latest progress update; waitTimeChecker compares against it.
     */
    private var lastChunkReportTime = 0L

    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the fragment.
     */
    private val chunkWaitHandler = Handler()

    private fun updateProgress(readingCount: Int) {
        lastChunkReportTime = System.currentTimeMillis()

        // Falls back to the loader's current maximum when no expected count is set. For example,
        // 250 of 1000 gives 25%, and 999 of 1000 gives ceil(99.9) = 100. The result is capped at
        // 100.
        val chunkSize = configurationViewModel.currentResponseSize.value ?: binding.loader.max
        val progress = Math.min(ceil((readingCount.toDouble() / chunkSize.toDouble()) * 100).toInt(), 100)
        binding.tvProgress.text = String.format(getString(R.string.progress_percent), progress)
        // The bar animates over 700 ms from its current position to the raw reading count, which
        // matches the maximum set from currentResponseSize.
        val animator = ObjectAnimator.ofInt(binding.loader, "progress", binding.loader.progress, readingCount)
        animator.duration = 700
        animator.start()

        // At 100% the transfer should end by itself. If fetching is still flagged one second
        // later, the transfer is ended by force.
        if (progress >= 100) {
            Handler().postDelayed({
                if (configurationViewModel.fetchingMemoryData.value == true) {
                    Timber.w("Device didn't send a newline")
                    configurationViewModel.forceEndMemoryTransfer()
                }
            }, TimeUnit.SECONDS.toMillis(1))
        } else if (progress < 100) {
            // Removing before posting keeps only one pending check, always due 21 seconds after
            // the newest chunk.
            chunkWaitHandler.removeCallbacks(waitTimeChecker)
            chunkWaitHandler.postDelayed(waitTimeChecker, CHUNK_DATA_TRANSFER_WAIT_TIME)
        }
    }

    /**
     * Every chunk cancels the pending check and posts a new one. The 20-second test against
     * the latest chunk time makes a stale check do nothing when a newer chunk arrived within the
     * last 21 seconds.
     */
    private val waitTimeChecker = Runnable {
        // The division by 1000 is integer division, so an elapsed 20999 ms counts as 20 seconds.
        // The transfer is ended only if fetching is still flagged.
        if ((System.currentTimeMillis() - lastChunkReportTime) / 1000 >= 20) {
            if (configurationViewModel.fetchingMemoryData.value == true) {
                Timber.w("Device didn't send the complete data, breaking")
                configurationViewModel.forceEndMemoryTransfer()
            }
        }
    }


    companion object {
        private val DATE_FORMAT = "dd MMM hh:mm a"

        /**
         * One second longer than the 20-second threshold in waitTimeChecker, so a check posted
         * after the newest chunk passes that test when it runs.
         */
        private val CHUNK_DATA_TRANSFER_WAIT_TIME = TimeUnit.SECONDS.toMillis(21)
    }

    /**
     * When readings are held, checks the two stored transfer preferences. Either one being present
     * counts as already scheduled, and a failed lookup counts as not scheduled. Only in that last
     * case is an upload with 1 queued. Its callback is empty because the dialog is already
     * closing, and super.onDismiss runs afterwards in every case.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!configurationViewModel.deviceReadingsList.isNullOrEmpty()) {
            var isScheduled = false

            try {
                isScheduled = PreferencesManager.getObject("pref_memory_data_transfer_to_server", TransferDataWorker.TransferData::class.java) != null
                if (!isScheduled) {
                    isScheduled = PreferencesManager.getObject("pref_memory_data_transfer_via_email", TransferDataWorker.TransferData::class.java) != null
                }
            } catch (e: Exception) {
                isScheduled = false
            }

            if (!isScheduled) {
                configurationViewModel.enqueueUploadJob(1, context?.applicationContext) {
                }
            }
        }
        super.onDismiss(dialog)
    }
}
