/*
 * Lists the eight kinds of advanced setting an AdvanceSettingModel entry can carry.
 */
package `in`.fendeza.ui.configuration

enum class AdvanceSettingType {
    TRANSFER_LOCALLY_STORED_DATA, RESET_LOCAL_MEMORY, SET_DEVICE_IP, CALIBRATE_TEMP, CALIBRATE_HUMIDITY, MODBUS, APN_SETTING, TROUBLESHOOT
}
