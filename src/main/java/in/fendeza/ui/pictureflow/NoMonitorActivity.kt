/*
 * Shows the screen used when no monitor is found and turns the view model's action codes into
 * navigation. onCreate binds the layout to NoMonitorViewModel through data binding and records
 * whether state was restored. setInitialData then styles the message and observes
 * navigationScreen, opening the search, dashboard, add-monitor or journey screens. The add-monitor
 * screen is started for a result, and onActivityResult moves on to search only on RESULT_OK.
 */
package `in`.fendeza.ui.pictureflow

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import `in`.fendeza.R
import `in`.fendeza.data.ADD_NEW_MONITOR_SCREEN
import `in`.fendeza.data.BUY_MONITOR_SCREEN
import `in`.fendeza.data.SEARCH_MONITOR_SCREEN
import `in`.fendeza.data.database.entity.Journey
import `in`.fendeza.databinding.ActivityNoMonitorBinding
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.devicedetail.journey.JourneyActivity
import `in`.fendeza.ui.monitorflow.AddMonitorActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.provideRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoMonitorActivity : AppCompatActivity() {

    /**
     * Both lateinit fields are assigned in onCreate; reading either before then throws.
     */
    private lateinit var binding: ActivityNoMonitorBinding
    private lateinit var viewModel: NoMonitorViewModel
    /**
     * True when onCreate received a saved-state bundle; setInitialData reads it once to decide
     * whether to drop the value replayed after recreation.
     */
    private var restored = false

    /**
     * On Click of Open Journey Activity
     */
    private fun openJourneyActivity(deviceId: String?) {
        // Forwards the HOME_PLUS_JOURNEY_FLOW flag (false when absent) and the journey name from
        // the intent that started this activity.
        val intent = Intent(this, JourneyActivity::class.java)
        intent.putExtra("extra_device_id", deviceId)
        intent.putExtra("EXTRA_NEARBY_TRACKING", true)
        intent.putExtra("HOME_PLUS_JOURNEY_FLOW", getIntent().getBooleanExtra("HOME_PLUS_JOURNEY_FLOW", false))
        intent.putExtra("EXTRA_JOURNEY_NAME", getIntent().getStringExtra("EXTRA_JOURNEY_NAME"))
        startActivity(intent)
    }

    /**
     * Opens Journey Activity with the download data dialog
     */
    private fun openDownloadDataDialog(deviceId: String?) {
        // Unlike openJourneyActivity, this forwards neither the home-plus flag nor the journey
        // name. Instead it marks the journey completed and asks for the download dialog.
        val intent = Intent(this, JourneyActivity::class.java)
        intent.putExtra("extra_device_id", deviceId)
        intent.putExtra("EXTRA_IS_JOURNEY_COMPLETED", true)
        intent.putExtra("EXTRA_SHOW_DOWNLOAD_DIALOG", true)
        intent.putExtra("EXTRA_NEARBY_TRACKING", true)
        startActivity(intent)
    }

    /**
     * Creating view
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        adjustFontScale(this, resources.configuration)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_monitor)
        // ViewModelProvider(this) returns the same view model across configuration changes, so
        // navigationScreen still holds its last code after a rotation.
        viewModel = ViewModelProvider(this).get(NoMonitorViewModel::class.java)
        binding.viewModel = viewModel
        setToolbar()
        // Must be set before setInitialData runs, because that method reads it to build
        // skipRetained.
        restored = savedInstanceState != null
        setInitialData()
        FirebaseAnalyticsLogger.logScreenEvent(this, "NoMonitorScreen")
    }

    private fun setInitialData() {
        val stringBuilder = SpannableString(getString(R.string.no_monitor_available))
        // Characters 0 to 9 (end 10 is exclusive) get 1.5x size and bold; from index 57 to the end
        // the text is bold and coloured. The string resource must be at least 57 characters long,
        // or setSpan throws IndexOutOfBoundsException.
        stringBuilder.setSpan(RelativeSizeSpan(1.5f), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 57, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Context.getColor exists only from API 23, so older versions use Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            stringBuilder.setSpan(ForegroundColorSpan(getColor(R.color.selectedColor)), 57, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        else
            stringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.selectedColor)), 57, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvNoMonitorText.text = stringBuilder
        // After recreation the retained value is delivered once more; that delivery is ignored.
        var skipRetained = restored && viewModel.navigationScreen.value != null
        // The observer is tied to this activity's lifecycle, so it gets values only while started
        // and is removed on destroy.
        viewModel.navigationScreen.observe(this, Observer { navigationItem ->
            if (skipRetained) {
                skipRetained = false
                return@Observer
            }
            when {
                // Codes come from NoMonitorViewModel: SEARCH_MONITOR_SCREEN is try again,
                // BUY_MONITOR_SCREEN is buy monitor and ADD_NEW_MONITOR_SCREEN is add monitor. Any
                // other value, including 6, falls through to the journey lookup below.
                navigationItem == SEARCH_MONITOR_SCREEN -> {
                    startActivity(Intent(this@NoMonitorActivity, SearchMonitorActivity::class.java)
                        .putExtra("HOME_PLUS_JOURNEY_FLOW", getIntent().getBooleanExtra("HOME_PLUS_JOURNEY_FLOW", false))
                        .putExtra("EXTRA_JOURNEY_NAME", getIntent().getStringExtra("EXTRA_JOURNEY_NAME")))
                    // The search screen replaces this one, so back does not return here.
                    finish()
                }
                navigationItem == BUY_MONITOR_SCREEN -> {
                    val intent = Intent(this@NoMonitorActivity, DashboardActivity::class.java)
                    intent.putExtra("selectedScreen", DashboardActivity.MONITOR_FRAGMENT_NO)
                    // This activity stays open, so back from the dashboard comes back to it.
                    startActivity(intent)
                }
                // RC_ADD_MONITOR is matched again in onActivityResult.
                navigationItem == ADD_NEW_MONITOR_SCREEN -> startActivityForResult(Intent(this@NoMonitorActivity, AddMonitorActivity::class.java), DashboardActivity.RC_ADD_MONITOR)
                else -> this@NoMonitorActivity.lifecycleScope.launch {
                    // Repository access runs on the IO dispatcher and the screens open on the main
                    // thread; no stored journey opens tracking, and an existing one opens the
                    // download dialog.
                    val journey: Journey? = withContext(Dispatchers.IO) {
                        // A null device id is passed, so the lookup is not tied to a particular
                        // device.
                        provideRepository(this@NoMonitorActivity).getJourney(null)
                    }
                    if (journey == null)
                        openJourneyActivity(null)
                    else
                        openDownloadDataDialog(null)

                }
            }
        })
    }

    private fun setToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_blue)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * The toolbar's up arrow behaves the same as the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RC_ADD_MONITOR: request code of the add monitor screen
        if (requestCode == DashboardActivity.RC_ADD_MONITOR)
            // Any other result code leaves this screen open.
            if (resultCode == Activity.RESULT_OK) {
                startActivity(Intent(this, SearchMonitorActivity::class.java)
                    .putExtra("HOME_PLUS_JOURNEY_FLOW", getIntent().getBooleanExtra("HOME_PLUS_JOURNEY_FLOW", false))
                    .putExtra("EXTRA_JOURNEY_NAME", getIntent().getStringExtra("EXTRA_JOURNEY_NAME")))
                finish()
            }
        // super runs for every request code, including RC_ADD_MONITOR.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
