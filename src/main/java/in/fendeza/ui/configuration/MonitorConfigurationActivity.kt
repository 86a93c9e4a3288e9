/*
 * Runs the step-by-step setup flow for a monitor device. Observers on ConfigurationViewModel's
 * LiveData choose which setup fragment fills the content frame, drive a progress overlay and open
 * dialogs. A device connection is made through TelnetHelper when the device Wi-Fi reports state 1.
 * A shared Handler runs delayed checks that show a connection error dialog if the device stays
 * disconnected or sends no identity, and a second handler sends keep-alives every 15 seconds until
 * cancelled. waitingForConnection, set per UI state, decides which disconnections raise that
 * dialog. The activity also asks for location and storage permissions, filters IP input, and
 * uploads stored readings in 500-reading batches, saving failed ranges in preferences for a later
 * retry.
 */
package `in`.fendeza.ui.configuration

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.drawable.InsetDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.ListenableWorker.Result

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

import `in`.fendeza.R
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.common.LocationLiveData
import `in`.fendeza.configuration.FendezaWifi
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.configuration.WifiScanner
import `in`.fendeza.data.database.FendezaDatabase
import `in`.fendeza.data.database.dao.DeviceReadingStats
import `in`.fendeza.data.database.entity.DeviceReading
import `in`.fendeza.job.workerTask.TransferDataWorker
import `in`.fendeza.ui.deviceinfo.MonitorInfoFragment
import `in`.fendeza.ui.map.FetchDynamicKeyUtil
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.LogManager
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.createDialogWithTitle
import `in`.fendeza.utils.isLocationPermitted
import `in`.fendeza.utils.provideRepository
import `in`.fendeza.utils.showCustomPermissionPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.min

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

import retrofit2.Response

import timber.log.Timber

/**
 * This is the main activity for device configuration/setup of the monitor
 */
class MonitorConfigurationActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate through the factory; because it is lateinit, any member that reads it
     * before that assignment throws.
     */
    lateinit var viewModel: ConfigurationViewModel
    /**
     * Read by the encryption popup's Update button to choose between fetching the fixed key now
     * and re-showing the popup one second later; this class never assigns it.
     */
    var internetStatus = false
    /**
     * Set true only when the CONNECT state starts a connection, and false in the setup, Wi-Fi,
     * completion and info states or through setWaitingForConnectionFalse. While it is false, Wi-Fi
     * loss and DISCONNECTED server states do not schedule the error dialog, errorDialogRunnable
     * shows nothing, and a Wi-Fi reconnect does not open a new device connection.
     */
    private var waitingForConnection: Boolean =
        false// used to determine whether to show error in case of socket disconnection
    /**
     * On-screen log that printLogs appends to with " >> ", that the createDataLogs observer
     * appends to with timestamped lines, and that the clear and copy buttons act on.
     */
    lateinit var tvLogs: TextView
    /**
     * Built on the first call to showEncryptVersionKeyPopup and reused afterwards, so its button
     * listeners are bound only once.
     */
    private lateinit var updateEncryptVersionKeys: AlertDialog

    // Connection error dialog, created in onCreate
    private lateinit var dialog: AlertDialog


    /**
     * Built on the first call to showConnectionLostDialog and reused afterwards.
     */
    private lateinit var connectionLostDialog: AlertDialog

    /**
     * Prints the given strings on log window for debug purposes
     *
     * @param log String to print
     */
    fun printLogs(log: String) {
        // Posting to the Main dispatcher lets callers running on IO coroutines, such as
        // transferData, log without touching the view from a background thread; the append
        // therefore happens after this method returns.
        lifecycleScope.launch(Dispatchers.Main) {
            tvLogs.text = "${tvLogs.text} >> $log"
        }

    }

    /**
     * The empty click listener makes the overlay consume taps, so the screen underneath can't be
     * used while it is visible. The label is set even when hiding, and the default "" clears it.
     */
    fun showInitProgress(show: Boolean, text: String = "") {
        findViewById<FrameLayout>(R.id.initProgress).run {
            setOnClickListener {}
            visibility = if (show) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.initLoaderText).text = text
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        setContentView(R.layout.activity_monitor_configuration)
        // Registering before viewModel is assigned works because the callback reads viewModel only
        // when Back is pressed, which happens after onCreate has finished.
        onBackEvent()
        writePermission()
        tvLogs = findViewById(R.id.tvLogs)
        findViewById<TextView>(R.id.tvClear).setOnClickListener {
            tvLogs.text = ""
        }
        findViewById<TextView>(R.id.tvCopy).setOnClickListener {
            Utils.copyToClipboard(this, tvLogs.text.toString())
        }
        // Replaces the default "AVTemp.txt" with "AVLOGS", the 14-digit local time from the
        // ddMMyyyyHHmmss pattern, and ".txt".
        logFileName =
            "AVLOGS" + DateTime().toString(DateTimeFormat.forPattern("ddMMyyyyHHmmss")) + ".txt"


        val repo = provideRepository(applicationContext)
        val factory = ConfigurationViewModelFactory(repo)
        viewModel =
            ViewModelProvider(this, factory)[ConfigurationViewModel::class.java]

        // Must be built before the observers below are registered, because hideErrorDialog,
        // reached from SETUP_NAME or a CONNECTING or CONNECTED server state, dismisses this
        // lateinit dialog.
        dialog = getErrorDialog()

        // "TYPE_ENERGY_METER" sets only the energy-meter flag and "TYPE_MONITOR" sets only the
        // sensor flag; a missing or any other value leaves both false.
        val addType = intent.getStringExtra("ADD_TYPE")
        viewModel.isEnergyMeterFlow.value = addType?.equals("TYPE_ENERGY_METER") ?: false
        viewModel.isSensorRequired.value = addType?.equals("TYPE_MONITOR") ?: false
        // Location access is requested only above Android 8.1
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            checkForLocationAccessPermission()
        }
        // Starts the key fetch and initialises both Wi-Fi singletons with the application context
        // before their observers are attached below.
        FetchDynamicKeyUtil.fetchEncryKeyAndMapKey(this)
        FendezaWifi.init(applicationContext)
        WifiScanner.init(applicationContext)
        // Observer connection info and decide whether to connect to a device Wifi or not
        FendezaWifi.observe(this) {
            // The state is stored before acting, so connectToMonitor, which accepts 1 or 2, sees
            // the latest value; only 1 starts a connection and only 0 tears it down, while any
            // other value is only recorded.
            viewModel.fendezaWifiState.value = it

            when (it) {
                1 -> {
                    onFendezaWifiConnect()
                }
                0 -> {
                    onDisconnected()
                }
            }
        }

        // Observe the scanned wifi networks
        WifiScanner.observe(this) {
            viewModel.scannedWifiNames.value = it
        }

        // Each non-null value cancels the pending keep-alive. Any value other than CANCEL, such as
        // the RESET that keepDeviceAlive writes, schedules the next one 15 seconds later, so
        // keep-alives repeat until CANCEL arrives.
        viewModel.keepAliveTimer.observe(this) {
            if (it != null) {
                keepAliveHandler.removeCallbacks(keepAliveRunnable)
                if (it != KEEPALIVESTATE.CANCEL)
                    keepAliveHandler.postDelayed(keepAliveRunnable, 15000L)
            }
        }

        // Observe the initial progress state to show the progress overlay
        viewModel.initialProgress.observe(this) {
            when (it) {
                INITIALPROGRESS.CONNECTING -> showInitProgress(true, "Connecting...")
                INITIALPROGRESS.CONNECTED -> showInitProgress(true, "Connected")
                INITIALPROGRESS.FETCHING -> showInitProgress(true, "Fetching data...")
                INITIALPROGRESS.DONE -> {
                    // When fetching ends with a known device id, macId is emptied, and the
                    // SETUP_NAME branch below treats an empty macId as a cue to show "Fetching
                    // data..." again.
                    if (!viewModel.deviceId.value.isNullOrEmpty()) {
                        viewModel.macId.value = ""
                    }
                    showInitProgress(false)
                }

                else -> showInitProgress(false)
            }
        }

        // Observer viewmodel for different scenarios that occurs which requires us to show popups
        viewModel.lostConnectionError.observe(this) {
            // Only an explicit true opens the dialog; false and null are ignored.
            if (it == true) {
                saveTempFile(tvLogs.text.toString())
                showConnectionLostDialog()

            }
        }

        viewModel.encryVersionsUpdatePopup.observe(this) {
            if (it == true) {
                showEncryptVersionKeyPopup()
            }
        }
        // For example, the value "Connected" appends a new line such as "[14:03:22]: Connected",
        // using local time in HH:mm:ss.
        viewModel.createDataLogs.observe(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                tvLogs.text = "${tvLogs.text}\n[${
                    DateTime().toString(DateTimeFormat.forPattern("HH:mm:ss"))
                }]: $it"
            }
            saveTempFile(tvLogs.text.toString())
        }
        // Switches between the fragments based on the UI state, reusing an existing fragment for a tag
        viewModel.uiState.observe(this) {
            saveTempFile(tvLogs.text.toString())
            val current =
                supportFragmentManager.findFragmentById(R.id.content)
            // Each branch yields the fragment tag for the state. CLOSE finishes the activity and
            // returns from the observer, skipping the fragment swap. Any state not listed falls
            // back to the setup fragment.
            val workingTag = when (it) {
                ConfigurationViewModel.UIState.CLOSE -> {
                    finish(); return@observe
                }

                ConfigurationViewModel.UIState.POWER_DEVICE, ConfigurationViewModel.UIState.SETUP_DEVICE -> {
                    waitingForConnection = false
                    ConfigurationSetupFragment.TAG
                }

                ConfigurationViewModel.UIState.CONNECT -> {
                    waitingForConnection = true
                    // The CONNECT sequence drops any live connection, resets the encryption state
                    // to NONE, shows "Connecting...", opens a new device connection and schedules
                    // timeOutRunnable after MAX_CONNECT_WAIT_TIME to catch a device that never
                    // identifies itself.
                    if (viewModel.serverState.value == ConfigurationViewModel.TelnetState.CONNECTED)
                        TelnetHelper.disconnect()
                    viewModel.initialProgress.value = INITIALPROGRESS.CONNECTING
                    EncryptionManager.getInstance().setEncryptState(EncryptState.NONE, false)
                    TelnetHelper.connectToDevice()
                    handler.postDelayed(timeOutRunnable, MAX_CONNECT_WAIT_TIME)
                    ConfigurationConnectFragment.TAG
                }

                ConfigurationViewModel.UIState.WIFI_CONNECT -> {
                    waitingForConnection = false
                    ConfigurationSetupFragment.TAG
                }

                ConfigurationViewModel.UIState.WIFI_NOTIF_M -> {
                    waitingForConnection = false
                    ConfigurationSetupFragment.TAG
                }

                ConfigurationViewModel.UIState.SETUP_NAME -> {
                    // The fetching overlay is shown only while macId is still empty, that is,
                    // before the device's details have been received.
                    if (viewModel.macId.value.isNullOrEmpty()) {
                        viewModel.initialProgress.value = INITIALPROGRESS.FETCHING
                    }
                    hideErrorDialog()
                    ConfigurationNameFragment.TAG
                }

                ConfigurationViewModel.UIState.WIFI_LIST -> ConfigurationWifiListFragment.TAG

                ConfigurationViewModel.UIState.WIFI_ADD -> ConfigurationAddWifiFragment.TAG

                ConfigurationViewModel.UIState.OTOMATE_LIMITS -> ConfigurationOtomateFragment.TAG

                ConfigurationViewModel.UIState.SETUP_COMPLETE -> {
                    // Setting RESULT_OK here means the caller receives success even if the user
                    // later leaves with Back.
                    setResult(Activity.RESULT_OK)
                    waitingForConnection = false
                    ConfigurationCompleteFragment.TAG
                }

                ConfigurationViewModel.UIState.TROUBLESHOOT_LOCAL -> ConfigurationTroubleshootFragment.TAG

                ConfigurationViewModel.UIState.TROUBLESHOOT_SERVER -> ConfigurationTroubleshootServerFragment.TAG
                ConfigurationViewModel.UIState.ADD_INFO -> {
                    waitingForConnection = false
                    MonitorInfoFragment.TAG
                }

                else -> ConfigurationSetupFragment.TAG
            }
            // A fragment already registered under the tag is reused and swapped in only when its
            // class differs from the current one. Posting the same state again, or moving between
            // states that share a tag (POWER_DEVICE, SETUP_DEVICE, WIFI_CONNECT and WIFI_NOTIF_M
            // all use the setup fragment), keeps the screen as it is.
            val fragment = getFragmentByTag(workingTag)
            if (fragment != null && (current == null || current.javaClass != fragment.javaClass)) {
                Timber.d("Replacing fragment")
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content, fragment, workingTag)
                    .commit()

            }

        }

        // Observer Viewmodel for change in Server State and take necessary action based on the state
        viewModel.serverState.observe(this) {
            when (it) {
                ConfigurationViewModel.TelnetState.DISCONNECTED -> {
                    // While an encryption-version update is pending, the error dialog is not
                    // scheduled, so it can't stack on top of that popup.
                    if (waitingForConnection && viewModel.encryVersionsUpdatePopup.value != true)
                        showErrorDialog()
                    // In case of disconnected state the top priority is to show the error popup
                    // We have to make sure that no other popups are open
                    // So forcefully dismiss all other popups not matter at which state they are
                }

                // Both in-progress and live connections cancel any pending error check and close
                // the error dialog.
                ConfigurationViewModel.TelnetState.CONNECTING, ConfigurationViewModel.TelnetState.CONNECTED -> {
                    hideErrorDialog()
                }
            }
        }


    }

    /**
     * Returns false when location permission is missing, after showing the custom popup whose
     * confirmation requests fine and coarse location with code 999. Returns true once permission
     * is granted, after starting an asynchronous settings check whose resolvable failure opens the
     * system dialog. onCreate does not use the return value.
     */
    private fun checkForLocationAccessPermission(): Boolean {
        return if (!isLocationPermitted(this)) {


            val title = getString(R.string.location_permission_title)
            val description = getString(R.string.location_permission_desc)
            showCustomPermissionPopup(
                this,
                title,
                description
            ) { isConfirmed ->
                if (isConfirmed) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        999
                    )

                }

            }

            false
        } else {

            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(LocationLiveData.locationRequest)

            val client: SettingsClient = LocationServices.getSettingsClient(this)
            val task: Task<LocationSettingsResponse> =
                client.checkLocationSettings(builder.build())

            task.addOnFailureListener {
                if (it is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        it.startResolutionForResult(this, 999)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
            true
        }
    }


    private fun connectToMonitor() {
        // Connects only when the stored Wi-Fi state is 1 or 2.
        if (viewModel.fendezaWifiState.value == 1 || viewModel.fendezaWifiState.value == 2) {
            TelnetHelper.connectToDevice()
        }
    }

    fun onBackEvent() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back on the name screen with a live connection asks for confirmation before
                // finishing. Elsewhere it delegates to viewModel.back(), and it is ignored
                // entirely while the view model reports its loader as visible.
                if (viewModel.serverState.value == ConfigurationViewModel.TelnetState.CONNECTED && viewModel.uiState.value == ConfigurationViewModel.UIState.SETUP_NAME) {
                    createDialogWithTitle(
                        this@MonitorConfigurationActivity,
                        "Device Configuration",
                        "Do you want to exit the configuration flow?",
                        "Exit",
                        "Cancel",
                        false, { dialog, _ ->
                            dialog?.dismiss()
                            finish()
                        }
                    )
                } else if (!viewModel.loaderVisible) viewModel.back()
            }
        })
    }

    /**
     * Clears the view model's connection-error flag and cancels both delayed checks, so a queued
     * runnable can't reopen the dialog just after it is dismissed.
     */
    private fun hideErrorDialog() {
        viewModel.dismissAllDailogIfConnectionError.postValue(false)
        handler.removeCallbacks(errorDialogRunnable)
        handler.removeCallbacks(timeOutRunnable)
        dialog.dismiss()
    }

    /**
     * The dialog is not shown at once. Other popups are told to close, and errorDialogRunnable
     * runs after DIALOG_THRESHOLD. Calling again removes the earlier post first, so the delay
     * restarts and the check runs only once.
     */
    private fun showErrorDialog() {

        viewModel.dismissAllDailogIfConnectionError.postValue(true)

        handler.removeCallbacks(errorDialogRunnable)
        handler.postDelayed(errorDialogRunnable, DIALOG_THRESHOLD)
    }

    /**
     * Bound to the looper of the thread that first reads it, which must have a looper or the !!
     * throws. All posts here come from main-thread callbacks.
     */
    private val handler: Handler by lazy { Handler(Looper.myLooper()!!) }
    /**
     * Reopens the encryption popup only if the update flag is still true. It is used as the
     * one-second retry after a failed or offline update.
     */
    internal val updateVersionRunnable =
        Runnable {
            if (viewModel.encryVersionsUpdatePopup.value == true) {
                showEncryptVersionKeyPopup()
            }
        }

    // Shows the connection error dialog if the device is still not connected
    private val errorDialogRunnable =
        Runnable {
            // The dialog shows only if the activity is not finishing; the device is disconnected
            // or still on CONNECT; the server troubleshooting screen is not open;
            // memoryIssueResolved is not explicitly false (null counts as resolved); and a
            // connection is still awaited.
            if (!isFinishing && (viewModel.serverState.value == ConfigurationViewModel.TelnetState.DISCONNECTED || viewModel.uiState.value == ConfigurationViewModel.UIState.CONNECT) &&
                viewModel.uiState.value != ConfigurationViewModel.UIState.TROUBLESHOOT_SERVER &&
                viewModel.memoryIssueResolved.value != false && waitingForConnection
            ) {
                saveTempFile(tvLogs.text.toString())
                if (!isFinishing && this::dialog.isInitialized) {
                    // The progress overlay is hidden first so the dialog is not covered by it.
                    showInitProgress(false)
                    dialog.show()
                }
            }
        }

    // Shows the error dialog if no device data arrived after connecting
    private val timeOutRunnable =
        Runnable {
            // After MAX_CONNECT_WAIT_TIME, being still on CONNECT with neither device id nor name
            // counts as a failed connection and schedules the error dialog; any other situation
            // clears the error state.
            if (viewModel.uiState.value == ConfigurationViewModel.UIState.CONNECT &&
                viewModel.deviceId.value.isNullOrEmpty() && viewModel.deviceName.value.isNullOrEmpty()
            ) {
                LogManager.getInstance().i("The connection isn't established. Timeout Exception", true)
                showErrorDialog()
            } else {
                hideErrorDialog()
            }
        }


    /**
     * The dialog can't be cancelled by Back or by touching outside it, so its controls are the
     * only exits. Connect re-enters CONNECT and reruns the whole connect sequence, close returns
     * to WIFI_CONNECT, and the help text opens a page while leaving the dialog open. The
     * background is inset 32 pixels on each side.
     */
    private fun getErrorDialog(): AlertDialog {
        val builder = AlertDialog.Builder(this)
        val modalBottomSheet = layoutInflater.inflate(R.layout.dialog_connection_error, null)

        builder.setView(modalBottomSheet)

        val dialog = builder.create()
        val insetDrawable = InsetDrawable(ContextCompat.getDrawable(this, R.drawable.white_round), 32)
        dialog.window?.setBackgroundDrawable(insetDrawable)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val connectButton = modalBottomSheet.findViewById<Button>(R.id.btn_connect)
        connectButton.setOnClickListener {
            hideErrorDialog()
            viewModel.uiState.value = ConfigurationViewModel.UIState.CONNECT
        }
        val textTroubleShooting = modalBottomSheet.findViewById<TextView>(R.id.textTroubleShooting)
        val iconClose = modalBottomSheet.findViewById<ImageView>(R.id.ic_close)
        iconClose.setOnClickListener {
            hideErrorDialog()
            viewModel.uiState.value = ConfigurationViewModel.UIState.WIFI_CONNECT

        }
        textTroubleShooting.setOnClickListener {
            FirebaseAnalyticsLogger.logScreenEvent(this, "HelpCenterScreen")
            Utils.openWebPage(
                this,
                "https://www.help-center.example/resources/faq/faq_unable_to_connect.html",
                getString(R.string.help_center)
            )
        }

        return dialog
    }

    fun showConnectionLostDialog() {
        if (!this::connectionLostDialog.isInitialized) {

            // OK sends the flow back to WIFI_CONNECT so the user can rejoin the device Wi-Fi
            // before reconnecting.
            connectionLostDialog = AlertDialog.Builder(this)
                .setTitle("Disconnected from Device")
                .setMessage("Your connection has been disconnected due to long inactivity. Please try to connect to the device again.")
                .setCancelable(false)
                .setPositiveButton("Ok") { it, _ ->
                    viewModel.uiState.value = ConfigurationViewModel.UIState.WIFI_CONNECT
                    it.dismiss()
                }.create()
        }

        // Half a second after the dialog appears, other popups are told to close through the view
        // model flag. Handler() binds to the calling thread's looper.
        Handler().postDelayed({
            viewModel.dismissAllDailogIfConnectionError.postValue(true)
        }, 500)
        connectionLostDialog.show()
    }

    private fun showEncryptVersionKeyPopup() {
        if (!this::updateEncryptVersionKeys.isInitialized) {
            // Update first tears down the device connection and returns to WIFI_CONNECT. With
            // internet it fetches the fixed key: success clears the flag and shows a toast, while
            // failure shows a toast and re-shows this popup one second later. Without internet it
            // closes and re-shows after one second. Ignore leaves the flag true, which keeps the
            // DISCONNECTED observer from scheduling the error dialog.
            updateEncryptVersionKeys = android.app.AlertDialog.Builder(this)
                .setTitle("Encryption Version Update")
                .setMessage("Please connect to the internet to update encryption version.")
                .setCancelable(false)
                .setPositiveButton("Update") { it, _ ->
                    onDisconnected()
                    viewModel.uiState.value = ConfigurationViewModel.UIState.WIFI_CONNECT
                    if (internetStatus) {
                        FetchDynamicKeyUtil.fetchEncrFixedKey {
                            if (it) {
                                viewModel.encryVersionsUpdatePopup.value = false
                                Toast.makeText(
                                    this,
                                    "Updated successfully",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(
                                    this,
                                    "Update failed, please try again.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                handler.removeCallbacks(updateVersionRunnable)
                                handler.postDelayed(
                                    updateVersionRunnable,
                                    1000
                                )
                            }

                        }

                    } else {
                        handler.removeCallbacks(updateVersionRunnable)
                        handler.postDelayed(
                            updateVersionRunnable,
                            1000
                        )
                        it.dismiss()
                    }
                }.setNegativeButton("Ignore") { it, _ ->
                    it.dismiss()
                }.create()
        }
        updateEncryptVersionKeys.show()

    }

    private val keepAliveHandler: Handler by lazy { Handler(Looper.myLooper()!!) }

    /**
     * Created lazily once, so removeCallbacks in the timer observer and onDestroy matches the same
     * instance that was posted.
     */
    private val keepAliveRunnable: Runnable by lazy { Runnable { keepDeviceAlive() } }

    /**
     * Writing RESET makes the keepAliveTimer observer schedule the next call, which forms the
     * 15-second keep-alive loop.
     */
    private fun keepDeviceAlive() {
        TelnetHelper.keepAlive()
        viewModel.keepAliveTimer.value = KEEPALIVESTATE.RESET
    }


    /**
     * Returns the fragment already registered under the tag, or else a new one. An unknown tag
     * yields null, and the uiState observer then leaves the screen unchanged.
     */
    private fun getFragmentByTag(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag) ?: when (tag) {
            ConfigurationSetupFragment.TAG -> ConfigurationSetupFragment()
            ConfigurationConnectFragment.TAG -> ConfigurationConnectFragment()
            ConfigurationNameFragment.TAG -> ConfigurationNameFragment()
            ConfigurationWifiListFragment.TAG -> ConfigurationWifiListFragment()
            ConfigurationAddWifiFragment.TAG -> ConfigurationAddWifiFragment()
            ConfigurationOtomateFragment.TAG -> ConfigurationOtomateFragment()
            ConfigurationCompleteFragment.TAG -> ConfigurationCompleteFragment()
            ConfigurationTroubleshootFragment.TAG -> ConfigurationTroubleshootFragment()
            ConfigurationTroubleshootServerFragment.TAG -> ConfigurationTroubleshootServerFragment()
            MonitorInfoFragment.TAG -> {
                // The sensor interval's position in FREQ_INTERVAL_ENTRIES selects the entry at the
                // same position in FREQ_INTERVAL_MAP; for example, position 2 picks
                // FREQ_INTERVAL_MAP[2]. A null interval or one not in the list gives -1 and a null
                // frequency.
                val index =
                    if (viewModel.sensorInterval.value?.interval != null) FREQ_INTERVAL_ENTRIES.indexOf(
                        viewModel.sensorInterval.value?.interval
                    ) else -1
                val freq = if (index != -1) FREQ_INTERVAL_MAP[index] else null;
                val monitorInfo = MonitorInfo(
                    viewModel.deviceId.value,
                    viewModel.deviceName.value,
                    viewModel.macId.value,
                    if (viewModel.isVersionSupportFreq.value == true) {
                        freq
                    } else null
                )
                // Defaults to "TYPE_MONITOR" here, whereas onCreate leaves both flow flags false
                // when the extra is missing.
                val addType = intent.getStringExtra("ADD_TYPE") ?: "TYPE_MONITOR";
                MonitorInfoFragment.newInstance(monitorInfo, addType)
            }

            else -> null
        }


    }


    private fun onFendezaWifiConnect() {
        // Joining the device Wi-Fi opens a connection only while the CONNECT state is awaiting
        // one.
        if (waitingForConnection) {
            TelnetHelper.connectToDevice()
        }
    }

    /**
     * On Wi-Fi loss the device connection is dropped and keep-alives stop; the error dialog is
     * scheduled only if a connection was awaited.
     */
    private fun onDisconnected() {
        TelnetHelper.disconnect()
        viewModel.keepAliveTimer.value = KEEPALIVESTATE.CANCEL
        if (waitingForConnection) showErrorDialog()
    }


    /**
     * Closes the view model and stops the keep-alive loop and the error timers before super, so
     * none of them run against a destroyed activity.
     */
    override fun onDestroy() {
        viewModel.close()
        keepAliveHandler.removeCallbacks(keepAliveRunnable)
        hideErrorDialog()
        super.onDestroy()
    }


    /**
     * Public so that code outside the activity can stop disconnections from scheduling the error
     * dialog.
     */
    fun setWaitingForConnectionFalse() {
        waitingForConnection = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        currentFocus?.let {
            // Only touch-up and move events with a focused EditText are checked. Editors whose
            // class name starts with "android.webkit." are skipped, and every event is still
            // dispatched normally.
            if ((ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) && it is EditText && !it.javaClass.name.startsWith(
                    "android.webkit."
                )
            ) {
                val scrcoords = IntArray(2)
                it.getLocationOnScreen(scrcoords)
                // Converts raw screen coordinates into the field's parent coordinates. For
                // example, a field at screen x 100 with left 20, touched at rawX 50, gives x = 50
                // + 20 - 100 = -30, which is left of 20, so the keyboard is hidden.
                val x = ev.rawX + it.left - scrcoords[0]
                val y = ev.rawY + it.top - scrcoords[1]
                if (x < it.left || x > it.right || y < it.top || y > it.bottom)
                    hideKeyboard(window.decorView.rootView)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides using the window token of the given view; a flag value of 0 requests no special
        // hide behaviour.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * This extension function on [EditText] allows a input field to host valid IP address input. Any numbers above 255 will not allow the user to type and addition digits until they delete the remaining digits
     */
    fun EditText.applyInputFilter() {
        // Each edit is checked against the text it would produce, built by splicing the new
        // characters into the existing text. Returning "" rejects the insertion, and returning
        // source accepts it unchanged. Deletions, where end equals start, always pass.
        filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (end > start) {
                var destTxt = dest.toString()
                val resultingTxt = destTxt.substring(
                    0,
                    dstart
                ) + source.subSequence(start, end) + destTxt.substring(dend)
                // Accepts partially typed addresses of up to four dot-separated groups of one to
                // three digits, including a trailing dot. For example, "192.168." passes, while
                // ".1", "1..2" and a fifth group are rejected.
                if (!resultingTxt.matches(
                        Regex(
                            "^\\d{1,3}" + "(\\" + "." +
                                    "(\\d{1,3}(\\" + "." +
                                    "(\\d{1,3}(\\" + "." +
                                    "(\\d{1,3})?)?)?)?)?)?"
                        )
                    )
                )
                    return@InputFilter ""
                else {
                    // A group above 255 is rejected; for example, typing "9" after "25" gives
                    // "259", which is refused, while "250" is kept.
                    val splits = resultingTxt.split(".")
                    for (i in splits.indices) {
                        if (splits[i].isNotEmpty() && splits[i].toInt() > 255) {
                            return@InputFilter ""
                        }
                    }

                }
            }
            source
        })
    }

    /**
     * Returns true only when both the GPS and network providers are enabled. A lookup that throws
     * counts as disabled.
     */
    fun checkLocation(): Boolean {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gps_enabled = false
        var network_enabled = false
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ignored: Exception) {
        }

        try {
            network_enabled =
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ignored: Exception) {
        }

        return gps_enabled && network_enabled
    }

    /**
     * Set just before the system resolution dialog is launched and cleared by the next onResume,
     * so returning from that dialog does not start another check straight away.
     */
    private var locationResolutionShown = false

    fun displayLocationSettingsRequest() {
        // Requests high accuracy with a 10-second interval and a 2-second fastest interval; the
        // settings check compares the device's location settings against this request.
        val mLocationRequest: LocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10000)
            .setFastestInterval((2 * 1000).toLong())
        var builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)
        builder = builder.setAlwaysShow(true)
        val result: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build())
        result.addOnCompleteListener { task ->
            try {
                val response: LocationSettingsResponse =
                    task.getResult(ApiException::class.java)
                // All location settings are satisfied.
            } catch (exception: ApiException) {
                // Only RESOLUTION_REQUIRED is handled, and other status codes are ignored. The
                // system dialog opens only while checkLocation finds one of the two providers off.
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                             // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        try {
                            // Cast to a resolvable exception.
                            val resolvable: ResolvableApiException = exception as ResolvableApiException
                            // Call startResolutionForResult to show the dialog.
                            if (!checkLocation()) {
                                locationResolutionShown = true
                                resolvable.startResolutionForResult(
                                    this,
                                    999
                                )
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            // Ignore the error.
                        }
                }
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, except the one right after returning from the settings dialog.
        if (locationResolutionShown) locationResolutionShown = false
        else displayLocationSettingsRequest()
        super.onResume()
    }

    private fun writePermission() {
        // Requested only on API 23 to 32; on 33 and above this permission is never asked for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE
                )
            }
        }
    }

    private var logFileName = "AVTemp.txt"
    /**
     * Identifies the storage permission request in onRequestPermissionsResult.
     */
    private val REQUEST_CODE = 9009

    // Saving the log file is disabled
    private fun saveTempFile(data: String) {
    }

    /**
     * On request permission result.
     *
     * @param requestCode the request code
     * @param permissions the permissions
     * @param grantResults the grant results
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Only the storage request is handled here; other codes, such as the location request's
        // 999, go to super.
        if (requestCode == REQUEST_CODE) {

            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveTempFile(tvLogs.text.toString())
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Runs in lifecycleScope, checking the server transfer before the email transfer. Each check
     * launches its own IO coroutine, so the two transfers can run at the same time. The catch
     * covers only the launch itself, not exceptions thrown inside the coroutine.
     */
    fun doWork() {
        try {
            lifecycleScope.launch {
                checkDataToTransfer()
                checkDataToEmail()
            }
        } catch (exc: Exception) {
            printLogs("Do work : $exc")
        }
    }

    /**
     * A null object means no email transfer is pending and nothing is launched.
     */
    private fun checkDataToEmail() {
        printLogs("checkDataToEmail")
        val emailData = PreferencesManager.getObject(
            "pref_memory_data_transfer_via_email", TransferDataWorker.TransferData::class.java
        )
        if (emailData != null) {
            printLogs("Mail Data: $emailData")
            lifecycleScope.launch(Dispatchers.IO) {
                transferData(emailData)
            }
        }
    }

    /**
     * A null object means no server transfer is pending and nothing is launched.
     */
    private fun checkDataToTransfer() {
        printLogs("checkDataToTransfer")
        val transferData = PreferencesManager.getObject(
            "pref_memory_data_transfer_to_server", TransferDataWorker.TransferData::class.java
        )
        if (transferData != null) {
            printLogs("Transfer Data: $transferData")
            lifecycleScope.launch(Dispatchers.IO) {
                transferData(transferData)
            }
        }
    }

    /**
     * Runs on an IO coroutine. Readings for the device between the stored start and end dates are
     * loaded with the flag argument 1, or with 0 if none are found. If both queries are empty, the
     * stored request of this transfer type is cleared and nothing is sent.
     */
    private fun transferData(data: TransferDataWorker.TransferData) {
        val db = FendezaDatabase.getInstance(this)

        val fendezaApi = FendezaApi.getInstance()
        val fendezaService = fendezaApi.service
        val fendezaAuthApi = FendezaAuthApi.getInstance()
        val fendezaAuthService = fendezaAuthApi.service
        try {
            val remainingReadings = ArrayList<DeviceReading>()
            val readingList: MutableList<DeviceReading> = db.deviceReadingDao().getDeviceReadings(
                data.deviceId, DateTime(data.startDate, DateTimeZone.UTC), DateTime(
                    data.endDate, DateTimeZone.UTC
                ), 1
            ).toMutableList()

            if (readingList.isEmpty()) {
                val autoList: MutableList<DeviceReading> = db.deviceReadingDao().getDeviceReadings(
                    data.deviceId, DateTime(data.startDate, DateTimeZone.UTC), DateTime(
                        data.endDate, DateTimeZone.UTC
                    ), 0
                ).toMutableList()
                if (autoList.isEmpty()) {
                    // No readings left, so clear the stored transfer request
                    val key = if (data.transferType == 0) "pref_memory_data_transfer_via_email"
                    else "pref_memory_data_transfer_to_server"
                    PreferencesManager.removeKey(key)
                    val stats: DeviceReadingStats? = null
                    PreferencesManager.putObject(key, stats)
                    return
                } else {
                    readingList.addAll(autoList)
                }
            }
            // readingList is non-empty from here on, so reading its first element can't fail.
            Timber.d("Read readings from database - ${readingList.size},\n First reading - ${readingList[0]}")

            /**
             * Upload data to the server when the transfer type is 1
             */
            if (data.transferType == 1) {
                // upload the bulk memory data to the server
                val limit = 500
                // Readings are sent in slices of 500. For example, 1203 readings give slices
                // 0..499, 500..999 and 1000..1202. Each successful slice is deleted from the
                // database, and each failed one is kept for a retry request.
                for (i in readingList.indices step limit) {
                    val currentList = readingList.slice(
                        i..min(
                            i + limit - 1,
                            readingList.size - 1
                        )
                    )
                    if (currentList.isEmpty()) break
                    var isError = false
                    try {
                        var result: Response<List<String>> = fendezaAuthService.uploadBulkReadings(
                            data.deviceId, getFormat(currentList[0]), formatReadings(currentList)
                        ).execute()
                        // A non-success HTTP status counts as failure, and the catch below also
                        // marks the slice failed when the call throws.
                        isError = !result.isSuccessful
                        try {
                            printLogs("Bulk: $result")
                        } catch (exc: Exception) {
                            Result.retry()
                        }

                    } catch (exc: Exception) {
                        isError = true
                        Result.retry()
                    }

                    if (isError) {
                        remainingReadings.addAll(currentList)
                        Timber.d("Failed to upload readings to the server - $data")
                    } else {
                        db.deviceReadingDao().delete(currentList)
                    }
                }
                // The retry request is a server request spanning the failed readings' dates (the
                // DAO bounds are exclusive), overwriting the stored transfer request.
                if (remainingReadings.isNotEmpty()) {
                    // For example, failed readings dated at 1000 ms and 5000 ms give a request
                    // from 999 to 5001, so both ends fall inside the exclusive bounds. A null date
                    // throws, and the outer catch then leaves the stored request unchanged.
                    val startDate = remainingReadings.first().date
                    val endDate = remainingReadings.last().date
                    val size = remainingReadings.size
                    val stats = data.copy(
                        startDate = startDate!!.millis - 1, endDate = endDate!!.millis + 1, transferType = 1
                    )
                    PreferencesManager.putObject(
                        "pref_memory_data_transfer_to_server", stats
                    )
                }
            } else if (data.transferType == 0) {
                // upload the readings, then mail them
                val readings = ArrayList<DeviceReading>()
                // Keeps every loaded reading for the email, whatever the upload outcome, because
                // successful slices are deleted from the database during the loop.
                readings.addAll(readingList)
                val limit = 500
                for (i in readingList.indices step limit) {
                    val currentList = readingList.slice(
                        i..min(
                            i + limit - 1,
                            readingList.size - 1
                        )
                    )
                    if (currentList.isEmpty()) break
                    var isError = false
                    try {
                        var result: Response<List<String>> = fendezaAuthService.uploadBulkReadings(
                            data.deviceId, getFormat(currentList[0]), formatReadings(currentList)
                        ).execute()
                        isError = !result.isSuccessful
                        try {
                            printLogs("Bulk: $result")
                        } catch (exc: Exception) {
                            Result.retry()
                        }

                    } catch (exc: Exception) {
                        isError = true
                        Result.retry()
                    }

                    if (isError) {
                        remainingReadings.addAll(currentList)
                        Timber.d("Failed to upload readings to the server - $data")
                    } else {
                        db.deviceReadingDao().delete(currentList)
                    }
                }
                if (remainingReadings.isNotEmpty()) {
                    val startDate = remainingReadings.first().date
                    val endDate = remainingReadings.last().date
                    val size = remainingReadings.size
                    // A server request already stored for this monitor is widened, not replaced.
                    val pending = PreferencesManager.getObject(
                        "pref_memory_data_transfer_to_server", TransferDataWorker.TransferData::class.java
                    )?.takeIf { it.deviceId == data.deviceId }
                    // For example, a pending 500..3000 request widened by failed readings at
                    // 999..5001 becomes 500..5001. A pending request for another device is
                    // ignored, so the MAX/MIN defaults let the new bounds win.
                    val stats = data.copy(
                        startDate = minOf(startDate!!.millis - 1, pending?.startDate ?: Long.MAX_VALUE),
                        endDate = maxOf(endDate!!.millis + 1, pending?.endDate ?: Long.MIN_VALUE),
                        transferType = 1
                    )
                    PreferencesManager.putObject(
                        "pref_memory_data_transfer_to_server", stats
                    )
                }

                if (data.emailId == null) {
                    Timber.d(IllegalArgumentException("Email id cannot be null"), data.toString())
                }

                // The header row comes from the first reading's keys, and the device id stands in
                // for a missing device name.
                val body = TransferDataWorker.MemoryDataBody(
                    data.deviceId,
                    data.deviceName ?: data.deviceId,
                    data.emailId!!,
                    getFormat(readings[0]),
                    formatReadings(readings),
                    TimeUtils.getPhoneTimeZone()
                )

                // Starts as true so a thrown call counts as failure. A failed mail returns early
                // and keeps the email request stored for the next doWork.
                var isError: Boolean = true
                try {
                    val result = fendezaAuthService.mailMemoryData(body).execute()
                    isError = !result.isSuccessful
                    printLogs("Mail: $result")
                } catch (exc: java.lang.Exception) {
                    Result.retry()
                }
                if (isError) {
                    Timber.d("Failed to send mail - $data")
                    return
                } else {
                    PreferencesManager.removeKey(
                        "pref_memory_data_transfer_via_email"
                    )
                    PreferencesManager.putObject(
                        "pref_memory_data_transfer_via_email", null
                    )
                }
            } else {
                Timber.d(
                    UnsupportedOperationException("Incorrect transfer type sent - ${data.transferType}")
                )
            }
            Timber.d("Job completed successfully")

        } catch (exc: Exception) {
            Timber.d(exc, "Failed to execute worker thread - $data")
        }

    }

    private fun formatReadings(deviceReadingList: List<DeviceReading>): String {
        // Readings are joined with ":" and each reading's fields with "|", starting with its UTC
        // ddMMyyyyHHmmss timestamp. Whole-number values drop the decimal, so 23.0 and 45.5 give
        // the timestamp followed by "|23|45.5". A null date is left out.
        return deviceReadingList.joinToString(":") {
            listOf(
                it.date?.toString(
                    DateTimeFormat.forPattern("ddMMyyyyHHmmss").withZoneUTC()
                ), *(it.readingList.map { if (it.second % 1 == 0f) it.second.toInt() else it.second }
                    .toTypedArray())
            ).filter { it != null }.joinToString("|")
        }
    }

    private fun getFormat(reading: DeviceReading): String {
        // Builds the header matching formatReadings' columns: "createdDate" followed by each key,
        // so keys "temp" and "hum" give "createdDate|temp|hum". Only the given reading's keys are
        // used, so every reading in a batch is expected to share them.
        return listOf("createdDate", *(reading.readingList.map { it.first }.toTypedArray())).joinToString(
                "|"
            )
    }

}
