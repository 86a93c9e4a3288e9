/*
 * Turns configuration reads and writes for a monitoring device into short text commands and hands
 * each one to SocketManager, which owns the connection. Reads are sent as texts such as get_NAME;
 * and writes as set_NAME::value;, with the name and value split by "::". No method here returns a
 * device reply, and the callback given to init is passed straight to SocketManager.
 * connectToDevice uses deviceHost and devicePort, which can be reassigned before connecting.
 * Beyond plain commands, the object formats limits, logic flags, Wi-Fi slots and the current GMT
 * time, and decides from a firmware version string which protocol features apply. The top-level
 * constants hold the same command texts and reply markers as named values.
 */
package `in`.fendeza.configuration

import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.configuration.ConfigCommons
import `in`.fendeza.ui.configuration.ControllerLimit
import `in`.fendeza.ui.configuration.EncryptionManager
import `in`.fendeza.ui.configuration.LimitPollutantType
import `in`.fendeza.ui.configuration.WifiListAdapter
import `in`.fendeza.ui.configuration.getFormattedLimitValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.Pair

object TelnetHelper {

    /**
     * Holds the SocketManager object itself, so methods that call SocketManager directly reach the
     * same instance, connection and queue as those that use this field.
     */
    private val socketManager = SocketManager

    /**
     * Passes the callback to SocketManager; the senders below return nothing, so any handling of
     * replies happens outside this object.
     */
    fun init(telnetCallBack: TelnetCallBack) {
        socketManager.setTelnetCallback(telnetCallBack)
    }

    /**
     * The monitor's address on its own access point. Runs and tests here point it at this machine
     * through the settings "fendeza.device.host" and "fendeza.device.port" (system properties).
     */
    var deviceHost: String = System.getProperty("fendeza.device.host") ?: "192.168.4.1"
    /**
     * Integer.getInteger falls back to 1336 when the property is absent or is not a valid integer.
     * Both values are read once, when the object is first used.
     */
    var devicePort: Int = Integer.getInteger("fendeza.device.port", 1336)

    /**
     * Reads deviceHost and devicePort at call time, so values assigned after startup take effect
     * on the next connect.
     */
    fun connectToDevice() {
        socketManager.connect(deviceHost, devicePort)
    }

    fun getDeviceId() {
        socketManager.sendMessage("get_DEVICEID;")
    }

    fun getSensorID() {
        socketManager.sendMessage("get_SENSORID;")
    }

    fun getLogic() {
        socketManager.sendMessage("get_LOGIC;")
    }

    fun getName() {
        socketManager.sendMessage("get_NAME;")
    }

    fun getLimits() {
        socketManager.sendMessage("get_LIMITS;")
    }

    fun getInterval() {
        socketManager.sendMessage("get_INTERVAL;")
    }

    fun getMacId() {
        socketManager.sendMessage("get_MACID;")
    }

    fun getWifiList() {
        socketManager.sendMessage("get_WIFILIST;")
    }

    fun getMemoryData() {
        socketManager.sendMessage("get_DATAMEM;")
    }

    fun getMemoryDataV2() {
        socketManager.sendMessage("get_DATAMEM_V2;")
    }

    fun notifySetMemDataOk() {
        socketManager.sendMessage("set_MEMDATA::OK;")
    }

    fun getDataState() {
        socketManager.sendMessage("get_DATASTATE;")
    }

    fun setDataState(state: String) {
        socketManager.sendMessage("set_DATASTATE::$state")
    }

    fun getVersion() {
        socketManager.sendMessage("get_VERSION;")
    }

    fun setDateTime() {
        // The time is taken at the moment of the call, and getFormattedCurrentDateTime renders it
        // in GMT.
        socketManager.sendMessage("set_DATETIME::${getFormattedCurrentDateTime()}")
    }

    fun setAppVersion() {
        socketManager.sendMessage("set_APP_VERSION::A_7.4.0;")
    }

    fun setLimits(limits: ArrayList<ControllerLimit>) {
        val messageBuilder = StringBuilder("set_LIMITS::")

        for (limit in limits) {
            // The first pass writes each limit's min under its type with suffix 1. For types A and
            // B the full message is set_LIMITS::A1=<min A>;B1=<min B>;A2=<value A>;B2=<value B>;,
            // with both numbers shaped by getFormattedLimitValue. An empty list sends only
            // set_LIMITS::.
            messageBuilder.append("${limit.type}1=${getFormattedLimitValue(limit.min)};")
        }
        // The second pass starts only after every min is written, so all suffix-2 value fields
        // come after all suffix-1 fields instead of being paired per type.
        for (limit in limits) {
            messageBuilder.append("${limit.type}2=${getFormattedLimitValue(limit.value)};")
        }
        socketManager.sendMessage(messageBuilder.toString())
    }

    fun setLogic(enabledLimits: ArrayList<Pair<LimitPollutantType, Boolean>>) {
        val messageBuilder = StringBuilder("set_LOGIC::")

        for (limit in enabledLimits) {
            // Each flag becomes 1 or 0 after the type's string form, so [(X, true), (Y, false)]
            // gives set_LOGIC::X=1;Y=0;. An empty list sends set_LOGIC:: alone.
            val value = if (limit.second) "1" else "0"
            messageBuilder.append("${limit.first}=${value};")
        }
        socketManager.sendMessage(messageBuilder.toString())
    }

    fun setName(name: String) {
        socketManager.sendMessage("set_NAME::${name};")
    }

    fun setInterval(interval: String) {
        socketManager.sendMessage("set_INTERVAL::$interval")
    }

    fun setWifiList(wifiList: ArrayList<WifiListAdapter.WifiItem>) {
        // Pad the list to five entries with placeholder networks
        if (wifiList.size < 5) {
            // Padding adds NODEF items to the caller's own list, so afterwards it holds at least
            // five entries. With two networks, three placeholders are added, and slots 3 to 5
            // carry ssid=NODEF;pass=NODEF;.
            for (i in 0 until 5 - wifiList.size) {
                wifiList.add(
                    WifiListAdapter.WifiItem("NODEF", "NODEF")
                )
            }
        }
        // Each entry becomes a separate message numbered from 1. take(5) drops anything past the
        // fifth, so a list of seven sends only set_WIFI1 to set_WIFI5.
        wifiList.mapIndexed { index, item ->
            "set_WIFI${index + 1}::ssid=${item.ssid};pass=${item.password};"
        }.take(5).forEach {
            socketManager.sendMessage(it)
        }
    }

    fun setDeviceID(deviceIdFromSensorID: String) {
        socketManager.sendMessage("set_DEVICEID::$deviceIdFromSensorID;")
    }

    fun setPort() {
        // Sends the fixed port 80; the String overload further down sends whatever port it is
        // given.
        socketManager.sendMessage("set_PORT::80;")
    }

    fun setIP() {
        // A stored preference wins. With none stored, serverIp() tries the fendeza.server.ip
        // property and then falls back to the IP constant.
        val ip = PreferencesManager.getString(PreferencesManager.IP, null) ?: serverIp()
        socketManager.sendMessage("set_IP::$ip;")
    }

    /**
     * Skips the preference lookup and sends the given address unchanged.
     */
    fun setIP(ip: String) {
        SocketManager.sendMessage("set_IP::$ip;")
    }

    /** The server IP default, [IP]; runs and tests here set "fendeza.server.ip" (a system property). */
    fun serverIp(): String = System.getProperty("fendeza.server.ip") ?: IP

    fun setPort(port: String) {
        SocketManager.sendMessage("set_PORT::$port;")
    }

    fun setResetMem() {
        socketManager.sendMessage("set_RESETMEM;")
    }

    fun getDataCheck() {
        socketManager.sendMessage("get_DATACHECK;")
    }

    fun allDone() {
        socketManager.sendMessage("set_ALLDONE")
    }

    fun getWIFI_STATIC() {
        socketManager.sendMessage("get_WIFI_STATIC;")
    }

    fun getETH_STATIC() {
        socketManager.sendMessage("get_ETH_STATIC;")
    }

    fun getAV_GATEWAY() {
        socketManager.sendMessage("get_AV_GATEWAY;")
    }

    fun getAV_SUBNET() {
        socketManager.sendMessage("get_AV_SUBNET;")
    }

    fun getAV_IP() {
        socketManager.sendMessage("get_AV_IP;")
    }

    fun setWIFI_STATIC(wifi: String) {
        socketManager.sendMessage("set_WIFI_STATIC::$wifi;")
    }

    fun setETH_STATIC(eth: String) {
        socketManager.sendMessage("set_ETH_STATIC::$eth;")
    }

    fun setAV_GATEWAY(geteway: String) {
        socketManager.sendMessage("set_AV_GATEWAY::$geteway;")
    }

    fun setAV_SUBNET(subnet: String) {
        socketManager.sendMessage("set_AV_SUBNET::$subnet;")
    }

    fun setAV_IP(ip: String) {
        socketManager.sendMessage("set_AV_IP::$ip;")
    }

    private fun getFormattedCurrentDateTime(): String {
        val date = Date()
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. The
        // pattern always yields 19 characters of year-month-day hour:minute:second.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Forcing GMT makes the text independent of the phone's own time zone.
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(date)
    }

    fun disconnect() {
        socketManager.disconnect()
    }

    fun getModIPSize() {
        SocketManager.sendMessage("get_MODIPSIZE;")
    }

    fun getModIPList() {
        SocketManager.sendMessage("get_MODIPLIST;")
    }

    fun setModIPSize(modIPSize: String) {
        SocketManager.sendMessage("set_MODIPSIZE::$modIPSize;")
    }

    /**
     * ipNum follows set_MODIP directly, with no separator, so ipNum 2 and item x give
     * set_MODIP2::x.
     */
    fun setModIPItem(ipNum: String, ipItem: String) {
        SocketManager.sendMessage("set_MODIP$ipNum::$ipItem")
    }


    fun getGateway() {
        SocketManager.sendMessage("get_GATEWAY_IP;")
    }

    fun setGateway(first: String, second: String, secondLast: String, last: String) {
        SocketManager.sendMessage("set_GATEWAY_IP::$first.$second.$secondLast.$last;")
    }

    fun getSubnet() {
        SocketManager.sendMessage("get_SUBNET_MASK;")
    }

    fun setSubnet(first: String, second: String, secondLast: String, last: String) {
        SocketManager.sendMessage("set_SUBNET_MASK::$first.$second.$secondLast.$last;")
    }

    fun getEthernetPort() {
        SocketManager.sendMessage("get_ETHERNET_PORT;")
    }

    fun setEthernetPort(port: String) {
        SocketManager.sendMessage("set_ETHERNET_PORT::$port;")
    }

    fun getEthernetIp() {
        SocketManager.sendMessage("get_ETHERNET_IP;")
    }

    fun setEthernetIp(first: String, second: String, secondLast: String, last: String) {
        SocketManager.sendMessage("set_ETHERNET_IP::$first.$second.$secondLast.$last;")
    }

    fun getModbusId() {
        SocketManager.sendMessage("get_MODBUS_ID;")
    }

    /**
     * Unlike get_MODBUS_ID, this command is spelled without the underscore, matching SET_MODBUSID
     * below.
     */
    fun setModbusId(id: String) {
        SocketManager.sendMessage("set_MODBUSID::$id;")
    }

    fun setJsonIP(jsonIp: String) {
        SocketManager.sendMessage("set_JSON_SERVER_IP::${jsonIp};")
    }

    fun setTransmissionSpeed(transmissionSpeed: String) {
        SocketManager.sendMessage("set_SPEED::${transmissionSpeed};")
    }

    fun setLoraBand(loraband: String) {
        SocketManager.sendMessage("set_LORABAND::${loraband};")
    }


    fun setLoraChannel(lorachannel: String) {
        SocketManager.sendMessage("set_LORACHANNEL::${lorachannel};")
    }

    fun setDeviceBoot() {
        SocketManager.sendMessage("set_DEVICE_BOOT::25800;")
    }

    fun setAqiType(aqiType: String) {
        SocketManager.sendMessage("set_AQITYPE::$aqiType;")
    }

    fun getAqiType() {
        SocketManager.sendMessage("get_AQITYPE;")
    }

    fun getIsJSON() {
        SocketManager.sendMessage("get_IS_JSON;")
    }

    fun getHigherBand() {
        SocketManager.sendMessage("get_BAND_H;")
    }

    fun getLowerBand() {
        SocketManager.sendMessage("get_BAND_L;")
    }

    /**
     * Sends get_LORASIZE, the same text as GET_NO_OF_SLAVES.
     */
    fun getNoOfSlaves() {
        SocketManager.sendMessage("get_LORASIZE;")
    }

    fun getLoraBand() {
        SocketManager.sendMessage("get_LORABAND;")
    }

    fun getLoraChannel() {
        SocketManager.sendMessage("get_LORACHANNEL;")
    }

    fun getNetworkID() {
        SocketManager.sendMessage("get_NETWORKID;")
    }

    fun getTransmissionSpeed() {
        SocketManager.sendMessage("get_SPEED;")
    }

    fun getLoraID() {
        SocketManager.sendMessage("get_LORAID;")
    }

    fun getIsModbusTcp() {
        SocketManager.sendMessage("get_IS_MODBUS_TCP;")
    }

    fun getIsModbusV2() {
        SocketManager.sendMessage("get_IS_MODBUS_V2;")
    }

    fun getModbusBaud() {
        SocketManager.sendMessage("get_MB_BAUD;")
    }

    fun getModbusStop() {
        SocketManager.sendMessage("get_MB_STOP;")
    }

    fun getModbusParity() {
        SocketManager.sendMessage("get_MB_PARITY;")
    }

    fun setModbusBaud(baud: String) {
        SocketManager.sendMessage("set_MB_BAUD::$baud;")
    }

    fun setModbusStop(stop: String) {
        SocketManager.sendMessage("set_MB_STOP::$stop;")
    }

    fun setModbusParity(parity: String) {
        SocketManager.sendMessage("set_MB_PARITY::$parity;")
    }

    fun getDeviceModel() {
        SocketManager.sendMessage("get_DEVICE_TYPE;")
    }

    fun setDeviceModel(deviceModel: String) {
        SocketManager.sendMessage("set_DEVICE_TYPE::$deviceModel;")
    }

    fun setTemperature(temperature: String) {
        SocketManager.sendMessage("set_TEMPERATURE::$temperature;")
    }

    fun setHumidity(humidity: String) {
        SocketManager.sendMessage("set_HUMIDITY::$humidity;")
    }

    fun getTemperature() {
        SocketManager.sendMessage("get_TEMPERATURE;")
    }

    fun getIs_Humidity() {
        SocketManager.sendMessage("get_IS_HUMIDITY;")
    }

    fun getIs_Temperature() {
        SocketManager.sendMessage("get_IS_TEMP;")
    }

    fun getHumidity() {
        SocketManager.sendMessage("get_HUMIDITY;")
    }

    fun getLux() {
        SocketManager.sendMessage("get_LUX;")
    }

    fun getNoise() {
        SocketManager.sendMessage("get_NOISE;")
    }

    fun getIsAPN() {
        SocketManager.sendMessage("get_IS_APN;")
    }

    fun getAPN() {
        SocketManager.sendMessage("get_APN;")
    }

    /**
     * The Char overload sends a single character as the APN value, while the String overload below
     * sends a whole name.
     */
    fun setAPN(apnName: Char) {
        SocketManager.sendMessage("set_APN::${apnName};")
    }

    fun setAPN(apnName: String) {
        SocketManager.sendMessage("set_APN::${apnName};")
    }

    fun getIsVisibilitySelection() {
        SocketManager.sendMessage("get_IS_VISIBILITY_SELECTION")
    }

    fun getVisibility() {
        SocketManager.sendMessage("get_VISIBILITY;")
    }

    fun setVisibility(visibility: String) {
        SocketManager.sendMessage("set_VISIBILITY::$visibility;")
    }

    /**
     * Sends the given text verbatim, so the caller must supply the full command, the separator and
     * any terminator.
     */
    fun recallsetCommand(command: String) {
        SocketManager.sendMessage(command)
    }

    fun getCalValues() {
        SocketManager.sendMessage("get_CALVALUES;")
    }

    fun getBackupDeviceId() {
        socketManager.sendMessage("get_BACKUP_ID;")
    }

    fun getDateTime() {
        socketManager.sendMessage("get_DATETIME;")
    }

    fun getJsonIp() {
        socketManager.sendMessage("get_JSON_SERVER_IP;")
    }

    /**
     * Sends the same text as the KEEP_ALIVE constant.
     */
    fun keepAlive() {
        socketManager.sendMessage("keep_alive")
    }

    /**
     * Forwards to SocketManager, which decides what is dropped.
     */
    fun clearMessageQueue(){
        socketManager.clearMessageQueue()
    }

    /**
     * Feature types not listed here always report false.
     */
    fun isSupportFeature(version: String, type: SupportFeatureType): Boolean = with(version) {
        // with(version) makes this the raw version string. Each branch first cleans it with
        // ConfigCommons.getOnlyNumsWithDot and trims it, then compares it through compareVersion.
        return when (type) {
            SupportFeatureType.ByteStuff -> {compareVersion(ConfigCommons.getOnlyNumsWithDot(this).trim(), "7.4.6.0") >= 0}
            SupportFeatureType.DataMemV2 -> {
                val teaCheck = EncryptionManager.isTEAEncrypt()

                // Versions in the 7.4.5.x range or below the encryption-specific minimum are unsupported
                val isUnsupported = when {
                    compareVersion(ConfigCommons.getOnlyNumsWithDot(this).trim(), "7.4.5.0") >= 0 && compareVersion(ConfigCommons.getOnlyNumsWithDot(this).trim(), "7.4.6.0") < 0 -> true
                    (teaCheck  && compareVersion(ConfigCommons.getOnlyNumsWithDot(this).trim(), "7.4.4.39") < 0) -> true
                    (!teaCheck  && compareVersion(ConfigCommons.getOnlyNumsWithDot(this).trim(), "7.4.4.35") < 0) -> true
                    else -> false
                }

                // The when collects the reasons to refuse, so the answer is their negation.
                return !isUnsupported
            }

            else -> false
        }
    }

    /** Compares dotted version strings part by part as numbers; missing or non-numeric parts count as 0. */
    fun compareVersion(a: String, b: String): Int {
        val x = a.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }

}

/* command set - master */
const val SET_IP = "set_IP"
/**
 * Set names carry no separator or ';'. The methods above add "::", the value and any ';'
 * themselves.
 */
const val SET_TEMPERATURE = "set_TEMPERATURE"
const val SET_HUMIDITY = "set_HUMIDITY"
const val SET_VISIBILITY = "set_VISIBILITY"
const val SET_NOISE = "set_NOISE"
const val SET_LUX = "set_LUX"
const val SET_AQITYPE = "set_AQITYPE"
const val SET_LORABAND = "set_LORABAND"
const val SET_LORACHANNEL = "set_LORACHANNEL"
const val SET_LORA_ID = "set_LORAID"
const val SET_NETWORK_ID = "set_NETWORKID"
const val SET_JSON_SERVER_IP = "set_JSON_SERVER_IP"
private const val SET_WIFI = "set_WIFI"
const val SET_WIFI_STATIC = "set_WIFI_STATIC"
const val SET_DEVICEID = "set_DEVICEID"
const val SET_INTERVAL = "set_INTERVAL"
const val SET_DATETIME = "set_DATETIME"
const val SET_SUBNET = "set_SUBNET_MASK"
const val SET_DEVICE_MODEL = "set_DEVICE_TYPE"
const val SET_GATWAY = "set_GATEWAY_IP"
const val SET_PORT = "set_PORT"
const val SET_ETHERNETIP = "set_ETHERNET_IP"
const val SET_ETHERNETPORT = "set_ETHERNET_PORT"
const val SET_NAME = "set_NAME"
const val SET_APN = "set_APN"
const val SET_AV_IP = "set_AV_IP"
const val SET_AV_SUBNET = "set_AV_SUBNET"
const val SET_AV_GATEWAY = "set_AV_GATEWAY"
const val SET_ETH_STATIC = "set_ETH_STATIC"
const val SET_RESETMEM = "set_RESETMEM"
const val SET_DATASTATE = "set_DATASTATE"
const val SET_ALLDONE = "set_ALLDONE"
const val SET_LIMITS = "set_LIMITS"
const val SET_BAND_H = "set_BAND_H"
const val SET_BAND_L = "set_BAND_L"

const val SET_TRANSMISSION_SPEED = "set_SPEED"
const val SET_NO_OF_SLAVES = "set_LORASIZE"
const val SET_APP_VERSION = "set_APP_VERSION"

/**
 * Same text as the private SET_WIFI. setWifiList appends the slot number, producing set_WIFI1 to
 * set_WIFI5.
 */
const val SET_WIFIITEM = "set_WIFI"
const val SET_MODBUSID = "set_MODBUSID"
const val SET_MB_BAUD = "set_MB_BAUD"
const val SET_MB_PARITY = "set_MB_PARITY"
const val SET_MB_STOP = "set_MB_STOP"
const val SET_LOGIC = "set_LOGIC"
const val SET_MODIPITEM = "set_MODIP"
const val SET_MODIPSIZE = "set_MODIPSIZE"


/* Commands - slave */
const val GET_WIFILIST = "get_WIFILIST;"
/**
 * Get texts include the trailing ';', so each one equals exactly what the matching getter sends,
 * such as GET_INTERVAL and getInterval.
 */
const val GET_INTERVAL = "get_INTERVAL;"
const val GET_AV_IP = "get_AV_IP;"
const val GET_AV_SUBNET = "get_AV_SUBNET;"
const val GET_AV_GATEWAY = "get_AV_GATEWAY;"

const val GET_DEVICEID = "get_DEVICEID;"
const val GET_SUBNET = "get_SUBNET_MASK;"
const val GET_GATEWAY = "get_GATEWAY_IP;"
const val GET_DEVICE_MODEL = "get_DEVICE_TYPE;"
const val GET_ETHERNETIP = "get_ETHERNET_IP;"
const val GET_ETHERNETPORT = "get_ETHERNET_PORT;"

const val GET_NAME = "get_NAME;"
const val GET_APN = "get_APN;"

const val GET_TEMPERATURE = "get_TEMPERATURE;"

const val GET_HUMIDITY = "get_HUMIDITY;"
const val GET_VISIBILITY = "get_VISIBILITY;"
const val GET_NOISE = "get_NOISE;"
const val GET_LUX = "get_LUX;"
const val GET_AQITYPE = "get_AQITYPE;"
const val GET_JSON_SERVER_IP = "get_JSON_SERVER_IP;"
const val GET_LORABAND = "get_LORABAND;"
const val GET_LORACHANNEL = "get_LORACHANNEL;"
const val GET_MACID = "get_MACID;"
const val GET_LORA_ID = "get_LORAID;"
const val GET_NETWORK_ID = "get_NETWORKID;"
const val GET_SENSORID = "get_SENSORID;"
const val GET_VERSION = "get_VERSION;"
const val GET_DATACHECK = "get_DATACHECK;"
const val GET_DATETIME = "get_DATETIME;"
const val GET_DATAMEM = "get_DATAMEM;"
const val GET_DATAMEM_V2 = "get_DATAMEM_V2;"
const val GET_CALVALUES = "get_CALVALUES;"
const val GET_DATASTATE = "get_DATASTATE;"

const val GET_LIMITS = "get_LIMITS;"
const val GET_BAND_H = "get_BAND_H;"
const val GET_BAND_L = "get_BAND_L;"
const val IS_MODBUS_V2 = "get_IS_MODBUS_V2;"
const val IS_MODBUS_TCP = "get_IS_MODBUS_TCP;"
const val GET_MOD_IP_COMMANDS = "get_MOD_IP_COMMANDS"

const val GET_TRANSMISSION_SPEED = "get_SPEED;"

const val GET_NO_OF_SLAVES = "get_LORASIZE;"

const val GET_WIFI_STATIC = "get_WIFI_STATIC;"
const val GET_BACKUP_ID = "get_BACKUP_ID;"
const val GET_ETH_STATIC = "get_ETH_STATIC;"
const val GET_IS_APN = "get_IS_APN;"
const val GET_MODBUSID = "get_MODBUS_ID;"
const val GET_MB_BAUD = "get_MB_BAUD;"
const val GET_MB_PARITY = "get_MB_PARITY;"
const val GET_MB_STOP = "get_MB_STOP;"
const val GET_LORA_COMMANDS = "get_LORA_COMMANDS"
const val GET_MASTER_COMMANDS = "get_MASTER_COMMANDS"
const val GET_LOGIC = "get_LOGIC;"

const val GET_IS_TEMP = "get_IS_TEMP;"
const val GET_MODIPSIZE = "get_MODIPSIZE;"
const val GET_MODIPLIST = "get_MODIPLIST;"

const val GET_IS_HUMIDITY = "get_IS_HUMIDITY;"
const val GET_IS_JSON = "get_IS_JSON;"
const val GET_IS_VISIBILITY_SELECTION = "get_IS_VISIBILITY_SELECTION"
/**
 * The "::" that the set commands place between the command name and its value.
 */
const val SEPARATOR = "::"
/**
 * The same text that notifySetMemDataOk sends.
 */
const val NOTIFY_SET_MEMDATA_OK = "set_MEMDATA::OK;"

/*response - slave*/
const val RESPONSE_DEVICEOK = "DEVICEID::OK"
/**
 * These markers end in "::OK", whereas the group from RESPONSE_SUBNET_MASK_OK on holds only bare
 * names.
 */
const val RESPONSE_SENSOROK = "SENSORID::OK"
const val RESPONSE_VISIBILITYOK = "VISIBILITY::OK"
const val RESPONSE_WIFILISTOK = "WIFILIST::OK"
const val RESPONSE_INTERVALOK = "INTERVAL::OK"
const val RESPONSE_LOGICOK = "LOGIC::OK"

const val RESPONSE_DATETIMEOK = "DATETIME::OK"
const val RESPONSE_DATACHECKOK = "DATACHECK::OK"

const val RESPONSE_SUBNET_MASK_OK = "SUBNETMASK"
const val RESPONSE_GATEWAY_IP_OK = "GATEWAYIP"
const val RESPONSE_ETHERNET_IP_OK = "ETHERNETIP"
const val RESPONSE_RESETMEM_OK = "RESETMEM"

const val RESPONSE_NAMEOK = "NAME::OK"
const val RESPONSE_APN_OK = "APN"

const val RESPONSE_ETHERNET_PORT_OK = "ETHERNETPORT"
const val RESPONSE_TEMPERATURE_OK = "TEMPERATURE"
const val RESPONSE_HUMIDITY_OK = "HUMIDITY"
const val RESPONSE_MODBUS_ID_OK = "MODBUSID"
const val RESPONSE_MB_BAUD_OK = "MB_BAUD"
const val RESPONSE_MB_PARITY_OK = "MB_PARITY"
const val RESPONSE_MB_STOP_OK = "MB_STOP"
/**
 * The last fallback used by serverIp() when neither a stored preference nor the fendeza.server.ip
 * property supplies an address.
 */
const val IP = "203.0.113.10"
private const val PORT_NO="80"

/**
 * The same text that keepAlive sends, without a trailing ';'.
 */
const val KEEP_ALIVE = "keep_alive"
