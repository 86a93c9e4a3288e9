package `in`.fendeza.ui.configuration

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import `in`.fendeza.R
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.LayoutModbusInfoBinding
import kotlin.jvm.internal.Ref

class ConfigurationAdvanceSettingDialog : DialogFragment(), ConfigurationNavigator,
    ConfigurationAdvanceSettingAdapter.AdapterInterface {

    lateinit var configurationViewModel: ConfigurationViewModel

    lateinit var modbusRunnable: Runnable

    // Builds and shows the Modbus settings dialog, binding the view model's live data to its views.
    private fun showModbusSettingDialog() {
        // requireContext throws when detached, so bail out first.
        if (context == null) return

        mDialog = Dialog(requireContext())
        val inflater = LayoutInflater.from(context)
        val layoutModbusInfoBinding: LayoutModbusInfoBinding = DataBindingUtil.inflate(inflater, R.layout.layout_modbus_info, null, false)
        // Leaves a transparent 50 px inset around the dialog content.
        val insetDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        mDialog.window?.setBackgroundDrawable(insetDrawable)
        mDialog.setContentView(layoutModbusInfoBinding.root)


        // Firmware version flags, shared with the Modbus check across runs of the runnable
        val versionLess7_4_23 = Ref.BooleanRef()
        val verionEqualGreater7_4_23 = Ref.BooleanRef()
        val versionEqualGreater7_4_30 = Ref.BooleanRef()

        // Set before the support check so the progress bar shows; it is cleared by the Modbus ID
        // callback or on dismiss.
        configurationViewModel.modusIpGetCommandsRunning.value = true
        // The !! throws if serverState is null.
        if(configurationViewModel.serverState!!.value == ConfigurationViewModel.TelnetState.CONNECTED) {
            configurationViewModel.checkModbusSupport()
        }

        modbusRunnable = Runnable {
            checkModbus(versionLess7_4_23, verionEqualGreater7_4_23,versionEqualGreater7_4_30,this@ConfigurationAdvanceSettingDialog,layoutModbusInfoBinding)
        }

        // The first checkModbus run waits 1500 ms; the same runnable is removed on dismiss.
        handler.postDelayed(modbusRunnable, 1500)

        configurationViewModel.modbusIdCallback.observe(viewLifecycleOwner){
            configurationViewModel.modusIpGetCommandsRunning.value = false
        }
        configurationViewModel.callbackGatewayIp.observe(viewLifecycleOwner) {
            layoutModbusInfoBinding.etModbusIp.setText(it)
        }
        configurationViewModel.callbackSubnetIp.observe(viewLifecycleOwner) {
            layoutModbusInfoBinding.etModbusSubnet.setText(it)
        }
        configurationViewModel.callbackEthernetIp.observe(viewLifecycleOwner) {
            layoutModbusInfoBinding.etModbusEthIp.setText(it)
        }
        configurationViewModel.callbackEthernetPort.observe(viewLifecycleOwner) {
            layoutModbusInfoBinding.etModbusEthPort.setText(it)
        }

        configurationViewModel.modusIpGetCommandsRunning.observe(viewLifecycleOwner) {
            if (it == true) {
                layoutModbusInfoBinding.progressBar.visibility = View.VISIBLE
            }else{
                layoutModbusInfoBinding.progressBar.visibility = View.GONE

            }
        }

        // Each flag observer asks for the other flag only while it is still unknown, so both get
        // queried once whichever reply arrives first.
        configurationViewModel.isModbusV2.observe(viewLifecycleOwner){
            if(configurationViewModel.isModbusTCP.value == null){
                TelnetHelper.getIsModbusTcp()
            }
        }

        configurationViewModel.isModbusTCP.observe(viewLifecycleOwner){
            if(configurationViewModel.isModbusV2.value == null){
                TelnetHelper.getIsModbusV2()
            }
        }

        configurationViewModel.modbus_baud.observe(viewLifecycleOwner) {
            layoutModbusInfoBinding.etModbusBaud.setSelection(0)
        }

        configurationViewModel.modbus_stop.observe(viewLifecycleOwner){
            // Only the "one" button is set from the value, so a false here does not check "two" by
            // itself.
            layoutModbusInfoBinding.rbMbStopOne.isChecked = it=="0"
        }

        configurationViewModel.modbus_parity.observe(viewLifecycleOwner){
            layoutModbusInfoBinding.rbMbParityNone.isChecked = it=="0"
        }


        // Baud rate spinner selection updates the view model
        layoutModbusInfoBinding.etModbusBaud.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                configurationViewModel.modbus_baud?.value = baudRateToCommandValue(layoutModbusInfoBinding.etModbusBaud.selectedItem.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Stop bits map one to "0" and two to "1"; any other id stores null.
        layoutModbusInfoBinding.rbModbusStop.setOnCheckedChangeListener { _, checkedId ->
            configurationViewModel.modbus_stop?.value = if (checkedId == layoutModbusInfoBinding.rbMbStopOne.id) "0" else if (checkedId == layoutModbusInfoBinding.rbMbStopTwo.id) "1" else null
        }

        // Parity maps none to "0", even to "1" and odd to "2"; other ids store null.
        layoutModbusInfoBinding.rbModbusParity.setOnCheckedChangeListener { _, checkedId ->
            configurationViewModel.modbus_parity?.value = when(checkedId){
                layoutModbusInfoBinding.rbMbParityNone.id->"0"
                layoutModbusInfoBinding.rbMbParityEven.id->"1"
                layoutModbusInfoBinding.rbMbParityOdd.id->"2"
                else -> null
            }
        }







        layoutModbusInfoBinding.btnSubmit.setOnClickListener {
            layoutModbusInfoBinding.btnSubmit.alpha = 0.5f
            layoutModbusInfoBinding.progressBar.visibility = View.VISIBLE
            configurationViewModel.settingModbusFlow.value = ""

            // The order matters: the IP form wins first, and ID plus v2 must be tested before ID
            // alone, which would also match that case.
            if (layoutModbusInfoBinding.linModbusInfo.visibility == View.VISIBLE) {
                // Detaching these stops late device replies from overwriting the IP fields the
                // user typed before they are submitted.
                configurationViewModel.callbackGatewayIp.removeObservers(viewLifecycleOwner)
                configurationViewModel.callbackSubnetIp.removeObservers(viewLifecycleOwner)
                configurationViewModel.callbackEthernetIp.removeObservers(viewLifecycleOwner)
                configurationViewModel.callbackEthernetPort.removeObservers(viewLifecycleOwner)
                submitModbusIp(layoutModbusInfoBinding)
            } else if (layoutModbusInfoBinding.llModbusId.visibility == View.VISIBLE && layoutModbusInfoBinding.linModbusv2Info.visibility == View.VISIBLE) {
                submitModbusAndID(layoutModbusInfoBinding)
            } else if (layoutModbusInfoBinding.llModbusId.visibility == View.VISIBLE) {
                submitModbusID(layoutModbusInfoBinding)
            }
        }

        layoutModbusInfoBinding.ivClose.setOnClickListener {
            mDialog.dismiss()
        }

        layoutModbusInfoBinding.model = configurationViewModel

        // Dismissing drops any pending check so checkModbus never runs on a closed dialog, and
        // clears the running flag so the progress state does not carry over to the next opening.
        mDialog.setOnDismissListener {

            // The guard avoids the exception a lateinit read throws before the runnable is
            // assigned.
            if (::modbusRunnable.isInitialized) {
                handler.removeCallbacks(modbusRunnable)
            }
            configurationViewModel.modusIpGetCommandsRunning.value = false
        }


        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val layoutParams = layoutModbusInfoBinding.root.layoutParams
        // The dialog takes 85% of the screen width, e.g. 1080 px gives 918 px.
        layoutParams.width = (displayMetrics.widthPixels * 0.85).toInt()
        layoutModbusInfoBinding.root.layoutParams = layoutParams

        mDialog.show()
    }
}
