package `in`.fendeza.ui.configuration

import android.view.View
import androidx.fragment.app.DialogFragment
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.LayoutModbusInfoBinding
import kotlin.jvm.internal.Ref

class ConfigurationAdvanceSettingDialog : DialogFragment(), ConfigurationNavigator,
    ConfigurationAdvanceSettingAdapter.AdapterInterface {
    lateinit var configurationViewModel: ConfigurationViewModel

    // Picks the Modbus settings blocks to show from the device firmware version and its Modbus mode.
    private fun checkModbus(
        showAdvanceSetting: Ref.BooleanRef, showModbusInfo: Ref.BooleanRef, showModbusv2Info: Ref.BooleanRef,
        mConfigurationAdvanceSettingDialog: ConfigurationAdvanceSettingDialog,
        layoutModbusInfoBinding: LayoutModbusInfoBinding
    ) {
        // The flags are refs owned by the caller, so they are set only on the first call, while
        // all three are still false. If the version is null or empty, they stay false and the
        // final else shows tvNoModbusIp.
        if (!showAdvanceSetting.element && !showModbusInfo.element && !showModbusv2Info.element) {
            var deviceVersion = mConfigurationAdvanceSettingDialog.configurationViewModel
                .deviceSoftwareVersion.value
            if (deviceVersion != null && deviceVersion.isNotEmpty()) {
                deviceVersion = ConfigCommons.getOnlyNumsWithDot(deviceVersion).trim()
                showAdvanceSetting.element =
                    deviceVersion < ConfigCommons.getOnlyNumsWithDot("7.4.2.3")
                showModbusInfo.element =
                    deviceVersion >= ConfigCommons.getOnlyNumsWithDot("7.4.2.3") &&
                            deviceVersion < ConfigCommons.getOnlyNumsWithDot("7.4.3.0")
                showModbusv2Info.element =
                    deviceVersion >= ConfigCommons.getOnlyNumsWithDot("7.4.3.0")
            }
        }
        val isModbusV2 = mConfigurationAdvanceSettingDialog.configurationViewModel.isModbusV2.value
        val modbusId = mConfigurationAdvanceSettingDialog.configurationViewModel.modbusIdCallback
            .value
        // The request is sent when the ID is unknown. This call still works with the null value
        // read above.
        if (modbusId == null) {
            TelnetHelper.getModbusId()
        }
        val isModbusTCP = mConfigurationAdvanceSettingDialog.configurationViewModel.isModbusTCP.value
        if (showAdvanceSetting.element) {
            if (isModbusTCP == true) {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                layoutModbusInfoBinding.linModbusInfo.visibility = View.VISIBLE
                mConfigurationAdvanceSettingDialog.configurationViewModel.getNextCommandModbusIp()
            } else {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                TelnetHelper.getModbusId()
                layoutModbusInfoBinding.llModbusId.visibility = View.VISIBLE
            }
        } else if (showModbusv2Info.element) {
            // A modbusId of "555" skips the V2 block and falls through to the TCP check.
            if (isModbusV2 == true && modbusId != "555") {
                TelnetHelper.getModbusId()
                layoutModbusInfoBinding.llModbusId.visibility = View.VISIBLE
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                layoutModbusInfoBinding.linModbusv2Info.visibility = View.VISIBLE
                mConfigurationAdvanceSettingDialog.configurationViewModel.getModbusV2Commands()
            } else if (isModbusTCP == true) {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                layoutModbusInfoBinding.linModbusInfo.visibility = View.VISIBLE
                mConfigurationAdvanceSettingDialog.configurationViewModel.getNextCommandModbusIp()
            } else {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.VISIBLE
            }
        } else if (showModbusInfo.element) {
            if (isModbusV2 == true && modbusId != "555") {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                TelnetHelper.getModbusId()
                layoutModbusInfoBinding.llModbusId.visibility = View.VISIBLE
            } else if (isModbusTCP == true) {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                layoutModbusInfoBinding.linModbusInfo.visibility = View.VISIBLE
                mConfigurationAdvanceSettingDialog.configurationViewModel.getNextCommandModbusIp()
            } else {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.VISIBLE
            }
        } else {
            layoutModbusInfoBinding.tvNoModbusIp.visibility = View.VISIBLE
        }
        // This method only ever shows linModbusInfo, llModbusId and linModbusv2Info, never hides
        // them. So a block made visible by an earlier call still counts here. Submit is shown only
        // when one of these blocks is visible.
        if (layoutModbusInfoBinding.linModbusInfo.visibility == View.VISIBLE || layoutModbusInfoBinding.llModbusId
                .visibility == View.VISIBLE || layoutModbusInfoBinding.linModbusv2Info
                .visibility == View.VISIBLE
        ) {
            layoutModbusInfoBinding.frameSubmit.visibility = View.VISIBLE
        } else {
            layoutModbusInfoBinding.frameSubmit.visibility = View.GONE
        }
        // The note follows the submit frame, so it is hidden whenever there is nothing to edit.
        layoutModbusInfoBinding
            .tvModbusNote.visibility =
            if (layoutModbusInfoBinding.frameSubmit.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        if (layoutModbusInfoBinding.linModbusv2Info.visibility == View.VISIBLE
            || layoutModbusInfoBinding.llModbusId.visibility == View.VISIBLE
        ) {
            layoutModbusInfoBinding.tvModbusNote.text = "Note: The default modbus ID is last 2 digits of device ID. Modbus ID can be any value in range 1 - 255."
        } else if (layoutModbusInfoBinding.linModbusInfo.visibility == View.VISIBLE) {
            layoutModbusInfoBinding.tvModbusNote.text =
                "Note: Modbus ID will be same as the last octet of Ethernet IP."
        }
    }

    /**
     * Maps a baud rate to its command index, for example "38400" to "2". The match is exact, so
     * any other string, including one with spaces, gives null.
     */
    fun baudRateToCommandValue(value: String): String? {
        when (value) {
            "9600" -> return "0"
            "19200" -> return "1"
            "38400" -> return "2"
            "57600" -> return "3"
            "115200" -> return "4"
        }
        return null
    }
}
