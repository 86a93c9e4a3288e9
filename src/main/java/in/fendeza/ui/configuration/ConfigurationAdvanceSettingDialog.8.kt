package `in`.fendeza.ui.configuration

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import `in`.fendeza.databinding.LayoutModbusInfoBinding

class ConfigurationAdvanceSettingDialog : DialogFragment(), ConfigurationNavigator,
    ConfigurationAdvanceSettingAdapter.AdapterInterface {

    private lateinit var configurationViewModel: ConfigurationViewModel

    fun submitModbusAndID(binding: LayoutModbusInfoBinding) {
        // The Modbus ID is checked first, then baud, stop and parity. The first failure returns,
        // so only one error or toast shows at a time.
        val modbusIdString = configurationViewModel.modbusId.get()
        if (!modbusIdString.isNullOrEmpty()) {
            val modbusIdInt = modbusIdString.toIntOrNull()
            // Only three ID cases are rejected: text that does not parse, values above 255, and
            // zero. For example, "256" gets the max-value error and "0" gets the zero error.
            if(modbusIdInt != null && modbusIdInt<=255){
                if(modbusIdInt==0){
                    binding.etModbusId.error = "Modbus Id can't be zero."
                    return
                }
                // Modbus Baud
                val modbusBaud = configurationViewModel.modbus_baud.value
                // Baud, stop and parity are read from LiveData and may be null until a choice is
                // made. Null and empty are treated alike.
                if (modbusBaud.isNullOrEmpty()) {
                    // requireActivity() throws if the dialog is no longer attached to an activity.
                    Toast.makeText(requireActivity(), "Select Modbus Baud Size", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                //Modbus Stop
                val modbusStop = configurationViewModel.modbus_stop.value
                if (modbusStop.isNullOrEmpty()) {
                    Toast.makeText(requireActivity(), "Select Modbus Stop Size", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                //Modbus Parity
                val modbusParity = configurationViewModel.modbus_parity.value
                if (modbusParity.isNullOrEmpty()) {
                    Toast.makeText(
                        requireActivity(),
                        "Select Modbus Parity Size",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // The step is stored before observing because LiveData hands its current value to
                // a newly registered observer once the lifecycle is active. The observer therefore
                // starts at the "MB_BAUD" step. Reversing these two lines would leave it without
                // that first value.
                configurationViewModel.settingModbusFlow.value = "MB_BAUD"
                // Each successful submit registers another observer on settingModbusFlow, tied to
                // viewLifecycleOwner.
                configurationViewModel.settingModbusFlow.observe(
                    viewLifecycleOwner,
                    ModbusAndIdSettingObserver(
                        modbusBaud,
                        modbusStop,
                        modbusParity,
                        modbusIdString,
                        this@ConfigurationAdvanceSettingDialog,
                        binding
                    )
                )
            }else{
                binding.etModbusId.error = "Max value of Modbus Id can be 255"
            }
        } else {
            binding.etModbusId.error = "Enter Modbus Id"
            return
        }
    }

    /**
     * This repeats the ID rules of submitModbusAndID but skips baud, stop and parity. It starts
     * the flow at the "MODBUSID" step instead of "MB_BAUD".
     */
    fun submitModbusID(binding: LayoutModbusInfoBinding) {
        val modbusIdString = configurationViewModel.modbusId.get()
        if (!modbusIdString.isNullOrEmpty()) {
            val modbusIdInt = modbusIdString.toIntOrNull()
            if(modbusIdInt != null && modbusIdInt<=255) {
                if(modbusIdInt==0){
                    binding.etModbusId.error = "Modbus Id can't be zero."
                    return
                }
                // As above, the value is set before observe() so the observer's first delivery is
                // the "MODBUSID" step.
                configurationViewModel.settingModbusFlow.value = "MODBUSID"
                configurationViewModel.settingModbusFlow.observe(
                    viewLifecycleOwner,
                    ModbusIdSettingObserver(
                        modbusIdString,
                        this@ConfigurationAdvanceSettingDialog,
                        binding
                    )
                )
            }else{
                binding.etModbusId.error = "Max value of Modbus Id can be 255"
            }
        } else {
            binding.etModbusId.error = "Enter Modbus Id"
        }
    }

    /**
     * The groups are checked in a fixed order: gateway, then subnet, then Ethernet port, then
     * Ethernet IP. The first group that fails gets its fields marked, and the method returns
     * before any later group is checked. Within one group, every bad field is marked at once.
     */
    fun submitModbusIp(binding: LayoutModbusInfoBinding) {
        val gatewayFirstOctet = binding.etGatewayFirst.text.toString()
        val gatewaySecondOctet = binding.etGatewaySecond.text.toString()
        val gatewaySecondLastOctet = binding.etGatewaySecondLast.text.toString()
        // gatewayThirdOctet holds the etGatewayLast field, which is the fourth box, not the third.
        val gatewayThirdOctet = binding.etGatewayLast.text.toString()

        // Emptiness is checked before the numeric range. With gateway input "192", "168", "300",
        // "", only etGatewayLast gets "Enter number". The 300 is not flagged until that empty box
        // is filled.
        if (!gatewayFirstOctet.isNullOrEmpty() &&
            !gatewaySecondOctet.isNullOrEmpty() &&
            !gatewaySecondLastOctet.isNullOrEmpty() &&
            !gatewayThirdOctet.isNullOrEmpty()
        ) {
            //First Octet
            val gateWayFirst = gatewayFirstOctet.toIntOrNull()
            //Second Octet
            val gateWaySecond = gatewaySecondOctet.toIntOrNull()
            //Last Second Octet
            val gateWaySecondLast = gatewaySecondLastOctet.toIntOrNull()
            //Last Octet
            val gateWayThird = gatewayThirdOctet.toIntOrNull()
            // Each octet must parse as an Int no greater than 255. "256" or "abc" gets "Enter
            // number less than 256".
            if (
                gateWayFirst != null && gateWayFirst<=255 &&
                gateWaySecond != null && gateWaySecond<=255 &&
                gateWaySecondLast != null && gateWaySecondLast<=255 &&
                gateWayThird != null && gateWayThird<=255
            ) {
                // Subnet IP
                val subNetFirstOctet = binding.etSubnetFirst.text.toString()
                val subNetSecondOctet = binding.etSubnetSecond.text.toString()
                val subNetThirdOctet = binding.etSubnetThird.text.toString()
                val subNetLastOctet = binding.etSubnetLast.text.toString()

                if (!subNetFirstOctet.isNullOrEmpty() &&
                    !subNetSecondOctet.isNullOrEmpty() &&
                    !subNetThirdOctet.isNullOrEmpty() &&
                    !subNetLastOctet.isNullOrEmpty()
                ) {
                    //First Octet
                    val subNetFirst = subNetFirstOctet.toIntOrNull()
                    //Second Octet
                    val subNetSecond = subNetSecondOctet.toIntOrNull()
                    //Last Second Octet
                    val subNetThird = subNetThirdOctet.toIntOrNull()
                    //Last Octet
                    val subNetLast = subNetLastOctet.toIntOrNull()
                    if(subNetFirst != null && subNetFirst<=255
                        && subNetSecond != null && subNetSecond<=255
                        && subNetThird != null && subNetThird<=255
                        && subNetLast != null && subNetLast<=255
                    ){
                        //Ethernet Port
                        val ethernetPort = binding.etEthernetPort.text.toString()
                        if(!ethernetPort.isNullOrEmpty()){
                            val ethernetPortInt = ethernetPort.toIntOrNull()
                            // The port must parse and be at most 65535, so "70000" is rejected
                            // with the max-value error.
                            if(ethernetPortInt != null && ethernetPortInt<=65535){

                                //Ethernet IP
                            val ethernetFirstOctet = binding.etEthernetIpFirst.text.toString()
                            val ethernetSecondOctet = binding.etEthernetIpSecond.text.toString()
                            val ethernetSecondLastOctet = binding.etEthernetIpSecondLast.text.toString()
                            val ethernetThirdOctet = binding.etEthernetIpLast.text.toString()

                            if (!ethernetFirstOctet.isNullOrEmpty() &&
                                !ethernetSecondOctet.isNullOrEmpty() &&
                                !ethernetSecondLastOctet.isNullOrEmpty() &&
                                !ethernetThirdOctet.isNullOrEmpty()
                            ) {
                                //First Octet
                                val ethernetFirst = ethernetFirstOctet.toIntOrNull()
                                //Second Octet
                                val ethernetSecond = ethernetSecondOctet.toIntOrNull()
                                //Last Second Octet
                                val ethernetSecondLast = ethernetSecondLastOctet.toIntOrNull()
                                //Last Octet
                                val ethernetThird = ethernetThirdOctet.toIntOrNull()
                                if (
                                    ethernetFirst != null && ethernetFirst<=255 &&
                                    ethernetSecond != null && ethernetSecond<=255 &&
                                    ethernetSecondLast != null && ethernetSecondLast<=255 &&
                                    ethernetThird != null && ethernetThird<=255
                                ) {
                                    // The flow starts at the "GATEWAY_IP" step. It is set before
                                    // observe() so the new observer receives that step first.
                                    configurationViewModel.settingModbusFlow.value = "GATEWAY_IP"
                                    configurationViewModel.settingModbusFlow.observe(
                                        viewLifecycleOwner,
                                        GatewayIpSettingObserver(
                                            gatewayFirstOctet,
                                            gatewaySecondOctet,
                                            gatewaySecondLastOctet,
                                            gatewayThirdOctet,
                                            subNetFirstOctet,
                                            subNetSecondOctet,
                                            subNetThirdOctet,
                                            subNetLastOctet,
                                            ethernetPort,
                                            ethernetFirstOctet,
                                            ethernetSecondOctet,
                                            ethernetSecondLastOctet,
                                            ethernetThirdOctet,
                                            this@ConfigurationAdvanceSettingDialog,
                                            binding
                                        )
                                    )
                                } else {
                                    if(ethernetFirst == null || ethernetFirst>255){
                                        binding.etEthernetIpFirst.error = "Enter number less than 256"
                                    }
                                    if (ethernetSecond == null || ethernetSecond>255){
                                        binding.etEthernetIpSecond.error = "Enter number less than 256"
                                    }
                                    if (ethernetSecondLast == null || ethernetSecondLast>255){
                                        binding.etEthernetIpSecondLast.error = "Enter number less than 256"
                                    }
                                    if (ethernetThird == null || ethernetThird>255){
                                        binding.etEthernetIpLast.error = "Enter number less than 256"
                                    }
                                    return
                                }
                            }else{
                                if(ethernetFirstOctet.isNullOrEmpty()){
                                    binding.etEthernetIpFirst.error = "Enter number"
                                }
                                if (ethernetSecondOctet.isNullOrEmpty()){
                                    binding.etEthernetIpSecond.error = "Enter number"
                                }
                                if (ethernetSecondLastOctet.isNullOrEmpty()){
                                    binding.etEthernetIpSecondLast.error = "Enter number"
                                }
                                if (ethernetThirdOctet.isNullOrEmpty()){
                                    binding.etEthernetIpLast.error = "Enter number"
                                }
                                return
                            }
                            }else{
                                binding.etEthernetPort.error = "Max value of port can be 65535"
                                return
                            }
                        }else{
                            binding.etEthernetPort.error = "Enter port"
                            return
                        }
                    }else{
                        if (subNetFirst == null || subNetFirst>255){
                            binding.etSubnetFirst.error = "Enter number less than 256"
                        }
                        if (subNetSecond == null || subNetSecond>255){
                            binding.etSubnetSecond.error = "Enter number less than 256"
                        }
                        if (subNetThird == null || subNetThird>255){
                            binding.etSubnetThird.error = "Enter number less than 256"
                        }
                        if (subNetLast == null || subNetLast>255){
                            binding.etSubnetLast.error = "Enter number less than 256"
                        }
                        return
                    }
                } else {
                    if(subNetFirstOctet.isNullOrEmpty()){
                        binding.etSubnetFirst.error = "Enter number"
                    }
                    if (subNetSecondOctet.isNullOrEmpty()){
                        binding.etSubnetSecond.error = "Enter number"
                    }
                    if (subNetThirdOctet.isNullOrEmpty()){
                        binding.etSubnetThird.error = "Enter number"
                    }
                    if (subNetLastOctet.isNullOrEmpty()){
                        binding.etSubnetLast.error = "Enter number"
                    }
                    return
                }
            }else{
                if (gateWayFirst == null || gateWayFirst>255){
                    binding.etGatewayFirst.error = "Enter number less than 256"
                }
                if (gateWaySecond == null || gateWaySecond>255){
                    binding.etGatewaySecond.error = "Enter number less than 256"
                }
                if (gateWaySecondLast == null || gateWaySecondLast>255){
                    binding.etGatewaySecondLast.error = "Enter number less than 256"
                }
                if (gateWayThird == null || gateWayThird>255){
                    binding.etGatewayLast.error = "Enter number less than 256"
                }
                return
            }
        } else {
            if(gatewayFirstOctet.isNullOrEmpty()){
                binding.etGatewayFirst.error = "Enter number"
            }
            if (gatewaySecondOctet.isNullOrEmpty()){
                binding.etGatewaySecond.error = "Enter number"
            }
            if (gatewaySecondLastOctet.isNullOrEmpty()){
                binding.etGatewaySecondLast.error = "Enter number"
            }
            if (gatewayThirdOctet.isNullOrEmpty()){
                binding.etGatewayLast.error = "Enter number"
            }
            return
        }
    }

    // Stores the submitted gateway, Ethernet, port and subnet values in the view model.
    internal fun setCurrentValues(
        dialog: ConfigurationAdvanceSettingDialog,
        gatewayFirstOctet: String,
        gatewaySecondOctet: String,
        gatewaySecondLastOctet: String,
        gatewayThirdOctet: String,
        ethernetFirstOctet: String,
        ethernetSecondOctet: String,
        ethernetSecondLastOctet: String,
        ethernetLastOctet: String,
        port: String,
        subNetFirstOctet: String,
        subNetSecondOctet: String,
        subNetThirdOctet: String,
        subNetLastOctet: String
    ) {
        // These writes go to the view model of the dialog passed in, which is not necessarily this
        // instance.
        dialog.configurationViewModel.firstGatewayIp.set(gatewayFirstOctet)
        dialog.configurationViewModel.secondGatewayIp.set(gatewaySecondOctet)
        dialog.configurationViewModel.secondLastGatewayIp.set(gatewaySecondLastOctet)
        dialog.configurationViewModel.lastGatewayIp.set(gatewayThirdOctet)
        dialog.configurationViewModel.callbackGatewayIp.value =
            "$gatewayFirstOctet.$gatewaySecondOctet.$gatewaySecondLastOctet.$gatewayThirdOctet"

        dialog.configurationViewModel.firstEthernetIp.set(ethernetFirstOctet)
        dialog.configurationViewModel.secondEthernetIp.set(ethernetSecondOctet)
        dialog.configurationViewModel.secondLastEthernetIp.set(ethernetSecondLastOctet)
        dialog.configurationViewModel.lastEthernetIp.set(ethernetLastOctet)
        // The Ethernet octets are stored in the same first, second, second-last, last order as the
        // gateway, and joined the same way.
        dialog.configurationViewModel.callbackEthernetIp.value =
            "$ethernetFirstOctet.$ethernetSecondOctet.$ethernetSecondLastOctet.$ethernetLastOctet"

        dialog.configurationViewModel.ethernetPort.set(port)
        // The port is stored twice: in the observable field that backs the input, and in
        // callbackEthernetPort as the same raw string.
        dialog.configurationViewModel.callbackEthernetPort.value = port

        dialog.configurationViewModel.firstSubnetIp.set(subNetFirstOctet)
        dialog.configurationViewModel.secondSubnetIp.set(subNetSecondOctet)
        dialog.configurationViewModel.thirdSubnetIp.set(subNetThirdOctet)
        dialog.configurationViewModel.lastSubnetIp.set(subNetLastOctet)
        // The subnet uses third and last names rather than second-last, but it is still four
        // octets joined with dots in field order.
        dialog.configurationViewModel.callbackSubnetIp.value =
            "$subNetFirstOctet.$subNetSecondOctet.$subNetThirdOctet.$subNetLastOctet"
    }
}
