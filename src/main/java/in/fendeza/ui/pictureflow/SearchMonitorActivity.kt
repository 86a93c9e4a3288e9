/*
 * Works out which monitors the user has and hands them to a monitor picker screen. On creation it
 * takes monitor IDs from the DeviceManager2 cache. If the cache is empty and a user is signed in,
 * it asks the server for the user's devices. With no signed-in user, or no devices, it forwards to
 * NoMonitorActivity. getMonitorsData posts the IDs, writes each returned monitor back into
 * DeviceManager2, builds one DeviceConnectedData per requested ID and starts SelectMonitorActivity
 * with that list. Both forward paths copy the HOME_PLUS_JOURNEY_FLOW and EXTRA_JOURNEY_NAME extras
 * from the incoming intent and then finish this activity.
 */
package `in`.fendeza.ui.pictureflow

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.IdToken
import `in`.fendeza.api.model.ListMonitors
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.databinding.ActivitySearchMonitorBinding
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.adjustFontScale
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Minutes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchMonitorActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySearchMonitorBinding
    private lateinit var viewModel: SearchMonitorViewModel

    /**
     * The back callback is registered before any request can start, so the progress-bar guard in
     * onBackEvent applies from the first frame.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this@SearchMonitorActivity, resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_monitor)
        viewModel = ViewModelProvider(this).get(SearchMonitorViewModel::class.java)
        onBackEvent()
        setToolbar()
        setInitialData()
        FirebaseAnalyticsLogger.logScreenEvent(this@SearchMonitorActivity, "JourneySearchMonitorScreen")
    }

    /**
     * Picks one of three paths. A non-empty cache goes straight to the monitor data request. No
     * signed-in user goes to NoMonitorActivity. A signed-in user with an empty cache gets a server
     * device lookup.
     */
    private fun setInitialData() {
        // A null cache becomes an empty map. Otherwise it is copied, keeping insertion order, so
        // the key set later handed to the request is separate from the shared map.
        var monitorHashMap = DeviceManager2.getInstance().monitorHashMap
        if (monitorHashMap == null) {
            monitorHashMap = LinkedHashMap()
        } else {
            monitorHashMap = LinkedHashMap(monitorHashMap)
        }

        // Only a non-empty cache reaches the token-then-data path; the server device list is not
        // consulted in that case.
        if (monitorHashMap.values.size > 0) {
            fetchTokenAndMonitorsData(monitorHashMap.keys)
        } else {
            if (FirebaseAuth.getInstance().currentUser == null) {
                val intent = Intent(this, NoMonitorActivity::class.java)
                intent.putExtra("HOME_PLUS_JOURNEY_FLOW", getIntent().getBooleanExtra("HOME_PLUS_JOURNEY_FLOW", false))
                intent.putExtra("EXTRA_JOURNEY_NAME", getIntent().getStringExtra("EXTRA_JOURNEY_NAME"))
                startActivity(intent)
                finish()
            } else {
                val localMonitorIds = DeviceManager2.getInstance().monitorHashMap.keys
                if (localMonitorIds.isEmpty()) {
                    // The lambda runs only when the server gives no usable device list. The run
                    // block just groups the same NoMonitorActivity hand-off used for signed-out
                    // users.
                    getMonitors {
                        run {
                            val intent = Intent(this, NoMonitorActivity::class.java)
                            intent.putExtra("HOME_PLUS_JOURNEY_FLOW", this@SearchMonitorActivity.intent.getBooleanExtra("HOME_PLUS_JOURNEY_FLOW", false))
                            intent.putExtra("EXTRA_JOURNEY_NAME", this@SearchMonitorActivity.intent.getStringExtra("EXTRA_JOURNEY_NAME"))
                            startActivity(intent)
                            finish()
                        }
                    }
                } else {
                    getMonitorsData(localMonitorIds)
                }
            }
        }

    }

    /**
     * Calls noMonitor on each failure path: token failure, network failure, a non-2xx response, or
     * a null or empty monitorIds list. Only a non-empty list continues to getMonitorsData.
     */
    private fun getMonitors(noMonitor: () -> Unit) {
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String) {
                FendezaAuthApi.getInstance().service.getUserDevices(IdToken(idToken))
                    .enqueue(object : Callback<ListMonitors> {
                        override fun onResponse(call: Call<ListMonitors>, response: Response<ListMonitors>) {
                            if (response.isSuccessful) {
                                // The == true check treats a null body and a null list the same as
                                // an empty one.
                                if (response.body()?.monitorIds?.isNotEmpty() == true) {
                                    getMonitorsData(response.body()?.monitorIds!!)
                                } else {
                                    noMonitor()
                                }
                            } else {
                                noMonitor()
                            }
                        }

                        override fun onFailure(call: Call<ListMonitors>, t: Throwable) {
                            noMonitor()
                        }
                    })
            }

            override fun failure(exception: Exception) {
                noMonitor()
            }
        })
    }

    /**
     * Token failure does not stop the flow; the monitor data request is still sent, just through
     * the call without a token.
     */
    private fun fetchTokenAndMonitorsData(deviceIds: MutableSet<String>) {
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String) {
                getMonitorsData(deviceIds, idToken)
            }

            override fun failure(exception: Exception) {
                getMonitorsData(deviceIds)
            }
        })
    }

    private fun getMonitorsData(deviceIds: MutableSet<String>, token: String? = null) {
        val jsonObject = JsonObject()
        // IDs are sent as one comma-joined string, for example the set {a, b} becomes "a,b".
        jsonObject.addProperty("monitors", deviceIds.joinToString(","))
        FendezaAuthApi.getInstance().service.getMonitorData(jsonObject)?.enqueue(object : Callback<MonitorStationsModel?> {
            override fun onResponse(call: Call<MonitorStationsModel?>, response: Response<MonitorStationsModel?>) {
                // The spinner is hidden before the cancel and null-body checks, so it stops on
                // every response. Those two cases return without navigating.
                binding.progressBar.visibility = View.GONE
                if (call.isCanceled) return
                val body: MonitorStationsModel = response.body() ?: return
                // Every monitor in the response is written to DeviceManager2, including any the
                // list below does not use.
                for (monitor in body.monitors) {
                    DeviceManager2.getInstance().updateMonitorEntity(monitor)
                }
                val list = ArrayList<DeviceConnectedData>()

                // Loops over the requested IDs, not the returned ones. An ID absent from the
                // response is still listed, named by its UID, marked not connected, with empty
                // journey fields and the phone's time zone.
                for (deviceUid in deviceIds) {
                    val info = body.monitors.find { monitorEntity -> monitorEntity.info.deviceUid == deviceUid }?.info
                    val recentData = body.monitors.find { monitorEntity -> monitorEntity.info.deviceUid == deviceUid }?.recentData
                    // A monitor with no reading timestamp cannot be aged, so it is added as not
                    // connected with the same defaults and the time check is skipped.
                    if (recentData?.created_dt == null) {
                        val name: String = info?.deviceName?: deviceUid
                        val gpsOnly = info?.is_gps_ony_enabled() ?: false
                        val journeyId = info?.journey_id ?: ""
                        val journeyName = info?.journey_name ?: ""
                        val journeyStartTime = info?.journey_start_time ?: ""
                        val timezone = info?.timezone ?: TimeUtils.getPhoneTimeZone()
                        list.add(DeviceConnectedData(deviceUid, name, false, gpsOnly, journeyId, journeyName, journeyStartTime, timezone))
                        continue
                    }
                    // The pattern follows the timestamp's own shape: values containing "T" use the
                    // ISO pattern with a literal Z, others the space-separated one.
                    val format = if (recentData.created_dt?.contains("T") == true) {
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    } else {
                        "yyyy-MM-dd HH:mm:ss"
                    }

                    val gmtFormat = SimpleDateFormat(format)
                    gmtFormat.timeZone = TimeZone.getTimeZone("GMT")
                    // The current UTC time is formatted in GMT with the reading's pattern and
                    // parsed back with the same helper. This puts both sides through identical
                    // parsing before minutesBetween.
                    val time = DateTime.now(DateTimeZone.UTC).toDate()
                    val now = TimeUtils.getBetterDateTime(gmtFormat.format(time), format)
                    val readingTime = TimeUtils.getBetterDateTime(recentData.created_dt.toString(), format)
                    // A monitor counts as connected if its last reading is less than 180 minutes old
                    val isConnected = readingTime != null && Minutes.minutesBetween(readingTime, now).minutes < 180
                    val name: String = info?.let { it.deviceName } ?: deviceUid
                    val gpsOnly = info?.is_gps_ony_enabled() ?: false
                    val journeyId = info?.journey_id ?: ""
                    val journeyName = info?.journey_name ?: ""
                    val journeyStartTime = info?.journey_start_time ?: ""
                    val timezone = info?.timezone ?: TimeUtils.getPhoneTimeZone()
                    list.add(DeviceConnectedData(deviceUid, name, isConnected, gpsOnly, journeyId, journeyName, journeyStartTime, timezone))
                }
                val context = this@SearchMonitorActivity.applicationContext ?: return
                // The widget refresh gets every requested ID, including IDs the server did not
                // return.
                Utils.updateMonitorWidget(context, deviceIds.toList())
                val intent = Intent(this@SearchMonitorActivity, SelectMonitorActivity::class.java)
                // The built list travels in the DeviceDetailsList extra; this activity finishes
                // right after starting SelectMonitorActivity.
                intent.putExtra("DeviceDetailsList", list)
                intent.putExtra(
                    "HOME_PLUS_JOURNEY_FLOW",
                    this@SearchMonitorActivity.intent.getBooleanExtra("HOME_PLUS_JOURNEY_FLOW", false)
                )
                intent.putExtra(
                    "EXTRA_JOURNEY_NAME",
                    this@SearchMonitorActivity.intent.getStringExtra("EXTRA_JOURNEY_NAME")
                )
                startActivity(intent)
                finish()
            }

            override fun onFailure(call: Call<MonitorStationsModel?>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                // A transport failure leaves the user on this screen until the dialog's OK closes
                // it; there is no retry here.
                DialogHelper.showMessageDialog(this@SearchMonitorActivity, "Server error, please try again", "OK") { finish() }
            }
        })
    }

    private fun setToolbar() {
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        toolbar!!.setNavigationIcon(R.drawable.ic_arrow_blue)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow simply closes the screen, with no progress-bar guard, unlike the
        // back callback.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The callback is always enabled, so it replaces the default back behaviour. While the
     * progress bar is visible, back presses are swallowed and the screen stays open until a
     * response arrives.
     */
    fun onBackEvent() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.progressBar.visibility != View.VISIBLE) {
                    finish()
                }
            }
        })
    }
}
