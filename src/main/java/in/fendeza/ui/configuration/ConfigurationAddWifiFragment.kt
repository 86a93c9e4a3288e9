/*
 * Lets the user enter a Wi-Fi network name and password, suggesting network names from the
 * configuration view model's scanned list in a dropdown under the name field. The next action,
 * from the layout or the keyboard's Done key on the password field, checks that the name is not
 * blank and then opens a confirmation dialog. Confirming passes the name and password to the view
 * model's addNewWifi and then steps back. The view model is scoped to the host activity, so it
 * must be fetched in onViewCreated before any navigation method runs. When location access is not
 * granted, a custom explanation popup appears first, and the system permission request follows
 * only if the user accepts it.
 */
package `in`.fendeza.ui.configuration

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.databinding.ConfirmWifiDialogBinding
import `in`.fendeza.databinding.FragmentConfigurationAddWifiBinding
import `in`.fendeza.utils.isLocationPermitted
import `in`.fendeza.utils.provideRepository
import `in`.fendeza.utils.showCustomPermissionPopup

class ConfigurationAddWifiFragment : Fragment(), ConfigurationNavigator,
    TextView.OnEditorActionListener {
    companion object {
        val TAG = ConfigurationAddWifiFragment::class.java.simpleName
    }

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with any other fragment of the
     * same activity that asks for ConfigurationViewModel.
     */
    private lateinit var configurationViewModel: ConfigurationViewModel
    private lateinit var binding: FragmentConfigurationAddWifiBinding
    /**
     * Starts empty and stays null if the fragment has no context in onViewCreated; the
     * scannedWifiNames observer then skips its update.
     */
    private var adapter: ArrayAdapter<String>? = null

    override fun close() {
        configurationViewModel.close()
    }

    /**
     * Only the name is validated, so an empty password still reaches the confirmation dialog.
     */
    override fun next() {
        if (validateForm()) {
            showConfirmDialog()
        }
    }

    override fun back() {
        configurationViewModel.back()
    }

    /**
     * Does nothing if the fragment is detached; the dialog ignores the back key and outside taps,
     * so it closes only through its two buttons.
     */
    private fun showConfirmDialog() {
        val context = context ?: return
        val dialog = Dialog(context)
        val inflater = LayoutInflater.from(context)
        val binding: ConfirmWifiDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.confirm_wifi_dialog, null, false)

        // The qualified this is needed because the local dialog binding shadows the field. Both
        // values are read once here, so edits made while the dialog is open are not what gets
        // saved.
        val wifiName = this@ConfigurationAddWifiFragment.binding.etWifiname.text.toString()
        val wifiPass = this@ConfigurationAddWifiFragment.binding.etWifipass.text.toString()

        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        binding.tvWifiname.text = context.getString(R.string.confirm_wifi_name, wifiName)
        binding.tvWifipass.text = context.getString(R.string.confirm_wifi_pass, wifiPass)

        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        // The network is saved before the dialog is dismissed and back navigation runs.
        binding.btnConfirm.setOnClickListener {
            configurationViewModel.addNewWifi(wifiName, wifiPass)
            dialog.dismiss()
            back()
        }

        dialog.show()
    }

    private fun validateForm(): Boolean {
        // Whitespace-only input such as "   " counts as blank and fails, and null text also fails
        // through the == true check.
        val valid = binding.etWifiname.text?.isNotBlank() == true

        if (!valid) {
            binding.etWifiname.error = getString(R.string.error_ssid)
        }

        return valid
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_configuration_add_wifi,
            container,
            false
        )
        // Gives the layout's bound expressions this fragment as its ConfigurationNavigator.
        binding.setNavigator(this)
        return binding.root
    }

    private fun checkForLocationAccessPermission() {
        // The system request with both location permissions is made only when the user agrees in
        // the custom popup.
        if (!isLocationPermitted(requireActivity())) {
            showCustomPermissionPopup(requireActivity(),
                getString(R.string.location_permission_title),
                getString(R.string.location_permission_desc)
            ) { permissionGiven ->
                if (permissionGiven) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        999
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configurationViewModel = ViewModelProvider(
            requireActivity(),
            ConfigurationViewModelFactory(
                provideRepository(requireActivity().applicationContext)
            )
        ).get(ConfigurationViewModel::class.java)

        context?.let {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, mutableListOf<String>())
            binding.etWifiname.setAdapter(adapter)
        }

        // Show the scanned network suggestions as soon as the field is touched
        binding.etWifiname.setOnTouchListener { _, _ ->
            binding.etWifiname.showDropDown()
            // Returning false leaves the touch unconsumed, so the field still takes focus and
            // places the cursor after the dropdown opens.
            false
        }

        binding.etWifipass.setOnEditorActionListener(this)

        // Runs for each emission while the view exists. It replaces all suggestions, treats a null
        // list as empty, then filters again against the typed text so only matching names stay
        // visible.
        configurationViewModel.scannedWifiNames.observe(viewLifecycleOwner) {
            adapter?.let { adapter->
                adapter.clear()
                adapter.addAll(it ?: mutableListOf())
                adapter.notifyDataSetChanged()
                adapter.filter.filter(binding.etWifiname.text,null)
            }
        }

        // deviceName is read once here, so later changes to it do not update the instruction text;
        // fromHtml renders the markup in the formatted string.
        binding.tvInstruction.text = Html.fromHtml(
            getString(
                R.string.config_wifi,
                configurationViewModel.deviceName.value
            )
        )

        checkForLocationAccessPermission()
    }

    /**
     * Done on the password keyboard follows the same path as the next button and consumes the
     * event; any other action returns false and gets default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            next()
            return true
        }

        return false
    }
}
