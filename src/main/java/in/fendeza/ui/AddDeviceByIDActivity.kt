/*
 * Lets the user type a monitor ID, checks it locally, then registers the phone with the server if
 * needed and asks the server to add the monitor. The Done button, the keyboard Done action and the
 * retry icon all lead into validForm and then validateIdViaServer. Their asynchronous callbacks
 * either show the fail view, show a server message, or record the device in DeviceManager2 and
 * hand over to MonitorInfoActivity. idBeingAdded carries the checked ID from validation to the
 * network calls, and deviceName carries the name to the closing dialog.
 */
package `in`.fendeza.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.APIResponse
import `in`.fendeza.api.model.CheckIdGetName
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.databinding.ActivityAddDeviceByIdBinding
import `in`.fendeza.ui.deviceinfo.MonitorInfoActivity
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.hideKeyboard
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.Locale

class AddDeviceByIDActivity : AppCompatActivity() {

    /**
     * Read from the launching intent and passed unchanged to MonitorInfoActivity.
     */
    private var addType: String? = null
    private lateinit var binding: ActivityAddDeviceByIdBinding

    /**
     * Set by validForm from the typed text even when the format check fails, and read by the
     * network calls. It is null only after a blank entry.
     */
    private var idBeingAdded: String? = null
    /**
     * Stored when MonitorInfoActivity is opened, so onActivityResult can name the device in the
     * closing dialog.
     */
    private var deviceName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration) // calling the method to adjust device font size

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_device_by_id)
        addType = intent.getStringExtra("ADD_TYPE")
        FirebaseAnalyticsLogger.logScreenEvent(this, "AddDeviceByIDScreen")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Retry runs the Done logic first, which may show the loader and enqueue the requests,
        // then brings the form back. The callbacks run later, so they can still switch to the fail
        // view.
        binding.ivRetry.setOnClickListener {
            binding.btnDone.callOnClick()
            hideFailContainer()
        }
        binding.btnDone.setOnClickListener {
            if (validForm()) {
                validateIdViaServer()
            }
        }
        // Returning true only for the Done action consumes it; other actions fall through to
        // default handling.
        binding.etMonitorId.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnDone.callOnClick()
                return@setOnEditorActionListener true
            }
            false
        }

        // Starts registration early. validateIdViaServer checks the same flag again and registers
        // itself if it is still unset.
        if (!PreferencesManager.isDeviceRegistered()) {
            Utils.sendRegistrationToServer(this)
        }

        // A null state counts as connected, so the banner appears only on an explicit false.
        InternetConnectivity.observe(this) { isConnected ->
            binding.noInternetView.visibility = if (isConnected != false) View.GONE else View.VISIBLE
        }

    }

    /**
     * Returns true only for a well-formed ID not already known locally. Each failing case shows
     * its own message and sends no request.
     */
    private fun validForm(): Boolean {
        var isValid = false
        // The ID is normalized before every check, e.g. " ab12 " becomes "AB12", so the duplicate
        // lookup and the server call use the same form.
        val id = binding.etMonitorId.text.toString().trim().uppercase(Locale.ENGLISH)
        if (id.isBlank()) {
            binding.etMonitorId.error = resources.getString(R.string.error_name_empty)
            idBeingAdded = null
        } else {
            idBeingAdded = id.trim()
            if (!Utils.isDeviceIDValid(id)) {
                DialogHelper.showMessageDialog(
                    this,
                    resources.getString(R.string.id_seems_wrong, id),
                    resources.getString(R.string.ok)
                )
            } else {
                isValid = true
                hideKeyboard(this, currentFocus)

                // An ID already in the map is just selected and focused on the home screen, with
                // RESULT_OK set for the caller. Resetting isValid to false stops the server call.
                if (DeviceManager2.getInstance().deviceHashMap.containsKey(id)) {
                    DeviceManager2.getInstance().setSelectedDevice(id)
                    DeviceManager2.getInstance().monitorIdForHomeFocus = id
                    setResult(Activity.RESULT_OK)
                    DialogHelper.showMessageDialog(
                        this,
                        resources.getString(R.string.id_already_added, id),
                        resources.getString(R.string.ok)
                    )
                    isValid = false
                }
            }
        }
        return isValid
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the loader, then either registers the phone first and chains into addMonitor, or calls
     * addMonitor directly when registration is already recorded. A null idBeingAdded is sent as an
     * empty string.
     */
    private fun validateIdViaServer() {
        val phoneId = Utils.getPhoneId(this)
        val version = Utils.getAppVersion(this)
        val osVer = Utils.getOsVersion()
        binding.loader.visibility = View.VISIBLE
        if (!PreferencesManager.isDeviceRegistered()) {
            FendezaAuthApi.getInstance().service
                .addHardware(
                    phoneId,
                    PreferencesManager.getString("gcm_token", "FAKE_TOKEN"),
                    version,
                    osVer
                )
                .enqueue(object : Callback<APIResponse> {
                    override fun onResponse(
                        call: Call<APIResponse>,
                        response: Response<APIResponse>,
                    ) {
                        // A successful response marks the phone registered and moves on to adding
                        // the monitor.
                        if (!response.isSuccessful) {
                            showFailContainer()
                            return
                        }
                        PreferencesManager.setDeviceRegistered()
                        addMonitor(phoneId, idBeingAdded ?: "")
                    }

                    // A network error during registration leaves the monitor unadded and offers
                    // retry.
                    override fun onFailure(call: Call<APIResponse>, t: Throwable) {
                        showFailContainer()
                    }
                })
        } else {
            addMonitor(phoneId, idBeingAdded ?: "")
        }
    }

    /**
     * When the body has status "failed", only the server's message is shown and the form stays
     * usable. Any other status adds, selects and syncs the device before moving on.
     */
    private fun addMonitor(phoneId: String, deviceId: String) {
        FendezaAuthApi.getInstance().service
            .addMonitorById(phoneId, deviceId)
            .enqueue(object : Callback<CheckIdGetName> {
                override fun onResponse(
                    call: Call<CheckIdGetName>,
                    response: Response<CheckIdGetName>,
                ) {
                    binding.loader.visibility = View.GONE
                    // The loader is hidden first. With a null body the fail view with its retry
                    // option is shown.
                    val checkIdGetName = response.body() ?: run {
                        showFailContainer()
                        return
                    }
                    if (checkIdGetName.status == "failed") {
                        DialogHelper.showMessageDialog(
                            this@AddDeviceByIDActivity,
                            checkIdGetName.message,
                            this@AddDeviceByIDActivity.resources.getString(R.string.ok)
                        )
                    } else {
                        DeviceManager2.getInstance().addDevice(
                            deviceId,
                            checkIdGetName.deviceName, null
                        )
                        DeviceManager2.getInstance().setSelectedDevice(deviceId)
                        DeviceManager2.getInstance().monitorIdForHomeFocus = deviceId
                        SyncUtils.addMonitor(deviceId)
                        openMonitorInfoActivity(
                            deviceId,
                            checkIdGetName.deviceName
                        )
                    }
                }

                override fun onFailure(call: Call<CheckIdGetName>, t: Throwable) {
                    showFailContainer()
                }
            })
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT lets MonitorInfoActivity return its result to whoever started
     * this screen, which is then finished.
     */
    private fun openMonitorInfoActivity(deviceId: String, deviceName: String) {
        this.deviceName = deviceName

        val intent = Intent(applicationContext, MonitorInfoActivity::class.java)
        intent.putExtra("extra_monitor_data",
            MonitorInfo(deviceId, deviceName))
        intent.putExtra(MonitorInfoActivity.ADD_DEVICE_BY_ID_FLOW, true)
        intent.putExtra("ADD_TYPE", addType)
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
        finish()
    }

    /**
     * The dialog's callback sets RESULT_OK and finishes. An exception thrown while showing the
     * dialog is logged at debug level instead of propagating.
     */
    private fun endFlow(deviceName: String) {
        try {
            DialogHelper.showMessageDialog(this,
                resources.getString(R.string.device_added_to_home, deviceName),
                resources.getString(R.string.ok)
            ) { _ ->
                setResult(Activity.RESULT_OK)
                finish()
            }
        } catch (e: Exception) {
            Timber.d(Exception("AddDeviceByIDActivity not running - ", e))
        }
    }

    private fun showFailContainer() {
        binding.loader.visibility = View.GONE
        binding.content.visibility = View.GONE
        binding.failContainer.visibility = View.VISIBLE
    }

    /**
     * Leaves the loader as it is; on retry, the Done click that runs just before this call decides
     * whether the loader shows.
     */
    private fun hideFailContainer() {
        binding.content.visibility = View.VISIBLE
        binding.failContainer.visibility = View.GONE
    }

    /**
     * Only RC_MONITOR_INFO ends the flow, whatever the result code. deviceName!! throws if no name
     * was stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_MONITOR_INFO) {
            endFlow(deviceName!!)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
