/*
 * Lets the user pick a monitor for a journey from a list handed over in the launching intent. The
 * list is split into GPS-only monitors and all others, each shown in its own RecyclerView, and one
 * toolbar search box filters both adapters. A tap on a connected monitor opens JourneyActivity:
 * GPS-only monitors open it straight away with their journey details, while others first check the
 * repository for a stored journey. Disconnected monitors open OfflineMonitorActivity instead.
 * onCreate must fill both lists before setRecyclerView hands them to the adapters.
 */
package `in`.fendeza.ui.pictureflow

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.fendeza.R
import `in`.fendeza.data.database.entity.Journey
import `in`.fendeza.databinding.ActivitySelectMonitorBinding
import `in`.fendeza.ui.devicedetail.journey.JourneyActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.provideRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectMonitorActivity : AppCompatActivity(), SelectMonitorListAdapter.ItemClickListener {

    private lateinit var binding: ActivitySelectMonitorBinding
    private lateinit var viewModel: SelectMonitorViewModel

    /**
     * Filled once in onCreate and passed to the adapters by reference, so the adapters read
     * whatever these lists hold when they are built.
     */
    private val roamDeviceDetailsList = ArrayList<DeviceConnectedData>()
    private val allDeviceDetailsList = ArrayList<DeviceConnectedData>()

    override fun onItemClick(deviceConnectedData: DeviceConnectedData) {
        if (deviceConnectedData.isConnected) {
            if (deviceConnectedData.isGPSOnly) {
                openJourneyActivity(
                    deviceId = deviceConnectedData.deviceId,
                    isGPSJourney = true,
                    journeyid = deviceConnectedData.journeyId,
                    journeyName = deviceConnectedData.journeyName,
                    journeyStartTime = deviceConnectedData.journeyStartTime,
                    journeyTimezone = deviceConnectedData.journeyTimezone
                )
            } else {
                // The repository read runs on the IO dispatcher, and the result is handled back on
                // the main thread. Because it is launched in lifecycleScope, the work is cancelled
                // if the activity is destroyed first.
                lifecycleScope.launch {
                    val journey = withContext(Dispatchers.IO) {
                        provideRepository(this@SelectMonitorActivity).getJourney(deviceConnectedData.deviceId)
                    }
                    // No stored journey for this monitor: open the journey screen without one
                    if (journey == null) {
                        openJourneyActivity(deviceConnectedData.deviceId, false)
                    } else {
                        // A stored journey exists, so JourneyActivity opens in completed mode with
                        // its download dialog; unlike openJourneyActivity, this screen is not
                        // finished and stays on the back stack.
                        openDownloadDataDialog(deviceConnectedData.deviceId)
                    }
                }
            }
        } else {
            startActivity(Intent(this, OfflineMonitorActivity::class.java))
        }
    }

    /**
     * Starts JourneyActivity with the device id and two flags: completed journey and show download
     * dialog. No journey id, name or time extras are added.
     */
    private fun openDownloadDataDialog(deviceId: String) {
        val intent = Intent(this, JourneyActivity::class.java)
        intent.putExtra("extra_device_id", deviceId)
        intent.putExtra("EXTRA_IS_JOURNEY_COMPLETED", true)
        intent.putExtra("EXTRA_SHOW_DOWNLOAD_DIALOG", true)
        startActivity(intent)
    }

    /**
     * Missing journey details default to empty strings. finish() at the end removes this screen,
     * so going back from the journey screen skips it.
     */
    private fun openJourneyActivity(
        deviceId: String,
        isGPSJourney: Boolean = false,
        journeyid: String? = "",
        journeyName: String? = "",
        journeyStartTime: String? = "",
        journeyTimezone: String? = ""
    ) {

        // Falls back to the journey name passed to this screen
        val name = if (journeyName.isNullOrEmpty())
            // Here `intent` is still the activity's launching intent, because the local `intent`
            // is declared only below. Moving that declaration above this line would make the
            // fallback read the new, empty intent.
            intent.getStringExtra("EXTRA_JOURNEY_NAME")
        else
            journeyName

        val intent = Intent(this, JourneyActivity::class.java)
        intent.putExtra("extra_device_id", deviceId)
        intent.putExtra("extra_journey_id", journeyid)
        intent.putExtra("extra_journey_start_time", journeyStartTime)
        intent.putExtra("EXTRA_JOURNEY_TIMEZONE", journeyTimezone)
        intent.putExtra("extra_gps_only_journey", isGPSJourney)
        intent.putExtra("HOME_PLUS_JOURNEY_FLOW", true)
        intent.putExtra("EXTRA_JOURNEY_NAME", name)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is absent, both lists stay empty and setRecyclerView hides both sections.
        // The cast assumes the extra is an ArrayList of DeviceConnectedData.
        if (intent != null && intent.hasExtra("DeviceDetailsList")) {
            val deviceDetailsList = intent.getSerializableExtra("DeviceDetailsList") as ArrayList<DeviceConnectedData>

            // GPS-only monitors are listed separately as roaming monitors
            roamDeviceDetailsList.addAll(deviceDetailsList.filter { it.isGPSOnly })
            allDeviceDetailsList.addAll(deviceDetailsList.filterNot { it.isGPSOnly })
        }

        adjustFontScale(this, resources.configuration)
        // adjustFontScale is called before the layout is inflated.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_monitor)

        viewModel = ViewModelProvider(this).get(SelectMonitorViewModel::class.java)

        // setToolbar is called with clearFilter false, so it does not touch the adapters, which
        // are only attached by setRecyclerView afterwards. The click listeners cast the adapters
        // only when invoked, by which time both exist.
        setToolbar()
        setClicks()
        setInitialData()
        setRecyclerView()

        FirebaseAnalyticsLogger.logScreenEvent(this, "JourneySelectMonitorScreen")

    }

    private fun setClicks() {
        // The same icon acts as a toggle: while the search box is visible it restores the toolbar
        // and clears filters, otherwise it opens search mode.
        binding.ivSearchClose.setOnClickListener {
            if (binding.inputSearch.visibility == View.VISIBLE)
                setToolbar(true)
            else
                showSearchView()
        }

        binding.inputSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // The toggle icon shows only while the query is empty. Both lists are filtered
                // with the same text, and returning false keeps SearchView's default handling.
                binding.ivSearchClose.visibility = if (newText.isEmpty()) View.VISIBLE else View.GONE
                (binding.rvMonitorList.adapter as SelectMonitorListAdapter).filter.filter(newText)
                (binding.rvRoamMonitorList.adapter as SelectMonitorListAdapter).filter.filter(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        // Closing the SearchView restores the normal toolbar and clears both filters. Returning
        // false lets the default close behaviour continue.
        binding.inputSearch.setOnCloseListener {
            setToolbar(true)
            false
        }
    }

    private fun setRecyclerView() {
        binding.rvMonitorList.layoutManager = LinearLayoutManager(this)
        binding.rvMonitorList.itemAnimator = DefaultItemAnimator()
        // The adapter reports a size through this lambda, and the "all monitors" header is shown
        // only when that size is above zero.
        binding.rvMonitorList.adapter = SelectMonitorListAdapter(
            allDeviceDetailsList,
            this
        ) { size ->
            binding.tvAllMonitor.visibility = if (size > 0) View.VISIBLE else View.GONE
        }

        // An empty list hides both the RecyclerView and its header from the start, so an empty
        // section takes no space.
        if (allDeviceDetailsList.isEmpty()) {
            binding.rvMonitorList.visibility = View.GONE
            binding.tvAllMonitor.visibility = View.GONE
        }

        binding.rvRoamMonitorList.layoutManager = LinearLayoutManager(this)
        binding.rvRoamMonitorList.itemAnimator = DefaultItemAnimator()
        binding.rvRoamMonitorList.adapter = SelectMonitorListAdapter(
            roamDeviceDetailsList,
            this
        ) { size ->
            binding.tvRoamMonitor.visibility = if (size > 0) View.VISIBLE else View.GONE
        }

        if (roamDeviceDetailsList.isEmpty()) {
            binding.rvRoamMonitorList.visibility = View.GONE
            binding.tvRoamMonitor.visibility = View.GONE
        }

    }

    private fun setInitialData() {

        val sb = SpannableStringBuilder()
        sb.append("Select a monitor\n").append("which you will carry with you on this journey")
        val finalString = SpannableString(sb.toString())
        // The offsets are hard-coded to the text above: 0 to 16 is "Select a monitor", enlarged
        // 1.5 times, and 9 to 16 is "monitor", made bold. Changing the wording means updating
        // these numbers.
        finalString.setSpan(RelativeSizeSpan(1.5f), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        finalString.setSpan(StyleSpan(Typeface.BOLD), 9, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvSelectAMonitorText.setText(finalString, TextView.BufferType.SPANNABLE)

    }

    private fun showSearchView() {

        // In search mode the navigation arrow and up button are removed. The SearchView is shown
        // expanded (not iconified), and the toggle icon changes to a close icon.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = null

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        binding.inputSearch.visibility = View.VISIBLE
        // Connects the SearchView to this activity's searchable configuration from the system
        // SearchManager.
        binding.inputSearch.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        binding.inputSearch.setIconifiedByDefault(false)
        binding.ivSearchClose.setImageResource(R.drawable.ic_close_black)
    }

    /**
     * Restores the normal toolbar with a back arrow and no title, hides the search box and shows
     * the search icon. clearFilter true resets both lists by filtering with an empty query.
     */
    private fun setToolbar(clearFilter: Boolean = false) {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_blue)

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        binding.inputSearch.visibility = View.GONE
        binding.ivSearchClose.visibility = View.VISIBLE
        binding.ivSearchClose.setImageResource(R.drawable.ic_search_black)

        if (clearFilter){
            (binding.rvMonitorList.adapter as SelectMonitorListAdapter).filter.filter("")
            (binding.rvRoamMonitorList.adapter as SelectMonitorListAdapter).filter.filter("")
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves the same as the system back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Callback for handing over a Journey, which may be null when no journey is found.
     */
    interface JourneyDataListener {
        fun onJourneyDataReceived(journey: Journey?)
    }

}
