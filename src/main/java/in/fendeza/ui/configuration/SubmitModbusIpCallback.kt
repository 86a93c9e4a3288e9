/*
 * Drives a Modbus IP submission by reacting to command strings: each known command sends its
 * stored address parts or port through TelnetHelper, and the completion command resets the view
 * model's settingModbusFlow and reports success through onSubmit.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.configuration.TelnetHelper

class SubmitModbusIpCallback(
    private val firstIpGatewayIp: String,
    private val secondIpGatewayIp: String,
    private val secondLastIpGatewayIp: String,
    private val lastIpGatewayIp: String,
    private val firstIpSubnetMask: String,
    private val secondIpSubnetMask: String,
    private val secondLastIpSubnetMask: String,
    private val lastIpSubnetMask: String,
    private val port: String,
    private val firstIpEthIp: String,
    private val secondIpEthIp: String,
    private val secondLastIpEthIp: String,
    private val lastIpEthIp: String,
    private val dialog: MonitorTroubleshootDialog,
    private val onSubmit: (success: Boolean) -> Unit
) : (String?) -> Unit {

    override fun invoke(remoteCmd: String?) {
        // Null or empty commands are ignored, as are strings matching no branch; onSubmit is never
        // called with false here.
        if (remoteCmd != null && remoteCmd.isNotEmpty()) {
            when (remoteCmd) {

                "GATEWAY_IP" -> {
                    // The four gateway parts go out in the order first, second, second last, last.
                    TelnetHelper.setGateway(
                        firstIpGatewayIp,
                        secondIpGatewayIp,
                        secondLastIpGatewayIp,
                        lastIpGatewayIp
                    )
                }

                "SUBNET_MASK" -> {
                    TelnetHelper.setSubnet(
                        firstIpSubnetMask,
                        secondIpSubnetMask,
                        secondLastIpSubnetMask,
                        lastIpSubnetMask
                    )
                }

                "ETHERNET_IP" -> {
                    TelnetHelper.setEthernetIp(
                        firstIpEthIp,
                        secondIpEthIp,
                        secondLastIpEthIp,
                        lastIpEthIp
                    )
                }

                "ETHERNET_PORT" -> {
                    // The port is passed on as the raw string it was given.
                    TelnetHelper.setEthernetPort(port)
                }

                "ModbusIPComplete" -> {
                    // Clears settingModbusFlow first, then reports success; this branch is the
                    // only path to onSubmit.
                    dialog.configurationViewModel.settingModbusFlow.value = ""
                    onSubmit(true)
                }
            }
        }
    }
}
