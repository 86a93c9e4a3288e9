/*
 * Lists the user's reminders and sends on/off changes and edits to the server. The activity writes
 * allReminderList (from getReminders) and reminderFor (from the radio group) into
 * SymptomReminderViewModel, and shows the view model's filteredReminderList in a RecyclerView.
 * Tapping a row or the create link opens EditSymptomReminderFragment. Toggles go straight to
 * saveReminder, which reloads the whole list after each successful save.
 */
package `in`.fendeza.ui.tracksymptom

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.SymptomReminderData
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.serverErrorDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Tag under which openEdit adds the edit fragment.
 */
const val EDIT_SYMPTOM_REMINDER_FRAGMENT = "EDIT_SYMPTOM_REMINDER_FRAGMENT"
/**
 * Values stored in viewModel.reminderFor and passed to the edit fragment; REMINDER_FOR_SYMPTOMS is
 * the fallback whenever reminderFor is unset.
 */
const val REMINDER_FOR_SYMPTOMS = 1
const val REMINDER_FOR_PEAKFLOW = 2

/**
 * The user's symptom and peak-flow reminders: switch one on or off, open one to change its time
 * and repeat, or add one.
 */
class TrackSymptomReminderActivity : AppCompatActivity(), SymptomReminderAdapter.OnReminderListener {

    lateinit var viewModel: SymptomReminderViewModel
    /**
     * Created during construction with this activity as its listener, so row taps and toggles call
     * onReminderClick and onCheckChanged.
     */
    private val adapter = SymptomReminderAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        setContentView(R.layout.activity_track_symptom_reminder)
        viewModel = ViewModelProvider(this).get(SymptomReminderViewModel::class.java)
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
        val rv = findViewById<RecyclerView>(R.id.rv_reminder_List)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        // Each new filtered list replaces the adapter's data wholesale.
        viewModel.filteredReminderList.observe(this) { adapter.swapData(it) }
        // Only rb_peak_flow selects peak-flow reminders; any other checked id, including -1 when
        // the group is cleared, selects symptoms.
        findViewById<RadioGroup>(R.id.radio_group_period).setOnCheckedChangeListener { _, checkedId ->
            viewModel.reminderFor.value =
                if (checkedId == R.id.rb_peak_flow) REMINDER_FOR_PEAKFLOW else REMINDER_FOR_SYMPTOMS
        }
        findViewById<View>(R.id.tv_create_new_reminder).setOnClickListener { openEdit(null) }
        getReminders()
    }

    /**
     * Loads in three steps: network check, ID token fetch, then the API call. With no network it
     * shows the error dialog and stops. A null token ends the load silently, with no dialog.
     */
    fun getReminders() {
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken ?: return
                FendezaAuthApi.getInstance().service
                    .getSymptomReminders(SymptomReminderData().apply { this.idToken = idToken })
                    .enqueue(object : Callback<ArrayList<SymptomReminderData>> {
                        override fun onFailure(call: Call<ArrayList<SymptomReminderData>>, t: Throwable) {
                            serverErrorDialog(this@TrackSymptomReminderActivity)
                        }

                        override fun onResponse(call: Call<ArrayList<SymptomReminderData>>,
                                                response: Response<ArrayList<SymptomReminderData>>) {
                            // A reply can arrive after the screen is closing; updating the view
                            // model or showing a dialog is then skipped.
                            if (isFinishing) return
                            // A successful reply with an empty body becomes an empty list, so old
                            // rows are cleared rather than kept.
                            if (response.isSuccessful) viewModel.allReminderList.value = response.body() ?: arrayListOf()
                            else serverErrorDialog(this@TrackSymptomReminderActivity)
                        }
                    })
            }

            override fun failure(exception: Exception?) {
                serverErrorDialog(this@TrackSymptomReminderActivity)
            }
        })
    }

    /** Creates or updates a reminder (the server keys it by reminder_id), then reloads the list. */
    fun saveReminder(reminder: SymptomReminderData) {
        // Sent with every save; when no gcm_token is stored, the default is sent instead.
        reminder.reg_token = `in`.fendeza.app.PreferencesManager.getString("gcm_token", "")
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken ?: return
                reminder.idToken = idToken
                FendezaAuthApi.getInstance().service.createUpdateSymptomReminder(reminder)
                    .enqueue(object : Callback<SymptomReminderData> {
                        override fun onFailure(call: Call<SymptomReminderData>, t: Throwable) {
                            serverErrorDialog(this@TrackSymptomReminderActivity)
                        }

                        override fun onResponse(call: Call<SymptomReminderData>, response: Response<SymptomReminderData>) {
                            if (isFinishing) return
                            // On success the list is fetched again rather than patched locally, so
                            // the rows show what the server stored.
                            if (response.isSuccessful) getReminders() else serverErrorDialog(this@TrackSymptomReminderActivity)
                        }
                    })
            }

            override fun failure(exception: Exception?) {
                serverErrorDialog(this@TrackSymptomReminderActivity)
            }
        })
    }

    private fun openEdit(reminder: SymptomReminderData?) {
        // A null reminder means a new one, and the current tab sets its type. addToBackStack lets
        // Back close the editor, and commitAllowingStateLoss still commits after the activity
        // state has been saved.
        val fragment = EditSymptomReminderFragment.newInstance(reminder, viewModel.reminderFor.value ?: REMINDER_FOR_SYMPTOMS)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, EDIT_SYMPTOM_REMINDER_FRAGMENT)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun onCheckChanged(isChecked: Boolean, reminderData: SymptomReminderData) {
        // The row's own object is changed before the save, so the adapter item holds the new value
        // while the request is pending.
        reminderData.is_activated = isChecked
        saveReminder(reminderData)
    }

    override fun onReminderClick(reminderData: SymptomReminderData) {
        openEdit(reminderData)
    }
}
