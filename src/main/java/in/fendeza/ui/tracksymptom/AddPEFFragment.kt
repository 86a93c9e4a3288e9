/*
 * Records peak flow (PEF) readings for a chosen patient on a chosen day, lists that day's readings
 * with delete buttons, and can pass the entry on to the symptom-tracking screen. All shared state
 * lives in the activity-scoped TrackSymptomViewModel: the selected patient (by id, falling back to
 * name), recordDate, the patient maps, and the fromSymptomScreen and isUpdate flags. Each server
 * call follows the same order: check the network, show progressBar, fetch an ID token through
 * SyncUtils, then enqueue a FendezaAuthApi call whose callback object gets this fragment. Changing
 * the patient or date clears the typed reading and patientRecord before fetching the record again.
 * onViewCreated must set trackSymptomViewModel and progressBar before the init methods run,
 * because those methods read both.
 */
package `in`.fendeza.ui.tracksymptom

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.DeletePatientRequest
import `in`.fendeza.api.model.SymptomReminderData
import `in`.fendeza.databinding.FragmentAddPefBinding
import `in`.fendeza.ui.ProgressBarDialog
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.createDialog
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.serverErrorDialog
import `in`.fendeza.utils.timeAgo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.LocalDate

class AddPEFFragment : Fragment() {

    /**
     * dd-MM-yyyy is the day format sent to the API as recordDate and the format used to parse a
     * patient's dateOfBirth.
     */
    val sdf = SimpleDateFormat("dd-MM-yyyy")
    /**
     * Formats times for display in 12-hour form, used for reading times and the reminder label.
     */
    val sdfHHMM = SimpleDateFormat("h:mm a")
    /**
     * Parses each reading's updatedOn value, which is then shown again through sdfHHMM.
     */
    val sdfDDMMYYYYHHMM = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")

    lateinit var binding: FragmentAddPefBinding
    lateinit var trackSymptomViewModel: TrackSymptomViewModel

    /**
     * Tag (5 to 9) of the checked reading-context radio button. The tags match the keys of
     * pefTextMap, and 9 (Random) is the default. The value is sent as PeakFlowRate.text.
     */
    var pefTextSelection: Int = 9
    /**
     * Set to null whenever the patient or date changes. When going to the symptom screen it is
     * rebuilt from the typed reading.
     */
    var patientRecord: PatientRecord? = null

    lateinit var progressBar: ProgressBarDialog

    /**
     * Set only when the view model reports no peak-flow reminder yet. While it is null,
     * setReminder does nothing.
     */
    var reminderDate: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false, because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_add_pef,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the activity, so AddUserFragment and this fragment share the
        // same selection and date across fragment replacements.
        trackSymptomViewModel =
            ViewModelProvider(requireActivity()).get(TrackSymptomViewModel::class.java)

        progressBar = ProgressBarDialog(requireContext())
        if(activity is TrackPEFActivity)
            (activity as TrackPEFActivity).findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE

        // When this screen was opened from the symptom screen, the link back to adding symptoms is
        // hidden.
        if(trackSymptomViewModel.fromSymptomScreen)
            binding.linAddSymptom.visibility = View.GONE

        binding.ivEdit.setOnClickListener {
            if (trackSymptomViewModel.currentPatientName != null && trackSymptomViewModel.patientNameMap != null) {
                // Looks the patient up by id first and falls back to the name map. The result is
                // stored as editPatientData for AddUserFragment to edit.
                trackSymptomViewModel.editPatientData = if (trackSymptomViewModel.patientIdMap?.get(trackSymptomViewModel.currentPatientId) != null) {
                    trackSymptomViewModel?.patientIdMap!![trackSymptomViewModel.currentPatientId]
                } else {
                    trackSymptomViewModel?.patientNameMap?.get(
                        trackSymptomViewModel.currentPatientName!!
                    )!!
                }
                replaceFragment(AddUserFragment())
            }
        }

        initDateSelector()
        initPatientRv()
        initRadiobuttons()
        initReminderView()

        // An empty reading field shows an inline error and stops. Otherwise the single reading is
        // sent to the server.
        binding.btnDone.setOnClickListener {
            if (binding.etFlowRate.text == null || binding.etFlowRate.text.toString().length <= 0) {
                binding.etFlowRate.error = "Please enter reading"
                return@setOnClickListener
            }
            updatePefReading()

        }

        binding.tvAddSymptom.setOnClickListener {
            // The reminder is created before leaving, because the host activity is finished below.
            setReminder()

            val intent = Intent(context, TrackSymptomActivity::class.java)
            intent.putExtra(IS_FROM_PEF_SCREEN, true)
            intent.putExtra(IS_FROM_PEF_SCREEN_WITH_UPDATE, trackSymptomViewModel.isUpdate)
            // With a reading typed, patientRecord gets a one-element peakFlowRate list
            // (non-numeric text becomes 0), and a new PatientRecord is created if none exists.
            // With no reading, any existing record's peakFlowRate is cleared and the record may
            // still be null.
            patientRecord =
                if (binding.etFlowRate.text != null && binding.etFlowRate.text.toString().length > 0) {
                    val peakFlowRates = ArrayList<PatientRecord.PeakFlowRate>()
                    val peakFlowRate = PatientRecord.PeakFlowRate()
                    peakFlowRate.value = try {
                        binding.etFlowRate.text.toString().toInt()
                    } catch (e: Exception) {
                        0
                    }
                    peakFlowRate.text = pefTextSelection
                    peakFlowRates.add(peakFlowRate)
                    if (patientRecord == null) patientRecord = PatientRecord()
                    patientRecord?.peakFlowRate = peakFlowRates
                    patientRecord
                } else {
                    patientRecord?.peakFlowRate = null
                    patientRecord
                }
            intent.putExtra(PEF_SCREEN_PATIENT_RECORD, patientRecord)
            intent.putExtra("PATIENT_LIST", trackSymptomViewModel.patientDataList.value)
            intent.putExtra("PATIENT_NAME", trackSymptomViewModel.currentPatientName)
            // The patient id falls back to a name-map lookup when no current id is set, matching
            // the lookup used in every other call.
            intent.putExtra("PATIENT_ID", trackSymptomViewModel.currentPatientId ?:
                    trackSymptomViewModel.patientNameMap?.get(trackSymptomViewModel.currentPatientName)?.patientId)
            intent.putExtra(TrackSymptomActivity.DATE, sdf.format(trackSymptomViewModel.recordDate))
            intent.putExtra("PEAKFLOW_REMINDER", trackSymptomViewModel.peakFlowRate.value)
            intent.putExtra("WEEKLY_SMYPTOM_REMINDER", trackSymptomViewModel.weekly_symptoms_reminder.value)
            intent.putExtra("DAILY_SMYPTOM_REMINDER", trackSymptomViewModel.daily_symptoms_reminder.value)
            // FLAG_ACTIVITY_FORWARD_RESULT passes any result the symptom activity returns on to
            // whoever started the current activity, which is finished right after.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(intent)
            activity?.finish()
        }

        // getPatientRecord returns early in this mode, so the readings come from the view model's
        // peakFlowRate list instead of a fetch.
        if(trackSymptomViewModel.fromSymptomScreen)
            setPefValues(trackSymptomViewModel.peakFlowRate.value)
    }

    /**
     * Builds a one-element reading list from the input and the selected context tag. Nothing is
     * sent and no reminder is created when offline, because setReminder runs only after the
     * network check.
     */
    private fun updatePefReading() {
        val pefList = ArrayList<PatientRecord.PeakFlowRate>()
        var peakFlowRate = PatientRecord.PeakFlowRate()
        peakFlowRate.value = try {
            binding.etFlowRate.text.toString().toInt()
        } catch (e: Exception) {
            0
        }
        peakFlowRate.text = pefTextSelection
        pefList.add(peakFlowRate)

        if (!isNetworkAvailable(context)) {
            serverErrorDialog(context, true)
            return
        }
        setReminder()

        progressBar.show()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            // The progress bar is dismissed and an error shown only while the host activity is
            // still alive, which avoids touching a detached fragment.
            override fun failure(exception: Exception?) {
                if (activity != null && !requireActivity().isFinishing) {
                    progressBar.dismiss()
                    serverErrorDialog(context)
                }
            }

            override fun success(idToken: String?) {
                if(idToken == null)
                    return

                // A create request is built first and replaced by an update request when isUpdate
                // is set, so only one of the two is enqueued. Both start from
                // getPatientRecordRequest and have their peakFlowRate overwritten with pefList.
                var call = FendezaAuthApi.getInstance().service
                    .createPatientRecord(trackSymptomViewModel.getPatientRecordRequest(idToken).apply {
                        this.peakFlowRate = pefList
                    })
                if (trackSymptomViewModel.isUpdate)
                    call = FendezaAuthApi.getInstance().service
                        .updatePatientRecord(trackSymptomViewModel.getPatientRecordRequest(idToken).apply {
                            this.peakFlowRate = pefList
                        })
                call.enqueue(UpdatePefReadingCallback(this@AddPEFFragment))
            }

        })
    }

    /**
     * Only an explicit false (no reminder set) shows the reminder panel, pre-checked and
     * defaulting to the current time. For example, the label might read "Please remind me everyday
     * at 7:05 PM". True or null hides the panel and unchecks the box.
     */
    private fun initReminderView() {
        trackSymptomViewModel.peakflow_reminder.observe(viewLifecycleOwner) { isReminderSet ->
            if (isReminderSet == false) {
                binding.cbReminder.isChecked = true
                binding.linAddReminder.visibility = View.VISIBLE
                reminderDate = Calendar.getInstance().time
                binding.tvReminderLbl.text =
                    "Please remind me everyday at ${sdfHHMM.format(reminderDate)}"
            } else {
                binding.cbReminder.isChecked = false
                binding.linAddReminder.visibility = View.GONE
            }
        }
    }

    /**
     * A reminder is created only when all of these hold: a context exists, reminderDate is set,
     * the box is checked, and the panel is visible. It is a daily, activated peak-flow reminder
     * whose time is formatted with EditSymptomReminderFragment.sdfUTC.
     */
    private fun setReminder() {
        if (context != null && reminderDate != null) {
            if (binding.cbReminder.isChecked && binding.linAddReminder.visibility != View.GONE) {
                trackSymptomViewModel.createReminder(SymptomReminderData().apply {
                    reminder_time =
                        EditSymptomReminderFragment.sdfUTC.format(reminderDate)
                    reminder_type = REMINDER_FOR_PEAKFLOW
                    is_daily = true
                    is_activated = true
                })
            }
        }
    }

    private fun initDateSelector() {
        val format = SimpleDateFormat("dd MMM")
        // Shows the day as "dd MMM" in upper case, plus a relative label from timeAgo. A null
        // result from timeAgo leaves the label empty.
        binding.tvDate.text = format.format(trackSymptomViewModel.recordDate).uppercase()
        binding.tvDaysAgo.text = timeAgo(trackSymptomViewModel.recordDate) ?: ""
        binding.ivCalendar.setOnClickListener {
            val cal = Calendar.getInstance()
            // The picker opens on the currently selected recordDate rather than on today.
            cal.time = trackSymptomViewModel.recordDate
            val year = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH]
            val day = cal[Calendar.DAY_OF_MONTH]

            if (context == null) return@setOnClickListener
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, selectedYear, monthOfYear, dayOfMonth ->
                    val localDate = LocalDate(selectedYear, monthOfYear + 1, dayOfMonth)
                    trackSymptomViewModel.recordDate = localDate.toDate()
                    binding.tvDate.text = format.format(localDate.toDate()).uppercase()
                    binding.tvDaysAgo.text = timeAgo(localDate.toDate()) ?: ""
                    // Clears the typed reading and patientRecord before the new day's record is
                    // requested.
                    resetRadioBtnToRandom()
                    getPatientRecord(
                        trackSymptomViewModel.currentPatientId ?:
                        trackSymptomViewModel.patientNameMap?.get(trackSymptomViewModel.currentPatientName)?.patientId,
                        sdf.format(trackSymptomViewModel.recordDate)
                    )
                },
                year,
                month,
                day
            )
            // The maximum date is set to now, so future days cannot be chosen.
            datePickerDialog.datePicker.maxDate = DateTime.now().millis
            datePickerDialog.show()
        }
    }

    private fun initPatientRv() {
        val patients = ArrayList<String>()
        // A null patient list gives an empty row of names. The adapter receives both the names and
        // the full list.
        for (patientData in trackSymptomViewModel.patientDataList.value ?: ArrayList<PatientData>()) {
            patients.add(patientData.name)
        }

        binding.rvPatients.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val onPatientClickListener = object : PatientAdapter.PatientClickListener {
            override fun onPatientClick(name: String, patientId: String) {
                // Tapping the patient that is already selected does nothing, so the current input
                // is kept.
                if (trackSymptomViewModel.currentPatientId == patientId) return
                resetRadioBtnToRandom()

                // Resets the shared symptom options, stores the new selection, refreshes the date
                // labels and patient details, then fetches that patient's record for the current
                // recordDate.
                trackSymptomViewModel.resetSymptomOptions(true)
                trackSymptomViewModel.currentPatientName = name
                trackSymptomViewModel.currentPatientId = patientId
                val format = SimpleDateFormat("dd MMM")
                binding.tvDate.text = format.format(trackSymptomViewModel.recordDate).uppercase()
                binding.tvDaysAgo.text = timeAgo(trackSymptomViewModel.recordDate) ?: ""

                setPatientDetails()

                getPatientRecord(
                    trackSymptomViewModel.currentPatientId ?:
                    trackSymptomViewModel.patientNameMap?.get(trackSymptomViewModel.currentPatientName!!)?.patientId,
                    sdf.format(trackSymptomViewModel.recordDate)
                )
            }

            // Clears the whole selection before replacing the current top fragment with
            // AddUserFragment. The pop runs first, so this screen's own back-stack entry is
            // removed.
            override fun onNewPatientClick() {
                trackSymptomViewModel.currentPatientName = null
                trackSymptomViewModel.currentPatientId = null
                trackSymptomViewModel.editPatientData = null
                trackSymptomViewModel.resetSymptomOptions(true)
                resetRadioBtnToRandom()

                activity?.supportFragmentManager?.popBackStack()
                replaceFragment(AddUserFragment())
            }
        }
        val patienAdapter = PatientAdapter(
            patients,
            trackSymptomViewModel.patientDataList.value,
            onPatientClickListener
        )
        binding.rvPatients.adapter = patienAdapter

        // The initial position is found by patient id in patientDataList. The name index is used
        // only when that list is null. With no current patient, position 0 is highlighted, but no
        // details or record are loaded.
        if (trackSymptomViewModel.currentPatientName != null) {
            val pos = trackSymptomViewModel.patientDataList.value?.map { it.patientId }
                ?.indexOf(trackSymptomViewModel.currentPatientId)
                ?: patients.indexOf(trackSymptomViewModel.currentPatientName!!)
            patienAdapter.selectPatient(pos)
            binding.rvPatients.scrollToPosition(pos)
            setPatientDetails()
            getPatientRecord(
                trackSymptomViewModel.currentPatientId ?:
                trackSymptomViewModel.patientNameMap?.get(trackSymptomViewModel.currentPatientName!!)?.patientId,
                sdf.format(trackSymptomViewModel.recordDate)
            )
        } else patienAdapter.selectPatient(0)
    }

    private fun initRadiobuttons() {

        // These tags are the keys of pefTextMap and the values stored in pefTextSelection, so all
        // three must stay in step.
        binding.rbPreMedication.tag = 5
        binding.rbPostMedication.tag = 6
        binding.rbPreExercise.tag = 7
        binding.rbPostExercise.tag = 8
        binding.rbRandom.tag = 9

        // The buttons are exclusive only through this listener. Checking one finds the previously
        // selected button by its tag and unchecks it. That uncheck fires this listener again with
        // isChecked false, which is ignored. A tag that is not an Int falls back to 9.
        val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener {
            buttonView, isChecked ->
            if (isChecked) {
                binding.root.findViewWithTag<RadioButton>(pefTextSelection).isChecked =
                    false // reset old radio btn
                try {
                    pefTextSelection = buttonView?.tag as Int
                } catch (e: Exception) {
                    pefTextSelection = 9
                }
            }
        }
        binding.rbPreMedication.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbPostMedication.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbPreExercise.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbPostExercise.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.rbRandom.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * Clears the typed reading and patientRecord. Checking rbRandom sets pefTextSelection back to
     * 9 through the radio listener, once that listener is installed. The add-symptom link is shown
     * again unless in symptom-screen mode.
     */
    private fun resetRadioBtnToRandom() {
        binding.etFlowRate.setText(null)
        patientRecord = null
        binding.rbRandom.isChecked = true
        if (!trackSymptomViewModel.fromSymptomScreen) binding.linAddSymptom.visibility = View.VISIBLE

    }

    /**
     * Resolves the patient by id first, then by name, the same way as the edit button. dateOfBirth
     * is parsed with dd-MM-yyyy. Weight is truncated, so 23.7 shows as "23KG". Height is written
     * only when present.
     */
    private fun setPatientDetails() {
        if (trackSymptomViewModel.currentPatientName != null && trackSymptomViewModel.patientNameMap != null) {
            val patientData =
                if (trackSymptomViewModel.patientIdMap?.get(trackSymptomViewModel.currentPatientId) != null) {
                    trackSymptomViewModel?.patientIdMap!![trackSymptomViewModel.currentPatientId]!!
                } else {
                    trackSymptomViewModel?.patientNameMap!![trackSymptomViewModel.currentPatientName]!!
                }
            val date = sdf.parse(patientData.dateOfBirth)
            binding.tvAge.text = TrackSymptomActivity.getAge(date, true)
            binding.tvWeight.text = patientData.weight?.let { "${it.toInt()}KG" } ?: ""
            if (patientData.height != null)
                binding.tvHeight.text =
                    TrackSymptomActivity.centimeterToFeet(patientData.height!!)
        }
    }

    /**
     * Does nothing without a patient id or in symptom-screen mode. patientRecord is cleared before
     * the request so stale data is not reused. When offline, the retry dialog opens with the
     * no-internet message and no request is made.
     */
    fun getPatientRecord(patientId: String?, recordDate: String) {
        if (patientId == null || trackSymptomViewModel.fromSymptomScreen) return
        patientRecord = null

        if (!isNetworkAvailable(context)) {
            retryGetPatientRecordApi(patientId, recordDate, true)
            return
        }

        progressBar.show()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun failure(exception: Exception?) {
                if (activity != null && !requireActivity().isFinishing) {
                    progressBar.dismiss()
                    retryGetPatientRecordApi(patientId, recordDate)
                }
            }

            override fun success(idToken: String?) {
                if(idToken == null)
                    return

                // The record query is sent as a map with the idToken, patientId and recordDate
                // keys. The id and date are also handed to PatientRecordCallback.
                val hashMap = HashMap<String, String>()
                hashMap["idToken"] = idToken
                hashMap["patientId"] = patientId
                hashMap["recordDate"] = recordDate
                FendezaAuthApi.getInstance().service.getPatientRecord(hashMap)
                    .enqueue(PatientRecordCallback(this@AddPEFFragment, patientId, recordDate))
            }
        })
    }

    /**
     * The container is emptied first, so repeated calls replace the list rather than append to it.
     * With no readings, the add form shows and the column labels hide. With four or more readings,
     * the add form is hidden, which limits each day to four readings from this form.
     */
    fun setPefValues(pefList: ArrayList<PatientRecord.PeakFlowRate>?) {
        binding.linPefDayMultiple.removeAllViews()
        if (pefList.isNullOrEmpty()) {
            binding.groupAddPef.visibility = View.VISIBLE
            binding.tvPefIndexLbl.visibility = View.GONE
            binding.tvPefTimeIndexLbl.visibility = View.GONE
        } else {
            if (pefList.size >= 4)
                binding.groupAddPef.visibility = View.GONE
            else
                binding.groupAddPef.visibility = View.VISIBLE
            binding.tvPefIndexLbl.visibility = View.VISIBLE
            binding.tvPefTimeIndexLbl.visibility = View.VISIBLE
        }

        pefList?.forEach {
            // Readings without a value or updatedOn are skipped. For example, "…14:30:00" is shown
            // as "2:30 PM". A parse or colour error drops only that row, because the try also
            // covers building the row.
            if (it.value != null && it.updatedOn != null) {
                try {
                    binding.linPefDayMultiple.addView(
                        getMultipleDayPefView(
                            it.value!!,
                            sdfHHMM.format(sdfDDMMYYYYHHMM.parse(it.updatedOn!!)),
                            it.color,
                            it.text,
                            it.id
                        )
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Builds one reading row. A null id returns the bare inflated layout, with no values or delete
     * handler. Otherwise the id is stored as the tag of both the row and its delete icon.
     */
    private fun getMultipleDayPefView(
        value: Int,
        time: String,
        color: String?,
        text: Int?,
        id: Int?
    ): View {

        val view =
            layoutInflater.inflate(R.layout.item_pef, null)

        if (id == null) return view

        view.findViewById<TextView>(R.id.tv_pef_value).text = value.toString()
        if(color != null) {
            view.findViewById<TextView>(R.id.tv_pef_value)
                .setTextColor(Color.parseColor(color))
        }
        view.findViewById<TextView>(R.id.tv_pef_time).text = time
        if (text != null) {
            // The context label comes from pefTextMap. A key outside 5 to 9 gives a null label.
            view.findViewById<TextView>(R.id.tv_pef_text)
                .text = pefTextMap.get(text)
        }
        view.tag = id
        view.findViewById<ImageView>(R.id.iv_delete).tag = id
        // The delete dialog cannot be cancelled by tapping outside, and confirming passes the
        // clicked icon on, whose tag carries the reading id.
        view.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            createDialog(
                requireContext(),
                "Are you sure you wish to delete this Peak flow rate value?",
                positiveText = "Delete",
                negativeText = "Cancel",
                cancellable = false,
                positiveCallable = { dialog, _ ->
                    dialog.dismiss()
                    deletePEFReading(it)
                },
                negativeCallable = { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }

        return view
    }

    /**
     * Reads the reading id from the icon's tag. The request needs a resolved patient id and an
     * attached context; if either is missing it returns after the token fetch and sends nothing.
     * The icon view and id go to DeletePefReadingCallback.
     */
    private fun deletePEFReading(view: View) {
        if (!isNetworkAvailable(context)) {
            serverErrorDialog(context, true)
            return
        }

        progressBar.show()
        val id = view.tag as Int
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun failure(exception: Exception?) {
                if (activity != null && !requireActivity().isFinishing) {
                    progressBar.dismiss()
                    serverErrorDialog(context)
                }
            }

            override fun success(idToken: String?) {
                if(idToken == null)
                    return

                val patientId = trackSymptomViewModel.currentPatientId ?:
                trackSymptomViewModel.patientNameMap?.get(trackSymptomViewModel.currentPatientName)?.patientId
                if(patientId == null) return
                if(context == null) return

                FendezaAuthApi.getInstance().service.deletePatientRecord(DeletePatientRequest(
                    idToken, patientId, sdf.format(trackSymptomViewModel.recordDate), id
                )).enqueue(DeletePefReadingCallback(this@AddPEFFragment, view, id))

            }

        })

    }

    /**
     * Shows a non-cancellable choice. Retry repeats getPatientRecord with the same patient and
     * date, and Back finishes the host activity. noInternet picks the string-resource message
     * instead of the generic server-error text.
     */
    fun retryGetPatientRecordApi(patientId: String?, recordDate: String, noInternet: Boolean = false) {
        if(context == null) return
        createDialog(
            requireContext(), if(noInternet) context?.getString(R.string.no_internet_msg) ?: "" else "Server " +
                    "error, please try again", positiveText = "Retry",
            negativeText = "Back", cancellable = false, positiveCallable = { dialog, _ ->
                dialog?.dismiss()
                getPatientRecord(patientId, recordDate)
            },
            negativeCallable = { dialog, _ ->
                dialog?.dismiss()
                activity?.finish()
            })
    }

    /**
     * Slides the new fragment into fragment_container, with reverse animations for back
     * navigation, and adds it to the back stack. commitAllowingStateLoss lets the commit go
     * through even after the activity has saved its state.
     */
    private fun replaceFragment(fragment: Fragment) {
        activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
            R.anim.enter_from_right, R.anim.exit_to_left,
            R.anim.enter_from_left, R.anim.exit_to_right
        )?.replace(R.id.fragment_container, fragment)?.addToBackStack(null)?.commitAllowingStateLoss()
    }

    companion object {
        /**
         * Intent extra keys read by TrackSymptomActivity.
         */
        val PEF_SCREEN_PATIENT_RECORD = "PEF_SCREEN_PATIENT_RECORD"
        val IS_FROM_PEF_SCREEN = "IS_FROM_PEF_SCREEN"
        val IS_FROM_PEF_SCREEN_WITH_UPDATE = "IS_FROM_PEF_SCREEN_WITH_UPDATE"
        /**
         * Maps the radio-button tags 5 to 9 to the labels shown on each reading row.
         */
        val pefTextMap = SparseArray<String>().apply {
            put(5, "Pre Medication")
            put(6, "Post Medication")
            put(7, "Pre Exercise")
            put(8, "Post Exercise")
            put(9, "Random")
        }
    }
}
