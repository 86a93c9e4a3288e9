package `in`.fendeza.configuration

/* command set - master */
const val SET_IP = "set_IP"
/**
 * These set_ names carry no ';' terminator, unlike most get_ strings below.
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
/**
 * The string value is what the device sees and can differ from the constant name, here and below;
 * for example, SET_DEVICE_MODEL sends set_DEVICE_TYPE. Constants can be renamed, but their values
 * must stay.
 */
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
 * Same text as the private SET_WIFI. This is the name usable outside this file.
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
/**
 * Unlike most get_ strings, this has no trailing ';'. GET_LORA_COMMANDS, GET_MASTER_COMMANDS and
 * GET_IS_VISIBILITY_SELECTION also lack it.
 */
const val GET_MOD_IP_COMMANDS = "get_MOD_IP_COMMANDS"

const val GET_TRANSMISSION_SPEED = "get_SPEED;"

const val GET_NO_OF_SLAVES = "get_LORASIZE;"

const val GET_WIFI_STATIC = "get_WIFI_STATIC;"
const val GET_BACKUP_ID = "get_BACKUP_ID;"
const val GET_ETH_STATIC = "get_ETH_STATIC;"
const val GET_IS_APN = "get_IS_APN;"
/**
 * The key is MODBUS_ID here but MODBUSID in SET_MODBUSID and RESPONSE_MODBUS_ID_OK.
 */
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
 * Splits the key from the status in replies such as "DEVICEID::OK".
 */
const val SEPARATOR = "::"
/**
 * A full message with separator and ';' terminator, unlike the bare set_ names.
 */
const val NOTIFY_SET_MEMDATA_OK = "set_MEMDATA::OK;"

/*response - slave*/
const val RESPONSE_DEVICEOK = "DEVICEID::OK"
const val RESPONSE_SENSOROK = "SENSORID::OK"
const val RESPONSE_VISIBILITYOK = "VISIBILITY::OK"
const val RESPONSE_WIFILISTOK = "WIFILIST::OK"
const val RESPONSE_INTERVALOK = "INTERVAL::OK"
const val RESPONSE_LOGICOK = "LOGIC::OK"

const val RESPONSE_DATETIMEOK = "DATETIME::OK"
const val RESPONSE_DATACHECKOK = "DATACHECK::OK"

/**
 * These hold only the key name, without SEPARATOR or OK, unlike the "::OK" constants above.
 */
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
const val IP = "203.0.113.10"
private const val PORT_NO="80"

const val KEEP_ALIVE = "keep_alive"
