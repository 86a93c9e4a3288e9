/*
 * Runs a device-setup session over a command link. It walks a wizard through UIState steps, sends
 * text commands through TelnetHelper and takes the replies back through the TelnetCallBack
 * methods. Replies come as "COMMAND::value" and may need decrypting first; they are parsed into
 * LiveData and ObservableField values that the views observe. Multi-command exchanges are driven
 * by string cursors such as requiredCommandFlow, currentModbusIpCommand and
 * currentModbusV2Commands: each reply, or a second timeout, moves a cursor on and sends the next
 * request. Memory readings stream in one of two formats, are assembled, parsed and summarised into
 * DeviceReadingStats, and can be queued through the repository for transfer. Troubleshoot paths
 * restore a device's id, name and Wi-Fi list from the local store or from the server.
 */
package `in`.fendeza.ui.configuration

import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.model.ControllerData
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.WifiDetails
import `in`.fendeza.api.model.WifiDetailsInfo
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.configuration.FendezaWifi
import `in`.fendeza.configuration.SupportFeatureType
import `in`.fendeza.configuration.TelnetCallBack
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.data.FendezaRepository
import `in`.fendeza.data.database.dao.DeviceReadingStats
import `in`.fendeza.data.database.entity.DeviceReading
import `in`.fendeza.data.database.entity.Monitor
import `in`.fendeza.job.workerTask.TransferDataWorker
import `in`.fendeza.ui.configuration.WifiListAdapter.WifiItem
import `in`.fendeza.utils.LogManager
import `in`.fendeza.utils.ParseUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Construction applies the defaults, starts the wizard at POWER_DEVICE, wires the mediator
 * LiveData and registers this instance with TelnetHelper as its callback. After that, every device
 * reply and timeout arrives through the override methods below. The repository is used only by the
 * database helpers near the end.
 */
class ConfigurationViewModel(private val repository: FendezaRepository) : ViewModel(), TelnetCallBack {

    /**
     * Chooses what next() asks for in SETUP_NAME: true sends the data check, false asks for the
     * sensor ID.
     */
    val isEnergyMeterFlow = MutableLiveData(false)

    val isSensorRequired = MutableLiveData(false)

    /**
     * Set to true only by manageDeviceIdResponse, for one fixed device id value, and reset by
     * clear().
     */
    var isDeviceBoot = false

    /**
     * True only during the 4.5 s window that handleAddInfoFlow opens before it moves to ADD_INFO.
     */
    var loaderVisible = false

    /**
     * Wizard steps in declaration order. The default next() and prev() move by ordinal, so
     * inserting or reordering constants changes navigation. For example, POWER_DEVICE (ordinal 1)
     * goes to SETUP_DEVICE, and SETUP_NAME (ordinal 6) goes to WIFI_LIST.
     */
    enum class UIState {
        CLOSE {
            // CLOSE is ordinal 0, so the default prev() would index -1 and throw; it stays on
            // itself instead.
            override fun prev(): UIState = this
        },
        POWER_DEVICE,
        SETUP_DEVICE,
        WIFI_CONNECT {
            // On API 23 and later the extra notification step WIFI_NOTIF_M is shown; older devices
            // skip straight to CONNECT.
            override fun next(): UIState =
                if (Build.VERSION.SDK_INT >= 23) WIFI_NOTIF_M else CONNECT
        },
        WIFI_NOTIF_M,

        CONNECT,
        SETUP_NAME,

        WIFI_LIST {
            // Skips WIFI_ADD, OTOMATE_LIMITS and ADD_INFO; endState and handleAddInfoFlow route to
            // those explicitly.
            override fun next(): UIState = SETUP_COMPLETE
        },
        WIFI_ADD {
            override fun next(): UIState {
                Timber.d("UnSupported Operation - Next called in WIFI_ADD UI state")
                return SETUP_COMPLETE
            }
        },
        OTOMATE_LIMITS {
            // Going back from the limits screen skips WIFI_ADD. Forward by ordinal is ADD_INFO,
            // although endState normally leaves through handleAddInfoFlow.
            override fun prev(): UIState {
                return WIFI_LIST
            }
        },
        ADD_INFO {
            // ADD_INFO can only move on to SETUP_COMPLETE, and back also lands there, so the info
            // step cannot return into the device screens.
            override fun next(): UIState {
                Timber.d("UnSupported Operation - Next called in SETUP_COMPLETE UI state")
                return SETUP_COMPLETE
            }

            override fun prev(): UIState {
                return SETUP_COMPLETE
            }
        },
        SETUP_COMPLETE {
            // The final step: next() stays put, and back() turns into close() for this state.
            override fun next(): UIState {
                Timber.d("UnSupported Operation - Next called in SETUP_COMPLETE UI state")
                return this
            }
        },
        /**
         * Both troubleshoot states return to the start. TROUBLESHOOT_SERVER is the last constant,
         * so the default next() would run past the end of values().
         */
        TROUBLESHOOT_LOCAL {
            override fun prev(): UIState = POWER_DEVICE
            override fun next(): UIState = POWER_DEVICE
        },
        TROUBLESHOOT_SERVER {
            override fun prev(): UIState = POWER_DEVICE
            override fun next(): UIState = POWER_DEVICE
        };


        /**
         * Overridden by the constants above wherever the ordinal neighbour is not the right step
         * or does not exist.
         */
        open fun next(): UIState = values()[this.ordinal + 1]
        open fun prev(): UIState = values()[this.ordinal - 1]
    }

    /**
     * Stored by ordinal in fendezaWifiState, which is an Int, so the declaration order here is
     * part of the stored value.
     */
    enum class WifiState {
        DISCONNECTED,
        CONNECTED,
        CONNECTED_OR_CONNECTING
    }

    enum class TelnetState {
        CONNECTED,
        CONNECTING,
        DISCONNECTED
    }

    /**
     * Reset on every received message and on a keep_alive timeout.
     */
    val keepAliveTimer = MutableLiveData(KEEPALIVESTATE.RESET)
    val uiState = MutableLiveData<UIState>()
    val fendezaWifiState = MutableLiveData<Int>()
    val serverState = MutableLiveData<TelnetState>()
    val scannedWifiNames = MutableLiveData<Set<String>>()
    val initialProgress = MutableLiveData(INITIALPROGRESS.NONE)
    /**
     * Commands that have already timed out once. A second timeout of a listed command removes it
     * and applies the fallback in assignDefaultValueOrAction instead of resending.
     */
    private val recallCommands = arrayListOf<String>()
    var deviceId = MutableLiveData<String>()
    val sensorID = MutableLiveData<String?>()
    val macId = MutableLiveData<String?>()
    /**
     * Collects the PM2.5, PM10 and CO2 on/off states from the LOGIC reply. setDefaults zeroes its
     * controller and output state, and handleAddInfoFlow stores it with the device.
     */
    private val controllerData = ControllerData()
    val deviceReadingStats = MutableLiveData<DeviceReadingStats?>()
    /**
     * V2 memory transfer buffer. Index 0 holds the column header taken from the DATAMEMLIST reply,
     * and every later element is one reading row.
     */
    private val recordMemoryV2Data = MutableLiveData<MutableList<String>?>(mutableListOf())
    /**
     * Chooses between the two memory formats. It starts false and verifyIsVerSupportDataMemV2 sets
     * it from the firmware version, so the !! reads below always find a value.
     */
    private val isVersionSupportMemDataV2 = MutableLiveData(false)

    fun setSensorInterval(interval: SensorInterval) {
        sensorInterval.value = interval
    }

    // Operational Metadata
    val deviceName = MutableLiveData<String?>()
    /**
     * The Wi-Fi list as last confirmed by the device, while localWifiList is the editable copy.
     * isListDirty compares the two.
     */
    private val serverWifiList = MutableLiveData<ArrayList<WifiItem>>()
    val localWifiList = MutableLiveData(arrayListOf<WifiItem>())
    val sensorInterval = MutableLiveData<SensorInterval>()
    val limits = MutableLiveData<ArrayList<ControllerLimit>>()
    val enabledLimits = MutableLiveData<ArrayList<Pair<LimitPollutantType, Boolean>>>()
    /**
     * True while the edited list differs from the device's list, compared with ArrayList equality,
     * so element by element.
     */
    val isListDirty = MediatorLiveData<Boolean>()
    val loadingCheckVisibility =MediatorLiveData<Boolean>()
    val isVersionSupportFreq =MutableLiveData(true)
    val deviceSoftwareVersion = MutableLiveData<String>()
    val notifyCommonSuccess = MutableLiveData<String>()
    val notifySequenceSuccess = MutableLiveData<String?>()
    val dataTransferSupported = MutableLiveData<Boolean?>()
    val dismissAllDailogIfConnectionError = MutableLiveData<Boolean>()
    val lostConnectionError = MutableLiveData<Boolean>()
    val encryVersionsUpdatePopup = MutableLiveData<Boolean>()
    var mJsonIp = MutableLiveData<String?>()
    val advancedSettingsVisibility = MediatorLiveData<Boolean>()
    /**
     * Visibility value sent by editWifi or removeWifiItem but not yet acknowledged. It is
     * published to mHiddenWifiVisibility and cleared on VISIBILITY::OK.
     */
    var updatingHiddenVisibility: String? = ""
    var currentCommand: String? = "get_DEVICEID;"
    var intialCommandsRunning = MutableLiveData<Boolean>()
    var isModbusTCP = MutableLiveData<Boolean?>()
    var isModbusV2 = MutableLiveData<Boolean?>()
    var mIsTemp = MutableLiveData<Boolean?>()
    var mDataState = MutableLiveData<String?>()
    var mIsHumidity = MutableLiveData<Boolean?>()
    var mIsAPN = MutableLiveData<Boolean?>(false)
    var mApnValue = MutableLiveData<String?>()
    var modbus_baud = MutableLiveData<String?>()
    var modbus_stop = MutableLiveData<String?>()
    var modbus_parity = MutableLiveData<String?>()
    /**
     * Cursor for the Ethernet/IP read sequence in getNextCommandModbusIp; null means no sequence
     * is running.
     */
    var currentModbusIpCommand: String? = null
    /**
     * Cursor for the Modbus serial read sequence in getModbusV2Commands; null means no sequence is
     * running.
     */
    var currentModbusV2Commands: String? = null
    var modusIpGetCommandsRunning = MutableLiveData<Boolean?>()
    /**
     * The four dot-separated parts of the gateway address, filled only when the reply splits into
     * exactly four parts.
     */
    var firstGatewayIp = ObservableField<String?>()
    var secondGatewayIp = ObservableField<String?>()
    var secondLastGatewayIp = ObservableField<String?>()
    var lastGatewayIp = ObservableField<String?>()
    var callbackGatewayIp = MutableLiveData<String?>()

    var firstSubnetIp = ObservableField<String?>()
    var secondSubnetIp = ObservableField<String?>()
    var thirdSubnetIp = ObservableField<String?>()
    var lastSubnetIp = ObservableField<String?>()
    var callbackSubnetIp = MutableLiveData<String?>()

    var firstEthernetIp = ObservableField<String?>()
    var secondEthernetIp = ObservableField<String?>()
    var secondLastEthernetIp = ObservableField<String?>()
    var lastEthernetIp = ObservableField<String?>()
    var callbackEthernetIp = MutableLiveData<String?>()

    var ethernetPort = ObservableField<String?>()
    var callbackEthernetPort = MutableLiveData<String?>()

    var modbusId = ObservableField<String?>()
    var modbusIdCallback = MutableLiveData<String?>()

    val isJSONMeter = MutableLiveData(false)

    /**
     * Returns one of two fixed server host names, chosen by isJSONMeter. It is also the value
     * assumed when get_JSON_SERVER_IP times out twice.
     */
    fun getJsonAddress(): String {
        return if(isJSONMeter.value == true) "device.aqmonitor.example" else "api.aqmonitor.example"
    }

    val isSavingWifiList = MutableLiveData<Boolean?>()

    /**
     * Server lookup outcome: sensorIdNotOnServer is set when the reply has no device id.
     * serverCallFailed stays null until a call finishes, is false on success and is true on a
     * network failure.
     */
    var sensorIdNotOnServer = false
    var serverCallFailed: Boolean? = null
    val isFetchingDataFromServer = MutableLiveData<Boolean?>()
    val memoryIssueResolved = MutableLiveData<Boolean?>()
    val showLoader = MutableLiveData<Boolean?>()
    val fetchingMemoryData = MutableLiveData<Boolean?>()
    val gettingDeviceIpFlow = MutableLiveData<String?>()
    val settingDeviceIpFlow = MutableLiveData<String?>()
    val settingModbusFlow = MutableLiveData<String?>()
    val requiredCommandFlow = MutableLiveData<String?>()
    val mIsHiddenWifiVisibility = MutableLiveData<Boolean?>()
    val mHiddenWifiVisibility = MutableLiveData<String?>()
    val mManualTroubleShootAction = MutableLiveData<Pair<String, String>?>()
    val mCalValues = MutableLiveData<Pair<String, String>?>()
    val mCalValue = MutableLiveData<String?>()
    /**
     * forceEndCalibrationData copies this text into mCalValue.
     */
    var mCalValuesBuffer = ""

    val mBackupId = MutableLiveData<String?>()
    val mDateTime = MutableLiveData<String?>()
    val mWIFI_STATIC = MutableLiveData<String?>()
    val mETH_STATIC = MutableLiveData<String?>()
    val mAV_GATEWAY = MutableLiveData<String?>()
    val mAV_SUBNET = MutableLiveData<String?>()
    val mAV_IP = MutableLiveData<String?>()
    val mTempOffset = MutableLiveData("")
    val mHumidityOffset = MutableLiveData("0")

    /**
     * Most recent raw chunk from buffer(). forceEndMemoryTransfer parses it as the final V1 reply
     * when the user stops a transfer early.
     */
    private val lastMemoryChunk =MutableLiveData<String?>()
    /**
     * Expected number of readings. It stays null until a DATAMEMLIST header is seen and is null
     * again after a transfer is handled; 0 means the device has none.
     */
    val currentResponseSize = MutableLiveData<Int?>()
    val readingsRead = MutableLiveData<Int?>()
    /**
     * Set to true once enqueueUploadJob has stored the readings, and back to false when a new
     * fetch starts.
     */
    var memoryDataTransferScheduled = false
    var deviceReadingsList: List<DeviceReading>? = null

    val createDataLogs = MutableLiveData<String>("")

    // Next is allowed in the name step once the MAC id is known
    val isNextEnabledInSetupName: LiveData<Boolean> = macId.map { !it.isNullOrEmpty() }

    init {
        // setDefaults runs before the mediator sources are added, so their first callbacks see the
        // default values.
        setDefaults()
        uiState.value = UIState.POWER_DEVICE
        serverState.value = TelnetState.DISCONNECTED
        fendezaWifiState.value = WifiState.DISCONNECTED.ordinal

        // The two sources are checked against each other. For example, after a WIFILIST reply both
        // hold equal copies and the result is false; addNewWifi makes it true until WIFILIST::OK
        // copies the local list over the server list.
        isListDirty.addSource(localWifiList) {
            isListDirty.value = (it != serverWifiList.value)
        }

        isListDirty.addSource(serverWifiList) {
            isListDirty.value = (it != localWifiList.value)
        }

        // The advanced settings stay hidden while a Wi-Fi save is in progress. The other two
        // sources recompute from version and data-transfer support alone.
        advancedSettingsVisibility.addSource(isSavingWifiList) {
            advancedSettingsVisibility.value =
                it != true && softwareSupportsMemoryTransfer(deviceSoftwareVersion.value, dataTransferSupported.value)
        }
        advancedSettingsVisibility.addSource(dataTransferSupported) {
            advancedSettingsVisibility.value =
                softwareSupportsMemoryTransfer(deviceSoftwareVersion.value, it)
        }
        advancedSettingsVisibility.addSource(deviceSoftwareVersion) {
            advancedSettingsVisibility.value =
                softwareSupportsMemoryTransfer(it, dataTransferSupported.value)
        }
        // Registers this instance as the receiver of all connection events and replies; it must
        // run before any command is sent.
        TelnetHelper.init(this)
    }

    /**
     * Runs on construction and again on every connect through initData, so each session starts
     * with the 1-minute interval, an empty device Wi-Fi list and no pending server lookup.
     */
    private fun setDefaults() {
        lostConnectionError.value = false
        encryVersionsUpdatePopup.value = false
        dismissAllDailogIfConnectionError.value = false
        sensorInterval.value = SensorInterval.INTERVAL_1_MINUTE
        serverWifiList.value = arrayListOf()
        isSavingWifiList.value = false
        loadingCheckVisibility.value = false
        fetchingMemoryData.value = false
        isFetchingDataFromServer.value = null
        sensorIdNotOnServer = false
        serverCallFailed = null
        controllerData.apply {
            this.setControllerState(0)
            this.setOutputState(0)
        }
        readingsRead.value = 0
    }

    /**
     * Moves the UI to CLOSE first, then ends the command session and drops the device Wi-Fi
     * connection.
     */
    fun close() {
        uiState.value = UIState.CLOSE
        TelnetHelper.disconnect()
        FendezaWifi.disconnect()
    }

    /**
     * In SETUP_NAME the step cannot advance until the device id is known. Without one it only asks
     * for the id, and the DEVICEID reply redirects back to SETUP_NAME. With an id it sends the
     * clock and the sensor or data-check query. If the device list is empty it also requests the
     * Wi-Fi list. Either way the wizard reaches WIFI_LIST, because that is SETUP_NAME's ordinal
     * successor.
     */
    fun next() {
        if (uiState.value == UIState.SETUP_NAME) {
            if (deviceId.value == null) { // first we need the deviceId
                TelnetHelper.getDeviceId()
                return
            }
            TelnetHelper.setDateTime()
            if (isEnergyMeterFlow.value == true) {
                TelnetHelper.getDataCheck()
            } else {
                TelnetHelper.getSensorID()
            }
            // Elvis binds tighter than ==, so a null list counts as size 0 and triggers the
            // request.
            if (serverWifiList.value?.size ?: 0 == 0) {
                TelnetHelper.getWifiList()
                uiState.value = UIState.WIFI_LIST
                return
            }
        } else if (uiState.value == UIState.TROUBLESHOOT_LOCAL) {
            // Three cases: null means the reset has not started, so it writes recoveredDeviceData
            // back to the device; true means the device confirmed its Wi-Fi list, so the session
            // closes; false means the reset is still running, so nothing happens.
            if (memoryIssueResolved.value == null) {
                resetDeviceMemory(recoveredDeviceData!!)
            } else if (memoryIssueResolved.value == true) {
                close()
            } else {
                Timber.d("Memory issue should've been resolved, but it hasn't been.")
            }
            return
        } else if (uiState.value == UIState.TROUBLESHOOT_SERVER) {
            // Once the server-sourced reset is confirmed, the troubleshoot flags are cleared and
            // initData runs the normal startup again. Without recovered data the server lookup is
            // retried; otherwise the call waits.
            if (memoryIssueResolved.value == true) {
                uiState.value = UIState.SETUP_NAME
                troubleShootModeViaServer = false
                memoryIssueResolved.value = null
                debuggingTroubleshoot = false

                initData()

            } else if (recoveredDeviceData?.id.isNullOrEmpty()) {
                fetchDeviceDataFromServer()
            }
            return
        }
        uiState.value = uiState.value?.next()
    }

    fun back() {
        // Back is ignored while a local memory reset is running, and SETUP_COMPLETE closes instead
        // of stepping back.
        if (uiState.value == UIState.TROUBLESHOOT_LOCAL) {
            return
        } else if (uiState.value == UIState.SETUP_COMPLETE) {
            close()
        } else {
            uiState.value = uiState.value?.prev()
        }
    }

    /**
     * The server request in flight, kept so a new fetch can cancel it; canceled calls are ignored
     * in their callbacks.
     */
    private var serverDataCall: Call<WifiDetailsInfo>? = null
    private var deviceLocalData: Device? = null // Troubleshoot from local
    private var recoveredDeviceData: Device? = null // Troubleshoot from local & server

    private var deviceLocalName: String? = null

    /**
     * Cleared on leaving TROUBLESHOOT_SERVER and not read elsewhere in this class.
     */
    private var debuggingTroubleshoot = false
    /**
     * While true, initData asks only for the sensor ID, and replies go to the troubleshoot branch
     * of onMessageReceive.
     */
    private var troubleShootModeViaServer = false
    /**
     * Starts each connection. Server troubleshoot mode needs only the sensor ID. A running Modbus
     * read starts with IS_MODBUS_TCP. Otherwise the device id request starts the chain DEVICEID,
     * VERSION, then DATASTATE or the required-command flow.
     */
    private fun initData() {
        setDefaults()
        if (troubleShootModeViaServer) {
            TelnetHelper.getSensorID()
            return
        }
        if (modusIpGetCommandsRunning.value == true) {
            TelnetHelper.getIsModbusTcp()
        } else {
            TelnetHelper.getDeviceId()
        }
    }

    override fun onConnect() {
        // Marks the link as usable before initData sends the first request.
        initialProgress.value = INITIALPROGRESS.CONNECTED
        LogManager.getInstance().i("The connection is established, and ready to send and receive data.")
        initData()
    }

    override fun onDisconnect() {
        initialProgress.value = INITIALPROGRESS.NONE
        // Tells open dialogs to close; serverState is posted rather than set, so it can be called
        // off the main thread.
        dismissAllDailogIfConnectionError.value = true
        serverState.postValue(TelnetState.DISCONNECTED)
    }

    override fun onFailure(exception: Exception) {
        // Both values are posted, so a failure reported from a background thread does not touch
        // LiveData directly.
        initialProgress.postValue(INITIALPROGRESS.NONE)
        serverState.postValue(TelnetState.DISCONNECTED)
    }

    /**
     * Publishes whatever calibration text has been buffered so far, without waiting for more.
     */
    fun forceEndCalibrationData(){
        mCalValue.value = mCalValuesBuffer
    }

    /**
     * Receives raw chunks during a memory transfer. The first chunk that starts with the header
     * fixes the expected count: a value of "120#createdDate|..." gives 120, while "0000" means no
     * readings, so the fetch ends with zero-record stats. In the V1 format, progress is the number
     * of &-separated rows in the current chunk. For example, "a&b&c" gives 3.
     */
    override fun buffer(contents: ByteArray) {
        val content = decryptDataIfEncrypted(contents)

        if (currentResponseSize.value == null && content.startsWith("DATAMEMLIST::")) {
            content.substringAfter("::").trim().let {
                if (it.contains("#")) {
                    currentResponseSize.value = it.substringBefore("#").trim().toInt()
                } else if (it.trim() == "0000") {
                    currentResponseSize.value = 0
                    fetchingMemoryData.value = false
                    deviceReadingStats.value =
                        DeviceReadingStats(null, null, 0.0, 0)
                }
            }
        }
        if (currentResponseSize.value != null && isVersionSupportMemDataV2.value!!.not()) readingsRead.value = content.split("&").size

        // Kept so that forceEndMemoryTransfer can parse the last V1 chunk as it stands.
        lastMemoryChunk.value = content
    }

    /**
     * Called with the text of a command that got no reply. The command key is the part before
     * "::", so "get_NAME;" stays whole while a set command loses its value. The first timeout
     * resends once, with get commands resent by name and set commands from the full original text.
     * The second timeout drops the retry mark, applies the fallback and moves each active sequence
     * cursor on, as a reply would.
     */
    override fun onResponseTimeOut(response: String) {
        val content = response.trim()
        val command = content.substringBefore("::").trim()
        val value = content.substringAfter("::").trim()
        LogManager.getInstance().i(" (TimeOut) $command", true)
        // A missed keep-alive only restarts the keep-alive timer and is never retried.
        if(command == "keep_alive"){
            keepAliveTimer.postValue(KEEPALIVESTATE.RESET)
            return
        }
        if(recallCommands.contains(command).not()){
            recallCommands.add(command)
            if(command.startsWith("get")){
                recallGetCommandOnce(command)
                // For a command recallGetCommandOnce does not know, it calls back into this
                // method, which handles it as a second timeout and removes it. In that case
                // nothing further is done here. After an ordinary resend the method falls through
                // to the Modbus cursor steps at the end.
                if (!recallCommands.contains(command)) return
            }
            if(command.startsWith("set")) {
                TelnetHelper.recallsetCommand(response)
                return
            }
        }
        else{
            //failure action on second retry.
            if(command.startsWith("set_WIFI5"))
                // A Wi-Fi list write that failed twice ends the saving state, so the advanced
                // settings can show again.
                isSavingWifiList.value = false

            recallCommands.remove(command)
            assignDefaultValueOrAction(command)
            if(requiredCommandFlow.value.isNullOrEmpty()==false) afterConnectReqCommand()
            if(gettingDeviceIpFlow.value.isNullOrEmpty()==false) gettingNextStaticIpFlow()
            if(settingDeviceIpFlow.value.isNullOrEmpty()==false) settingNextDeviceIpFlow()
            // Compared with "" rather than isNullOrEmpty, so null also enters;
            // settingNextModbusFlow then matches no branch and nothing changes.
            if(settingModbusFlow.value !="") settingNextModbusFlow()
        }
        if(currentModbusV2Commands != null) getModbusV2Commands()
        // Without an active Ethernet/IP read, the initial command phase is marked as finished.
        if(currentModbusIpCommand != null) getNextCommandModbusIp() else intialCommandsRunning.value = false
    }

    override fun onConnectionLost(response: String) {
        // Not raised while the encryption update popup is showing.
        if (encryVersionsUpdatePopup.value != true) {
            Timber.d("Telnet onConnectionLost")
            this.lostConnectionError.value = true
        }
    }

    fun createLogData(str: String) {
        // Always sets the value on the main dispatcher, so device callbacks on any thread can log.
        viewModelScope.launch(Dispatchers.Main) {
            createDataLogs.value = str
        }
    }

    override fun sendLog(msg: String) {
        createLogData(msg)
    }

    /**
     * Falls back to decoding the raw bytes as text when decryption throws, which covers
     * unencrypted replies.
     */
    private fun decryptDataIfEncrypted(msg: ByteArray): String {
        return try {
            EncryptionManager.getInstance().decryptReceivedData(msg)
        } catch (e: Exception) {
            String(msg)
        }
    }

    /**
     * Handles one complete reply. "NAME::Lab" gives command NAME and value Lab. A reply without
     * "::" gives the whole text as both, because substringBefore and substringAfter return the
     * whole string when the delimiter is missing. Order matters: memory frames first, then the
     * sequence cursors advance, then acknowledgements, then value replies.
     */
    override fun onMessageReceive(response: ByteArray) {
        val message = decryptDataIfEncrypted(response).trim()
        LogManager.getInstance().d(" (Not Secure) $message\n\n")
        createLogData("$message\n")
        Timber.d("Telnet Message received  - $message")
        keepAliveTimer.postValue(KEEPALIVESTATE.RESET)
        notifyCommonSuccess.value = ""
        val command = message.substringBefore("::").trim()
        val value = message.substringAfter("::").trim()

        // V2 data frames end with "#" and are not headers; they are checked and collected. In the
        // V1 format, any other reply during a fetch aborts it with a record count of -1.
        if (isVersionSupportMemDataV2.value!!) {
            if ( (fetchingMemoryData.value == true) &&  (message.endsWith("#")) && ( command != "DATAMEMLIST")  ) {
                verifyReceivedDataAndNotify(message)
            }
        } else if ((isVersionSupportMemDataV2.value!! == false) && (fetchingMemoryData.value == true) && (command != "DATAMEMLIST")) {
            fetchingMemoryData.value = false
            deviceReadingStats.value = DeviceReadingStats(null, null, 0.0, -1)
            return
        }

        // Blank replies, for example "::x", are only logged.
        if (command.isEmpty()) {
            Timber.d(message)
            return
        }

        // Every non-empty reply of any kind moves each active sequence cursor one step. The
        // Ethernet/IP read advances only when no device IP write sequence is active.
        if(requiredCommandFlow.value.isNullOrEmpty()==false) afterConnectReqCommand()
        if(settingModbusFlow.value.isNullOrEmpty()==false) settingNextModbusFlow()
        if(gettingDeviceIpFlow.value.isNullOrEmpty()==false) gettingNextStaticIpFlow()
        if(settingDeviceIpFlow.value.isNullOrEmpty()==false) settingNextDeviceIpFlow()
        else if(currentModbusIpCommand != null) getNextCommandModbusIp()
        if(currentModbusV2Commands != null) getModbusV2Commands()

        // During a memory reset, or in server troubleshoot mode, only the Wi-Fi list
        // acknowledgement and the sensor ID matter; every other reply is ignored.
        if (memoryIssueResolved.value == false || troubleShootModeViaServer) {
            if(message.contains("WIFILIST::OK")) {
                // The restored Wi-Fi list is the last write of resetDeviceMemory, so its
                // acknowledgement marks the reset as done.
                memoryIssueResolved.value = true
                if(uiState.value == UIState.TROUBLESHOOT_LOCAL){
                    TelnetHelper.allDone()
                }
            }else if(command == "SENSORID") {
                // In server mode the sensor ID reply moves to TROUBLESHOOT_SERVER, and the device
                // is rewritten at once if data was already recovered.
                serverState.value = TelnetState.CONNECTED
                uiState.value = UIState.TROUBLESHOOT_SERVER
                val device = recoveredDeviceData ?: return
                resetDeviceMemory(device)
            }
        }else {
            // Acknowledgements are matched with contains, so the first matching check wins and
            // returns before the value handling below.
            if (message.contains("DEVICEID::OK")) {
                mManualTroubleShootAction.value = Pair("Monitor Id", value)
                return
            }
            if (message.contains("NAME::OK")) {
                // Both the name and the logic acknowledgements advance the wizard.
                this.next() //intialization FLow
                return
            }
            if (message.contains("LOGIC::OK")) {
                this.next() //intialization FLow
                return
            }
            if (message.contains("WIFILIST::OK")) {
                this.isSavingWifiList.value = false
                // The acknowledged local list becomes the device's list in a new copy, which makes
                // isListDirty false.
                this.serverWifiList.value =
                    if (localWifiList.value != null) ArrayList(localWifiList.value!!) else ArrayList()
                return
            }
            if (message.contains("VISIBILITY::OK")) {
                this.isSavingWifiList.value = false
                if (!updatingHiddenVisibility.isNullOrEmpty()) {
                    mHiddenWifiVisibility.value = updatingHiddenVisibility
                    updatingHiddenVisibility = ""
                }
                return
            }
            if (message.contains("DATACHECK::OK")) {
                this.dataTransferSupported.value = true
                return
            }

            // Any remaining OK reply ends here, with a message only for the four known commands,
            // so an OK never reaches the when below.
            if (value == "OK") {
                if (message.contains("RESETMEM")) {
                    mManualTroubleShootAction.value = Pair("Local Memory Data", value)
                    this.notifyCommonSuccess.value = "Local memory reset successfully."
                } else if (message.contains("TEMPERATURE")) {
                    this.notifyCommonSuccess.value =
                        "Temperature calibration has been submitted to device."
                } else if (message.contains("HUMIDITY")) {
                    this.notifyCommonSuccess.value =
                        "Humidity calibration has been submitted to device."
                } else if (message.contains("APN")) {
                    this.notifyCommonSuccess.value = "APN setting has been submitted to device."
                }
                return
            }

            when (command) {
                "DEVICEID" -> {
                    // The device id reply marks the link connected, forces the SETUP_NAME step and
                    // asks for the version, which continues the startup chain.
                    manageDeviceIdResponse(value)
                    showLoader.value = false

                    if (serverState.value != TelnetState.CONNECTED)
                        serverState.value = TelnetState.CONNECTED

                    if (uiState.value != UIState.SETUP_NAME)
                        uiState.value = UIState.SETUP_NAME //redirecting

                    TelnetHelper.getVersion()
                }

                "VERSION" -> {
                    deviceSoftwareVersion.value = value
                    if (TelnetHelper.compareVersion(ConfigCommons.getOnlyNumsWithDot(value).trim(), ConfigCommons.getOnlyNumsWithDot("7.1.19.0")) <= 0) {
                        TelnetHelper.getInterval()
                    }
                    checkSupportEncryption()
                    verifyIsVerSupportDataMemV2()
                }

                "DATASTATE" -> {
                    // Stored as received; for example "1,5" is split into a flag and a last part.
                    mDataState.value = value

                    if (value.contains(",")) {
                        val versionValue = value.split(",")
                        if (!deviceId.value.isNullOrEmpty()) {
                            // Needs the device id. The last comma-separated part initialises
                            // encryption, and a first part of "1" selects TEA, anything else none.
                            // If initialisation fails, the update popup flag is set instead.
                            if (EncryptionManager.initialize(deviceId.value!!, versionValue.last()) { createLogData(it) }) {
                                EncryptionManager.setEncryptState(
                                    if (versionValue.first() == "1") EncryptState.TEA else EncryptState.NONE,
                                    supportEncryptionByteStuffing()
                                )
                            } else {
                                encryVersionsUpdatePopup.value = true
                            }
                        }
                    }

                    verifyIsVerSupportDataMemV2()

                    // Starts the required-command chain: firmware with byte stuffing begins by
                    // sending the app version, other firmware goes straight to the name.
                    if (deviceSoftwareVersion.value != null &&
                        deviceSoftwareVersion.value?.let {
                            TelnetHelper.isSupportFeature(
                                it,
                                SupportFeatureType.ByteStuff
                            )
                        } == true
                    ) {
                        requiredCommandFlow.value = "set_APP_VERSION"
                    } else {
                        requiredCommandFlow.value = "get_NAME;"
                    }
                    afterConnectReqCommand()
                }

                "MACID" -> this.macId.value = value
                "NAME" -> {
                    // When the device echoes its id, or the same name is stored locally, the local
                    // name wins. For example, with local name "Lab" and reply equal to the id,
                    // "Lab" is shown. A blank result falls back to the id.
                    var receivedName: String? = value
                    if (receivedName == deviceId.value || deviceLocalName == receivedName) {
                        receivedName = deviceLocalName
                    }
                    // Fall back to the monitor ID when no name is set
                    deviceName.value =
                        if (receivedName.isNullOrBlank()) deviceId.value
                        else receivedName
                }
                "SENSORID" -> {
                    this.sensorID.value = value
                }
                "TEMP" -> {
                    this.mTempOffset.value = value
                }
                "JSON_SERVER_IP" -> {
                    mManualTroubleShootAction.value = Pair("Server Address", value)
                    this.mJsonIp.value = value
                }
                "BACKUP_ID" -> {
                    this.mBackupId.value = value
                }
                "DATETIME" -> {
                    this.mDateTime.value = value
                }
                "WIFI_STATIC" -> {
                    this.mWIFI_STATIC.value = value
                }
                "ETH_STATIC" -> {
                    this.mETH_STATIC.value = value
                }
                "AV_GATEWAY" -> {
                    this.mAV_GATEWAY.value = value
                }
                "AV_SUBNET" -> {
                    this.mAV_SUBNET.value = value
                }
                "AV_IP" -> {
                    this.mAV_IP.value = value
                }
                "IS_JSON" -> {
                    this.isJSONMeter.value = value == "1"
                }
                "IS_TEMP" -> {
                    this.mIsTemp.value = value == "1"
                }
                "HUMIDITY" -> {
                    this.mHumidityOffset.value = value
                }
                "IS_HUMIDITY" -> {
                    this.mIsHumidity.value = value == "1"
                }
                "INTERVAL" -> {
                    sensorInterval.value = SensorInterval.from(value)
                }
                "MODBUS_TCP" -> isModbusTCP.value = value == "1"
                "GATEWAY_IP" -> {
                    // Empty replies leave the fields untouched. Only a value with exactly three
                    // dots fills the four parts, but the callback always receives the raw value.
                    if (value.isEmpty()) return
                    val ips = value.split(".")
                    if (ips.size == 4) {
                        firstGatewayIp.set(ips[0])
                        secondGatewayIp.set(ips[1])
                        secondLastGatewayIp.set(ips[2])
                        lastGatewayIp.set(ips[3])
                    }
                    callbackGatewayIp.value = value
                }
                "SUBNET_MASK" -> {
                    if (value.isEmpty()) return
                    val ips = value.split(".")
                    if (ips.size == 4) {
                        firstSubnetIp.set(ips[0])
                        secondSubnetIp.set(ips[1])
                        thirdSubnetIp.set(ips[2])
                        lastSubnetIp.set(ips[3])
                    }
                    callbackSubnetIp.value = value
                }
                "ETHERNET_IP" -> {
                    if (value.isEmpty()) return
                    val ips = value.split(".")
                    if (ips.size == 4) {
                        firstEthernetIp.set(ips[0])
                        secondEthernetIp.set(ips[1])
                        secondLastEthernetIp.set(ips[2])
                        lastEthernetIp.set(ips[3])
                    }
                    callbackEthernetIp.value = value
                }
                "ETHERNET_PORT" -> {
                    ethernetPort.set(value)
                    callbackEthernetPort.value = value
                }
                "MB_BAUD" -> modbus_baud.value = value
                "MB_STOP" -> modbus_stop.value = value
                "MB_PARITY" -> modbus_parity.value = value
                "MODBUS_ID" -> {
                    modbusId.set(value)
                    modbusIdCallback.value = value
                }
                "IS_APN" -> mIsAPN.value = value == "1"
                "WIFILIST" -> {
                    // Both lists get separate copies of the parsed list, so edits to the local
                    // list never change the device list and isListDirty starts false.
                    val list = parseWifiList(value)
                    this.serverWifiList.value = ArrayList(list)
                    this.localWifiList.value = ArrayList(list)
                }
                "LIMITS" -> {
                    val list = parseControllerLimits(value)
                    this.limits.value = ArrayList(list)
                    // A LIMITS reply enables the limits step that endState shows after WIFI_LIST.
                    this.isOtomateEnabled = true
                }
                "LOGIC" -> {
                    val list = parseEnabledPollutants(value)
                    this.enabledLimits.value = ArrayList(list)
                    // Each of the three tracked pollutants is stored as 1 or 0 in controllerData;
                    // other types are ignored.
                    this.enabledLimits.value?.forEach {
                        when (it.first) {
                            LimitPollutantType.PM25 -> controllerData.setPm25State(if (it.second) 1 else 0)
                            LimitPollutantType.PM10 -> controllerData.setPm10State(if (it.second) 1 else 0)
                            LimitPollutantType.CO2 -> controllerData.setCo2State(if (it.second) 1 else 0)
                            else -> Unit
                        }
                    }
                }
                "DATAMEMLIST" -> {
                    // V1: ignored unless a fetch is running, otherwise the whole reply is parsed
                    // at once. V2: the buffer is cleared on every header. "0000" means no data;
                    // "N#header" stores the header as element 0, and the rows follow in later
                    // frames; a value without "#" finishes with whatever is buffered.
                    if(isVersionSupportMemDataV2.value!!.not()){
                        if (fetchingMemoryData.value == false) return
                        handleDataMemListResponse(value)
                        return
                    }
                    else {
                        if(recordMemoryV2Data.value == null) recordMemoryV2Data.value = mutableListOf()
                        recordMemoryV2Data.value?.clear()
                        if (value == "0000") {
                            //No memory data available
                            fetchingMemoryData.value = false
                            currentResponseSize.value = 0
                            deviceReadingStats.value = DeviceReadingStats(null, null, 0.0, 0)
                            return
                        } else if (value.contains("#")) {
                            val splitData = value.split("#")
                            recordMemoryV2Data.value?.add(splitData[1])
                            return
                        } else {
                            handleDataMemV2ListResponse()
                            return
                        }
                    }
                }
                "MODBUS_V2" -> isModbusV2.value = value == "1"
                "VISIBILITY" -> mHiddenWifiVisibility.value = value
                "VISIBILITY_SELECTION" -> {
                   // Turning visibility on when no visibility value is known yet triggers a
                   // request for it.
                   loadingCheckVisibility.value = false
                    mIsHiddenWifiVisibility.value = value == "1"
                    if (value == "1") {
                        if (mHiddenWifiVisibility.value.isNullOrEmpty()) {
                            TelnetHelper.getVisibility()
                            return
                        }
                    }
                }
                "APN" -> {
                    // A reply of backslash-zero is shown as an empty APN.
                    mApnValue.value = if (value == "\\0") "" else value
                }
            }
        }
    }

    /**
     * Stores the id, looks up a locally saved name for it and shows that name, or the id when no
     * name is saved.
     */
    private fun manageDeviceIdResponse(value: String) {
        deviceId.value = value
        if (value == "0000000001") isDeviceBoot = true
        deviceLocalName = DeviceManager2.getInstance().getDeviceName(value)
        deviceName.value =
            if (deviceLocalName.isNullOrBlank()) value
            else deviceLocalName
    }

    /**
     * Set by a LIMITS reply; endState then routes WIFI_LIST through OTOMATE_LIMITS.
     */
    private var isOtomateEnabled = false

    /**
     * Each call sends one command and stores the step expected next. The chain is set_APP_VERSION,
     * get_NAME;, get_IS_JSON;, get_MACID;, then null with progress DONE. onMessageReceive calls
     * this again on each reply while the value is non-empty. A timeout makes the same call, so a
     * missed reply still moves on. Example: after DATASTATE, byte-stuffing firmware sends the app
     * version, then the name, then IS_JSON, then the MAC id.
     */
    private fun afterConnectReqCommand() {
        if (requiredCommandFlow.value == null) {
            this.initialProgress.value = INITIALPROGRESS.NONE
            return
        }
        when (requiredCommandFlow.value!!) {
            "set_APP_VERSION" -> {
                // Support is checked again here; firmware without byte stuffing skips the app
                // version and asks for the name directly.
                if (deviceSoftwareVersion.value != null && TelnetHelper.isSupportFeature(
                        deviceSoftwareVersion.value!!,
                        SupportFeatureType.ByteStuff
                    )
                ) {
                    requiredCommandFlow.value = "get_NAME;"
                    //To create log on device screen.
                    TelnetHelper.setAppVersion()
                } else {
                    requiredCommandFlow.value = "get_IS_JSON;"
                    TelnetHelper.getName()
                }
                return
            }

            "get_NAME;" -> {
                requiredCommandFlow.value = "get_IS_JSON;"
                TelnetHelper.getName()
                return
            }

            "get_IS_JSON;" -> {
                requiredCommandFlow.value = "get_MACID;"
                TelnetHelper.getIsJSON()
                return
            }

            "get_MACID;" -> {
                showLoader.value = false
                requiredCommandFlow.value = null
                initialProgress.value = INITIALPROGRESS.DONE
                TelnetHelper.getMacId()
                return
            }
            else -> {
                // Any other value sends the whole finishing set at once and clears the chain.
                initialProgress.value = INITIALPROGRESS.DONE
                showLoader.value = false
                requiredCommandFlow.value = null
                TelnetHelper.getName()
                TelnetHelper.getVersion()
                TelnetHelper.getMacId()
                TelnetHelper.setIP()
                TelnetHelper.setPort()
            }
        }
    }

    //region Sequences
    private fun gettingNextStaticIpFlow() {
        // Only moves the step value on; no command is sent from here. "Completed" matches no
        // branch, so further replies leave it as it is.
        when (gettingDeviceIpFlow.value) {
            "AV_GATEWAY" -> {
                gettingDeviceIpFlow.value = "AV_SUBNET"
            }
            "AV_SUBNET" -> {
                gettingDeviceIpFlow.value = "AV_IP"
            }
            "AV_IP" -> {
                gettingDeviceIpFlow.value = "Completed"
            }
        }
    }
    private fun settingNextDeviceIpFlow() {
        // Moves through the five static IP settings to "DeviceIpComplete", which matches no
        // branch, so the sequence stops there.
        when (settingDeviceIpFlow.value) {
            "WIFI_STATIC" -> {
                settingDeviceIpFlow.value = "ETH_STATIC"
            }
            "ETH_STATIC" -> {
                settingDeviceIpFlow.value = "AV_GATEWAY"
            }
            "AV_GATEWAY" -> {
                settingDeviceIpFlow.value = "AV_SUBNET"
            }
            "AV_SUBNET" -> {
                settingDeviceIpFlow.value = "AV_IP"
            }
            "AV_IP" -> {
                settingDeviceIpFlow.value = "DeviceIpComplete"
            }
        }
    }

    private fun settingNextModbusFlow() {
        // Holds two separate chains: serial settings from MB_BAUD to "ModbusComplete", and network
        // settings from GATEWAY_IP through SUBNET_MASK, ETHERNET_PORT and ETHERNET_IP to
        // "ModbusIPComplete".
        when (settingModbusFlow.value) {
            "MB_BAUD" -> {
                settingModbusFlow.value = "MB_STOP"
            }
            "MB_STOP" -> {
                settingModbusFlow.value = "MB_PARITY"
            }
            "MB_PARITY" -> {
                settingModbusFlow.value = "MODBUSID"
            }
            "MODBUSID" -> {
                settingModbusFlow.value = "ModbusComplete"
            }
            "SUBNET_MASK" -> {
                settingModbusFlow.value = "ETHERNET_PORT"
            }
            "GATEWAY_IP" -> {
                settingModbusFlow.value = "SUBNET_MASK"
            }
            "ETHERNET_PORT" -> {
                settingModbusFlow.value = "ETHERNET_IP"
            }
            "ETHERNET_IP" -> {
                settingModbusFlow.value = "ModbusIPComplete"
            }
        }
    }
    //endregion

    //region ==============================SensorData=============================


    private fun verifyReceivedDataAndNotify(data: String) {
        // Checks one V2 frame "count#row;row;...". For example, "3#a;b;c;" has 3 rows matching its
        // count, so the device is acknowledged, the rows are appended and progress becomes the
        // buffered total. A frame whose count does not match is not acknowledged and not stored.
        // Once the buffer holds at least the expected total, the transfer ends and is parsed.
        val expectedSize = data.substringBefore("#").toIntOrNull() ?: return
        try {
            val readings = data.split("#")[1]
                .split(";")
                .filter { it.isNotEmpty() }

            if (readings.size == expectedSize) {
                TelnetHelper.notifySetMemDataOk()
                recordMemoryV2Data.value?.addAll(readings)
                readingsRead.value = recordMemoryV2Data.value?.size
                if(recordMemoryV2Data.value?.size!! >= currentResponseSize.value!!){
                    fetchingMemoryData.value = false
                    handleDataMemV2ListResponse()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Parses a V1 reply "N#header#rows". A count of 0 gives no readings. A parse exception gives
     * null, which the stats step treats as zero records. Progress state is then reset for the next
     * fetch.
     */
    private fun handleDataMemListResponse(responseValue: String) {
        fetchingMemoryData.value = false
        responseValue.split("#").let {
            createLogData("DataMem: $it")
            val readings = try {
                when (it[0].toInt()) {
                    0 -> emptyList()
                    else -> ParseUtils.parseDeviceReadings(it[1], it[2], deviceId.value!!)
                }
            } catch (e: Exception) {
                null
            }

            deviceReadingsList = readings
            Timber.d("Received %s readings from device", readings?.size)
            calculateDeviceReadingsStats(deviceReadingsList?.toMutableList())
            lastMemoryChunk.value = null
            readingsRead.value = 0
            currentResponseSize.value = null
        }
    }

    private fun handleDataMemV2ListResponse(){
        // The device is acknowledged only when something was buffered. Element 0 is the header,
        // and the rows are every element not equal to it. An expected size of 0 gives an empty
        // list.
        if(recordMemoryV2Data.value.isNullOrEmpty()==false){
            TelnetHelper.notifySetMemDataOk()
        }
        fetchingMemoryData.value = false
        val data = recordMemoryV2Data.value ?: mutableListOf()
        createLogData("DataMemV2: $data")
        val readings = try {
            if (currentResponseSize.value!=0) {
                ParseUtils.parseDeviceV2Readings(data[0], data.filter { it!=data[0] }, deviceId.value!!)
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            null
        }

        deviceReadingsList = readings

        Timber.d("Received %s readings from device", readings?.size)
        calculateDeviceReadingsStats(deviceReadingsList?.toMutableList())
        lastMemoryChunk.value = null
        readingsRead.value = 0
        currentResponseSize.value = null
    }

    private fun calculateDeviceReadingsStats(deviceReadingsList: MutableList<DeviceReading>?) {
        // Null or empty input gives zero-record stats with no dates.
        if (deviceReadingsList.isNullOrEmpty()) {
            deviceReadingStats.value = DeviceReadingStats(null, null, 0.0, 0)
            return
        }
        // Sorted in place by date, so the first and last entries give the start and end of the
        // range. For a single reading the loop range 0..-1 is empty.
        deviceReadingsList.sortWith { first, second -> first.date?.compareTo(second.date) ?: 0 }
        var timeDiff = 0.0
        for (i in 0..deviceReadingsList.size - 2) {
            timeDiff += abs((deviceReadingsList[i].date?.millis ?: 0L) - (deviceReadingsList[i + 1].date?.millis ?: 0L)).toDouble()
        }
        val startDate = deviceReadingsList.first().date
        val endDate = deviceReadingsList.last().date
        // The sum of gaps is divided by the number of gaps. For
        // readings at 0 s, 60 s and 120 s: (60 + 60) / 2 = 60 s, giving 60000 ms. A single reading
        // gives 0.
        val avgFreqInMillis = if (deviceReadingsList.size > 1) timeDiff / (deviceReadingsList.size - 1) else 0.0
        val recordsRead = deviceReadingsList.size
        deviceReadingStats.value = DeviceReadingStats(startDate, endDate, avgFreqInMillis, recordsRead)
    }


    /**
     * Looks up the id in the local store. If found, a copy becomes recoveredDeviceData and the
     * wizard waits in TROUBLESHOOT_LOCAL, where next() starts the rewrite. If not found, server
     * mode begins with timed steps: end the session at 100 ms, leave the device Wi-Fi at 500 ms
     * and ask the server at 1500 ms.
     */
    private fun troubleshootInvalidDeviceId(deviceIdFromSensorID: String?) {
        memoryIssueResolved.value = null
        serverState.value = TelnetState.CONNECTED

        TelnetHelper.clearMessageQueue() // we need this instead of allDone
        if (deviceIdFromSensorID != null) {
            deviceLocalData =
                DeviceManager2.getInstance().getDeviceFromDeviceId(deviceIdFromSensorID)
            deviceId.value = deviceIdFromSensorID
        }
        if (deviceLocalData == null) {
            // case when device isn't found
            // -> fetch from server, device gets added to local
            Timber.d("Device data not found in the local DB")
            troubleShootModeViaServer = true
            uiState.value = UIState.TROUBLESHOOT_SERVER

            Handler().postDelayed({ TelnetHelper.allDone() }, 100)
            Handler().postDelayed({ FendezaWifi.disconnect() }, 500)
            Handler().postDelayed({ fetchDeviceDataFromServer() }, 1500)

        } else {
            // case when device is found
            recoveredDeviceData = Device(deviceLocalData!!)
            uiState.value = UIState.TROUBLESHOOT_LOCAL
        }
    }

    /**
     * Needs a sensor ID. Any earlier call is canceled first. A reply without a body or without a
     * device id sets sensorIdNotOnServer; Retrofit gives no body for error statuses, so those
     * count the same. On success the device is added locally and becomes recoveredDeviceData. A
     * network failure sets serverCallFailed.
     */
    fun fetchDeviceDataFromServer() {
        if(sensorID.value.isNullOrEmpty()){
            Timber.wtf("Sensor ID is null ????")
            return
        }
        serverDataCall?.cancel()
        isFetchingDataFromServer.value = true
        serverDataCall =
            FendezaApi.getInstance().service.fetchWifiDetailsInfo(this.sensorID.value!!)
        serverDataCall?.enqueue((object : Callback<WifiDetailsInfo?> {
            override fun onResponse(
                call: Call<WifiDetailsInfo?>,
                response: Response<WifiDetailsInfo?>
            ) {
                if (call.isCanceled) return
                isFetchingDataFromServer.value = false
                val info = response.body()
                if (info == null || info.deviceId.isNullOrEmpty()) {
                    sensorIdNotOnServer = true
                    return
                }
                DeviceManager2.getInstance().addDevice(info.deviceId, info.deviceId, null)
                recoveredDeviceData = Device(info)
                serverCallFailed = false
            }

            override fun onFailure(
                call: Call<WifiDetailsInfo?>,
                t: Throwable
            ) {
                if (call.isCanceled) return
                isFetchingDataFromServer.value = false
                serverCallFailed = true
            }
        }))
    }

    private fun resetDeviceMemory(device: Device) {
        // Setting false routes later replies into the troubleshoot branch of onMessageReceive,
        // where the Wi-Fi list acknowledgement sets it to true.
        memoryIssueResolved.value = false

        val id = device.id

        TelnetHelper.setDeviceID(id)
        TelnetHelper.setResetMem()

        // One second after the id and the memory reset, the clock, port, IP, name (the id when no
        // name is known) and Wi-Fi list are written back; the Wi-Fi list is the last write.
        Handler().postDelayed({
            TelnetHelper.setDateTime()
            TelnetHelper.setPort()
            TelnetHelper.setIP()
            TelnetHelper.setName(device.name ?: id)
            TelnetHelper.setWifiList(ArrayList(parseWifiDetails(device.wifiList)))
        }, 1000)
    }

    private fun parseWifiDetails(wifiList: List<WifiDetails>): List<WifiItem> {
        // A missing password becomes "NODEF", the same placeholder the add functions use for an
        // empty password.
        return if (wifiList.isEmpty()) arrayListOf()
        else wifiList.map { WifiItem(it.ssid, it.password ?: "NODEF") }
    }
    //endregion

    fun endState(state: UIState) {
        // Writes the settings of the step being left. SETUP_NAME writes the name, and the interval
        // only for firmware at or below 7.1.19.0. WIFI_LIST goes to the limits or to the finish.
        // OTOMATE_LIMITS writes limits and logic and returns early if either is missing.
        // SETUP_COMPLETE does nothing, and any other step throws NotImplementedError.
        when (state) {
            UIState.SETUP_NAME -> {
                (deviceSoftwareVersion.value?.let { ConfigCommons.getOnlyNumsWithDot(it) }?.trim() ?: "").let { version ->
                    if (TelnetHelper.compareVersion(version, ConfigCommons.getOnlyNumsWithDot("7.1.19.0")) <= 0) {
                        sensorInterval.value?.interval?.let {
                            TelnetHelper.setInterval(it)
                        }
                    }
                }
                // The name falls back to the id, then to a fixed label. A name of exactly "OK" is
                // sent as "Ok", since a NAME::OK reply matches the name acknowledgement check in
                // onMessageReceive.
                val deviceName = (deviceName.value ?: deviceId.value ?: "Air Quality Monitor").let {
                    if (it == "OK") "Ok" else it
                }
                TelnetHelper.setName(deviceName)
            }

            UIState.WIFI_LIST -> {
                if (isOtomateEnabled) uiState.value = UIState.OTOMATE_LIMITS
                else handleAddInfoFlow()
            }

            UIState.OTOMATE_LIMITS -> {
                TelnetHelper.setLimits(limits.value ?: return)
                TelnetHelper.setLogic(enabledLimits.value ?: return)
                handleAddInfoFlow()
            }

            UIState.SETUP_COMPLETE -> return
            else -> throw NotImplementedError()
        }
    }

    /**
     * Ends the device session and disconnects 2 s later. At 4.5 s it shows ADD_INFO, but only if
     * the user is still on the Wi-Fi or limits step. Meanwhile the device is saved locally with
     * its name, MAC id, the device-confirmed Wi-Fi list and the controller states, and marked as
     * selected and recently configured. deviceId must be set.
     */
    private fun handleAddInfoFlow() {
        TelnetHelper.allDone()

        Handler().postDelayed({
            TelnetHelper.disconnect()
        }, 2000)
        loaderVisible = true
        Handler().postDelayed({
            loaderVisible = false
            if (uiState.value == UIState.WIFI_LIST || uiState.value == UIState.OTOMATE_LIMITS) {
                uiState.value = UIState.ADD_INFO
            }
        }, 4500)

        DeviceManager2.getInstance().addDevice(deviceId.value!!, deviceName.value, macId.value)
        DeviceManager2.getInstance().setSelectedDevice(deviceId.value)
        DeviceManager2.getInstance().setMonitorIdForHomeFocus(deviceId.value!!)
        DeviceManager2.getInstance()
            .updateDeviceWifi(deviceId.value, ArrayList(serverWifiList.value?.map { WifiDetails (it.ssid,it.password)}?.toList() ?: ArrayList()))
        DeviceManager2.getInstance().setOtomateData(deviceId.value, controllerData)
        DeviceManager2.getInstance().addRecentlyConfiguredMonitor(deviceId.value)
    }

    fun saveWifiList() {
        // The flag stays true until WIFILIST::OK or a second timeout of the list write, and it
        // hides the advanced settings meanwhile.
        isSavingWifiList.value = true
        val list: ArrayList<WifiItem> = localWifiList.value ?: ArrayList()
        TelnetHelper.setWifiList(ArrayList(list))
    }

    fun editWifi(isHidden: Boolean = false) {
        // The hidden flag applies only to the first entry. The value sent is kept as pending until
        // VISIBILITY::OK publishes it.
        if (localWifiList.value.isNullOrEmpty()) return
        localWifiList.value!![0].isHidden = isHidden
        val updateVisibilityTo = if(isHidden)  "1" else "0"

        updatingHiddenVisibility = updateVisibilityTo
        TelnetHelper.setVisibility(updateVisibilityTo)
        Timber.d("Wifi Updated - ${localWifiList.value.toString()}")
    }

    fun addFirstWifi(wifiName: String, wifiPass: String,isHidden: Boolean = false) {
        // When the edited list is null, it starts from a copy of the device list. An empty
        // password becomes "NODEF". Only the local list changes; nothing reaches the device until
        // saveWifiList.
        var list: ArrayList<WifiItem> = localWifiList.value ?: ArrayList(serverWifiList.value ?: ArrayList())
        list.add(WifiItem(wifiName, wifiPass.ifEmpty { "NODEF" }, isHidden))
        localWifiList.value = list
        Timber.d("Wifi added - ${localWifiList.value.toString()}")
    }

    fun addNewWifi(wifiName: String, wifiPass: String) {
        var list: ArrayList<WifiItem> = localWifiList.value ?: ArrayList(serverWifiList.value ?: ArrayList())
        list.add(WifiItem(wifiName, wifiPass.ifEmpty { "NODEF" }))
        localWifiList.value = list
        Timber.d("Wifi added - ${localWifiList.value.toString()}")
    }

    fun clearStaticIpValues() {
        this.mWIFI_STATIC.value = null // prevent static ip
        this.mETH_STATIC.value = null // prevent static ip
        this.mAV_GATEWAY.value = null // prevent static ip
        this.mAV_SUBNET.value = null // prevent static ip
        this.mAV_IP.value = null // prevent static ip
    }
    // called by view on full disconnect
    fun clear() {

        // Returns the session to its state before a connection, with the link shown as connecting
        // and no id, version, lists or Modbus values.
        initialProgress.value = INITIALPROGRESS.NONE
        serverState.value = TelnetState.CONNECTING

        deviceId.value = null
        dataTransferSupported.value = null
        deviceSoftwareVersion.value = null
        sensorID.value = null
        macId.value = null
        isSavingWifiList.value = null
        serverWifiList.value = null
        localWifiList.value = null
        isListDirty.value = null
        isJSONMeter.value = false
        isDeviceBoot = false
        intialCommandsRunning.value = false
        currentCommand = "get_DEVICEID;"
        currentModbusIpCommand = null
        isModbusTCP.value = null
        isModbusV2.value = null

        secondLastGatewayIp.set(null)
        lastGatewayIp.set(null)

        lastSubnetIp.set(null)

        secondLastEthernetIp.set(null)
        lastEthernetIp.set(null)

        ethernetPort.set(null)
        modbusId.set(null)
        modbusIdCallback.value = null
        callbackGatewayIp.value = null
        callbackSubnetIp.value = null
        callbackEthernetIp.value = null
        callbackEthernetPort.value = null
        modbus_baud.value = null
        modbus_stop.value = null
        modbus_parity.value = null
    }

    fun checkModbusSupport() {
        // Only properties whose value is still unknown (null) are requested.
        if (isModbusTCP.value == null) {
            TelnetHelper.getIsModbusTcp()
        }
        if (isModbusV2.value == null) {
            TelnetHelper.getIsModbusV2()
        }
    }

    /**
     * Walks gateway, subnet, port, Ethernet IP, and skips any value already known by recursing
     * into the next step. For example, with the subnet known, a call at the gateway step moves to
     * the port step and requests the port. With a null cursor the walk starts at the gateway. The
     * last step requests the gateway if it is still missing and then ends the sequence.
     */
    fun getNextCommandModbusIp() {
        currentModbusIpCommand?.let {
            when(it){
                "get_GATEWAY_IP;" -> {
                    currentModbusIpCommand = "get_SUBNET_MASK;"
                    if(callbackSubnetIp.value.isNullOrEmpty()){
                        TelnetHelper.getSubnet()
                    }
                    else{
                        getNextCommandModbusIp()
                    }
                    return
                }
                "get_SUBNET_MASK;" -> {
                    currentModbusIpCommand = "get_ETHERNET_PORT;"
                    if(callbackEthernetPort.value.isNullOrEmpty()){
                        TelnetHelper.getEthernetPort()
                    }
                    else{
                        getNextCommandModbusIp()
                    }
                    return
                }
                "get_ETHERNET_PORT;" -> {
                    currentModbusIpCommand = "get_ETHERNET_IP;"
                    if(callbackEthernetIp.value.isNullOrEmpty()){
                        TelnetHelper.getEthernetIp()
                    }
                    else{
                        getNextCommandModbusIp()
                    }
                    return
                }
                "get_ETHERNET_IP;" -> {
                    if(callbackGatewayIp.value.isNullOrEmpty()){
                        TelnetHelper.getGateway()
                    }
                    currentModbusIpCommand = null
                    modusIpGetCommandsRunning.value = false
                    return
                }
            }
        }

        currentModbusIpCommand = "get_GATEWAY_IP;"
        if(callbackGatewayIp.value.isNullOrEmpty()){
            TelnetHelper.getGateway()
        }
    }

    /**
     * Walks Modbus id, baud, stop bits and parity in the same way, skipping values already known;
     * the parity step ends the sequence and clears the running flag.
     */
    fun getModbusV2Commands() {
        currentModbusV2Commands?.let {
            when (it) {
                "get_MODBUS_ID;" -> {
                    currentModbusV2Commands = "get_MB_BAUD;"
                    if (modbus_baud.value.isNullOrEmpty()) {
                        TelnetHelper.getModbusBaud()
                    } else {
                        getModbusV2Commands()
                    }
                    return
                }
                "get_MB_BAUD;" -> {
                    currentModbusV2Commands = "get_MB_STOP;"
                    if (modbus_stop.value.isNullOrEmpty()) {
                        TelnetHelper.getModbusStop()
                    } else {
                        getModbusV2Commands()
                    }
                    return
                }
                "get_MB_STOP;" -> {
                    currentModbusV2Commands = "get_MB_PARITY;"
                    if (modbus_parity.value.isNullOrEmpty()) {
                        TelnetHelper.getModbusParity()
                    } else {
                        getModbusV2Commands()
                    }
                    return
                }
                "get_MB_PARITY;" -> {
                    currentModbusV2Commands = null
                    modusIpGetCommandsRunning.value = false
                    return
                }
            }
        }
        currentModbusV2Commands = "get_MODBUS_ID;"
        if (modbusIdCallback.value.isNullOrEmpty()) TelnetHelper.getModbusId()
    }

    /**
     * Runs after a command has timed out twice. It puts in a fallback value so the screen can
     * continue, or it continues the startup chain that the missing reply would have advanced.
     */
    private fun assignDefaultValueOrAction(command:String){
        when (command) {
            "get_JSON_SERVER_IP;" -> {
                mJsonIp.value = getJsonAddress()
            }
            "get_IS_TEMP;" -> {
                mIsTemp.value = false // disable the option
            }
            "get_IS_HUMIDITY;" -> {
                mIsHumidity.value = false // disable the option
            }
            "get_BACKUP_ID;" -> {
                mBackupId.value = deviceId.value ?: ""
            }
            "get_DATETIME;" -> {
                // getting GMT in scenario
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                // The fallback is the phone's current time in GMT, formatted like a device reply.
                mDateTime.value = sdf.format(Date()) ?: ""
            }
            "get_IS_VISIBILITY_SELECTION" -> {
                mIsHiddenWifiVisibility.value = false
                loadingCheckVisibility.value = false
            }
            "get_VISIBILITY;" -> {
                mHiddenWifiVisibility.value = "0"
            }
            "get_WIFI_STATIC;" -> {
                this.mWIFI_STATIC.value = "1,0"
            }
            "get_ETH_STATIC;" -> {
                this.mETH_STATIC.value = "0,0"
            }
            "get_CALVALUES;" -> {
                // A fixed default calibration text, published as though the device had returned
                // it.
                mCalValue.value = "CAL_VERSION::0001;\n" +
                        "\n" +
                        "CAL_CONTROL::0001;\n" +
                        "\n" +
                        "LOCAL PM1::0020, 0040, 0060, 0080, 0100, 0150, 0200, 0300, 0400, 0500, 0600, 0700, 0999, 1300, 1600, 2000, 3000, 4000, 5999, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000; 0020, 0040, 0060, 0080, 0100, 0150, 0200, 0300, 0400, 0500, 0600, 0700, 0999, 1300, 1600, 2000, 3000, 4000, 5999, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000; \n" +
                        "\n" +
                        "LOCAL PM10::0020, 0040, 0060, 0080, 0100, 0150, 0200, 0300, 0400, 0500, 0600, 0700, 0999, 1300, 1600, 2000, 3000, 4000, 5999, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000; 0020, 0040, 0060, 0080, 0100, 0150, 0200, 0300, 0400, 0500, 0600, 0700, 0999, 1300, 1600, 2000, 3000, 4000, 5999, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000; \n" +
                        "\n" +
                        "LOCAL PM25::0020, 0040, 0060, 0080, 0100, 0150, 0200, 0300, 0400, 0500, 0600, 0700, 0999, 1300, 1600, 2000, 3000, 4000, 5999, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000; 0020, 0040, 0060, 0080, 0100, 0150, 0200, 0300, 0400, 0500, 0600, 0700, 0999, 1300, 1600, 2000, 3000, 4000, 5999, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000, 0000; \n" +
                        "\n" +
                        "REMOTE PM1::0050, 0100, 0200, 0400, 0000, 0000, 0000, 0000, 0000, 0000; 0050, 0100, 0200, 0400, 0000, 0000, 0000, 0000, 0000, 0000; \n" +
                        "\n" +
                        "REMOTE PM10::0050, 0100, 0200, 0400, 0000, 0000, 0000, 0000, 0000, 0000; 0050, 0100, 0200, 0400, 0000, 0000, 0000, 0000, 0000, 0000; \n" +
                        "\n" +
                        "REMOTE PM25::0050, 0100, 0200, 0400, 0000, 0000, 0000, 0000, 0000, 0000; 0050, 0100, 0200, 0400, 0000, 0000, 0000, 0000, 0000, 0000;"
            }
            "get_DATAMEM;","get_DATAMEM_V2;"-> {
                currentResponseSize.value = 0  // required to stop memorysync for mem versions not supported
                fetchingMemoryData.value = false
                deviceReadingStats.value = DeviceReadingStats(null, null, 0.0, 0)
            }
            "get_DATASTATE;" -> {
                // A lost DATASTATE reply still starts the required-command chain, choosing the
                // first step by byte-stuffing support.
                if (deviceSoftwareVersion.value != null && TelnetHelper.isSupportFeature(
                        deviceSoftwareVersion.value!!,
                        SupportFeatureType.ByteStuff
                    )
                ) {
                    requiredCommandFlow.value = "set_APP_VERSION"
                } else {
                    requiredCommandFlow.value = "get_NAME;"
                }
                afterConnectReqCommand()
            }
            "get_VERSION;" -> {
                // A lost version reply leaves the version unknown, and checkSupportEncryption then
                // goes straight to the required-command chain.
                checkSupportEncryption()
            }
        }
    }

    private fun recallGetCommandOnce(command: String) {
        // Maps the command text back to the TelnetHelper call that sends it. The keys must match
        // the sent text exactly, including the trailing semicolon. Unknown commands go back to
        // onResponseTimeOut and fail there at once.
        when (command) {
            "get_MACID;" -> { TelnetHelper.getMacId() }
            "get_GATEWAY_IP;" -> { TelnetHelper.getGateway() }
            "get_ETHERNET_PORT;" -> { TelnetHelper.getEthernetPort() }
            "get_ETHERNET_IP;" -> { TelnetHelper.getEthernetIp() }
            "get_DEVICEID;" -> { TelnetHelper.getDeviceId() }
            "get_VERSION;" -> { TelnetHelper.getVersion() }
            "get_MODBUS_ID;" -> { TelnetHelper.getModbusId() }
            "get_SUBNET_MASK;" -> { TelnetHelper.getSubnet() }
            "get_NAME;" -> { TelnetHelper.getName() }
            "get_SENSORID;" -> { TelnetHelper.getSensorID() }
            "get_DATASTATE;" -> { TelnetHelper.getDataState() }
            "get_DATAMEM;" -> { TelnetHelper.getMemoryData() }
            "get_CALVALUES;" -> { TelnetHelper.getCalValues() }
            "get_MB_BAUD;" -> { TelnetHelper.getModbusBaud() }
            "get_APN;" -> { TelnetHelper.getAPN() }
            "get_AV_GATEWAY;" -> { TelnetHelper.getAV_GATEWAY() }
            "get_WIFI_STATIC;" -> { TelnetHelper.getWIFI_STATIC() }
            "get_TEMPERATURE;" -> { TelnetHelper.getTemperature() }
            "get_BACKUP_ID;" -> { TelnetHelper.getBackupDeviceId() }
            "get_ETH_STATIC;" -> { TelnetHelper.getETH_STATIC() }
            "get_HUMIDITY;" -> { TelnetHelper.getHumidity() }
            "get_IS_MODBUS_TCP;" -> { TelnetHelper.getIsModbusTcp() }
            "get_IS_APN;" -> { TelnetHelper.getIsAPN() }
            "get_IS_MODBUS_V2;" -> { TelnetHelper.getIsModbusV2() }
            "get_DATETIME;" -> { TelnetHelper.getDateTime() }
            "get_AV_IP;" -> { TelnetHelper.getAV_IP() }
            "get_IS_VISIBILITY_SELECTION" -> { TelnetHelper.getIsVisibilitySelection() }
            "get_IS_TEMP;" -> { TelnetHelper.getIs_Temperature() }
            "get_DATAMEM_V2;" -> { TelnetHelper.getMemoryDataV2() }
            "get_MB_PARITY;" -> { TelnetHelper.getModbusParity() }
            "get_IS_HUMIDITY;" -> { TelnetHelper.getIs_Humidity() }
            "get_JSON_SERVER_IP;" -> { TelnetHelper.getJsonIp() }
            "get_AV_SUBNET;" -> { TelnetHelper.getAV_SUBNET() }
            "get_VISIBILITY;" -> { TelnetHelper.getVisibility() }
            "set_MEMDATA::OK;" -> { TelnetHelper.notifySetMemDataOk() }
            "get_IS_JSON;" -> { TelnetHelper.getIsJSON() }
            "get_MB_STOP;" -> { TelnetHelper.getModbusStop() }
            else -> onResponseTimeOut(command)
        }
    }

    fun removeWifiItem(position: Int) {
        // An out-of-range position changes nothing. The list is changed in place and set again to
        // notify observers. When hidden Wi-Fi is in use, the visibility is recomputed from the new
        // first entry, and the whole list is then saved.
        val list = localWifiList.value ?: return
        if (position >= 0 && position < list.size) {
            list.removeAt(position)
            localWifiList.value = list
            if(mIsHiddenWifiVisibility.value==true){
                val visibility = if(localWifiList.value.isNullOrEmpty()==false && localWifiList.value!![0].isHidden) "1" else "0"
                updatingHiddenVisibility = visibility
                TelnetHelper.setVisibility(visibility)
            }
            saveWifiList()
        }
        Timber.d("Wifi removed - ${localWifiList.value.toString()}")
    }


    //region MemoryData

    fun fetchMemoryData() {
        // Clears the previous results and progress so that the first header in buffer() sets a new
        // expected count, then asks for the format the firmware supports.
        deviceReadingStats.value = null
        deviceReadingsList = null
        memoryDataTransferScheduled = false
        readingsRead.value = 0
        currentResponseSize.value = null
        fetchingMemoryData.value = true
        if(isVersionSupportMemDataV2.value!!.not()){
            TelnetHelper.getMemoryData()
        }else{
            TelnetHelper.getMemoryDataV2()
        }
    }

    private fun verifyIsVerSupportDataMemV2(){
        // With no version known, the format flag keeps its current value.
        deviceSoftwareVersion.value?.let { version->
            isVersionSupportMemDataV2.value = TelnetHelper.isSupportFeature(version, SupportFeatureType.DataMemV2)
        }
    }

    private fun supportEncryptionByteStuffing() = deviceSoftwareVersion.value?.run { TelnetHelper.isSupportFeature(this, SupportFeatureType.ByteStuff) } ?: false

    /**
     * Requests the data state on firmware versions that support encryption,
     * otherwise continues with the initial command flow.
     */
    private fun checkSupportEncryption() = kotlin.runCatching {
        deviceSoftwareVersion.value?.let {
            val versionCheck = ConfigCommons.getOnlyNumsWithDot(it).trim()
            if ( (TelnetHelper.compareVersion(versionCheck, "7.4.5.0") < 0 || TelnetHelper.compareVersion(versionCheck, "7.4.6.0") >= 0) && (TelnetHelper.compareVersion(versionCheck, "7.4.4.39") >= 0) && deviceId.value?.toIntOrNull() != null ) {
                TelnetHelper.getDataState()
                return@let
            }
            if (deviceSoftwareVersion.value != null && TelnetHelper.isSupportFeature(deviceSoftwareVersion.value!!, SupportFeatureType.ByteStuff)) {
                requiredCommandFlow.value = "set_APP_VERSION"
            } else {
                requiredCommandFlow.value = "get_NAME;"
            }
            afterConnectReqCommand()
        } ?: run {
            if (deviceSoftwareVersion.value != null && TelnetHelper.isSupportFeature(deviceSoftwareVersion.value!!, SupportFeatureType.ByteStuff)) {
                requiredCommandFlow.value = "set_APP_VERSION"
            } else {
                requiredCommandFlow.value = "get_NAME;"
            }
            afterConnectReqCommand()
        }
    }.onFailure {
        if (deviceSoftwareVersion.value != null && TelnetHelper.isSupportFeature(deviceSoftwareVersion.value!!, SupportFeatureType.ByteStuff)) {
            requiredCommandFlow.value = "set_APP_VERSION"
        } else {
            requiredCommandFlow.value = "get_NAME;"
        }
        afterConnectReqCommand()
    }

    private fun getDummyData(recordsNo: Int) = let {
        // Builds a V1-style reply with recordsNo random rows. Each row joins a UTC time one to two
        // minutes in the past with four random values using "::", and the rows are joined with
        // "&".
        val readings = arrayListOf<String>()
        for (i in 1..recordsNo) {
            readings.add(listOf(
                DateTime.now(DateTimeZone.UTC).minusMinutes((1..2).shuffled().last()).minusSeconds((1..20).shuffled().last()).toString("ddMMyyyyHHmmss"),
                (20..200).shuffled().last(),
                (10..400).shuffled().last(),
                (0..200).shuffled().last(),
                (1..5).shuffled().last()
            ).joinToString("::"))
        }
        "DATAMEMLIST::$recordsNo#createdDate|pm25|pm10|voc|battery#${readings.joinToString("&")}\r\n"
    }
    //endregion


    //region Database
    fun getDeviceReadings(deviceId: String) = repository.getDeviceReadingsById(deviceId)

    private fun insertReadings(deviceReadingList: List<DeviceReading>) = repository.insertDeviceReadings(deviceReadingList)

    private fun addMonitor(monitor: Monitor) = repository.addMonitor(monitor)

    /**
     * Needs deviceId and stats with both dates set. Type 0 is stored under the email preference
     * key and any other type under the server key. The monitor is saved before the readings.
     * Readings get the transfer type unless the type is 1. With no readings the method returns
     * before setting the flag or calling the callback.
     */
    fun enqueueUploadJob(transferType: Int, applicationContext: Context?, emailId: String? = null, callback: (Int)->Unit) {
        val data = TransferDataWorker.TransferData(deviceId.value!!, deviceName.value, deviceReadingStats.value!!.startDate!!.millis, deviceReadingStats.value!!.endDate!!.millis, transferType, emailId)
        if (transferType == 0) {
            PreferencesManager.putObject("pref_memory_data_transfer_via_email", data)
        } else {
            PreferencesManager.putObject("pref_memory_data_transfer_to_server", data)
        }
        addMonitor(Monitor(0, deviceId.value!!, deviceName.value, macId.value, sensorID.value, null, null))
        if (transferType != 1) {
            deviceReadingsList?.forEach { it.transferType = transferType }
        }
        insertReadings(deviceReadingsList ?: return)
        memoryDataTransferScheduled = true
        callback(deviceReadingsList?.size?:0)
    }
    //endregion
    fun forceEndMemoryTransfer(){
        // V1 parses the last raw chunk as the complete reply, using the text after the header. V2
        // handles whatever frames are buffered, since only verified frames were stored.
        if(isVersionSupportMemDataV2.value!!.not()){
            //force handle unfinished data...
            lastMemoryChunk.value?.let {
                val value = it.substringAfter("::")
                handleDataMemListResponse(value.trim())
            }
        }
        else{
            //edge case as already checks are performed before appending to receiving list. so no shortreads possible.
            if(recordMemoryV2Data.value!=null){
                    //Assuming all data received when user force stops...
                    handleDataMemV2ListResponse()
            }
        }
    }
}
