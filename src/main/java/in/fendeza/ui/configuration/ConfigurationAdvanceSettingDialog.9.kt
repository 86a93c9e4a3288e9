package `in`.fendeza.ui.configuration

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import `in`.fendeza.R
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.LayoutApnSettingBinding

class ConfigurationAdvanceSettingDialog : DialogFragment(), ConfigurationNavigator,
    ConfigurationAdvanceSettingAdapter.AdapterInterface {

    private lateinit var configurationViewModel: ConfigurationViewModel

    lateinit var mDialog: Dialog

    lateinit var apnRunnable: Runnable

    private var transferDialog: TransferDialogFragment? = null

    private fun showAPNSettingDialog() {
        TelnetHelper.getIsAPN()
        if (context != null) {
            mDialog = Dialog(requireContext())
            val inflater = LayoutInflater.from(context)
            val apnSettingsBinding: LayoutApnSettingBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_apn_setting,
                null,
                false
            )


            // Transparent window background with a 50 px inset on every side.
            val insetDrawable = InsetDrawable(
                ColorDrawable(Color.TRANSPARENT), 50
            )
            if (mDialog.window != null) {
                mDialog.window!!.setBackgroundDrawable(insetDrawable)
            }

            mDialog.setContentView(apnSettingsBinding.root)

            apnRunnable = Runnable {
                apnSettingsBinding.progressBar.visibility = View.GONE
                apnSettingsBinding.edtApnValue.setText(configurationViewModel.mApnValue.value ?: "")
            }

            // Fallback: if no APN value arrives within 1500 ms, hide the progress bar and show
            // whatever mApnValue holds, or an empty field.
            getHandler().postDelayed(apnRunnable, 1500)

            configurationViewModel.mIsAPN.observe(viewLifecycleOwner) { isApn ->
                apnSettingsBinding.edtApnValue.isEnabled = isApn
            }

            configurationViewModel.mApnValue.observe(viewLifecycleOwner) { apnValue ->
                apnSettingsBinding.progressBar.visibility = View.GONE
                apnSettingsBinding.edtApnValue.setText(apnValue)
            }

            apnSettingsBinding.let {
                it.btnSubmit.setOnClickListener { view ->
                    when {
                        it.edtApnValue.text.isEmpty() -> {
                            TelnetHelper.setAPN('\u0000')
                        }

                        // Over 39 characters shows an error and sends nothing.
                        it.edtApnValue.text.length > 39 -> {
                            it.edtApnValue.error = "Max 39 chars."
                        }

                        else -> {
                            TelnetHelper.setAPN(it.edtApnValue.text.toString())
                        }
                    }
                }


                apnSettingsBinding.ivClose.setOnClickListener {
                    mDialog.dismiss()
                }

                mDialog.setOnDismissListener { dialog ->

                    if (this::apnRunnable.isInitialized) {
                        // Drops the pending fallback so it cannot write to this dialog's views
                        // after dismissal.
                        getHandler().removeCallbacks(apnRunnable)
                    }
                }
            }

            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Non-null only because setContentView above has already attached the root, which
            // gives it layout params.
            val layoutParams = apnSettingsBinding.root.layoutParams
            // Uses 85% of the screen width, e.g. 1080 px gives 918 px.
            layoutParams.width = (displayMetrics.widthPixels * 0.85).toInt()

            apnSettingsBinding.root.layoutParams = layoutParams

            mDialog.show()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The APN dialog is separate from this fragment's own dialog, so it is closed here as
        // well.
        if (this::mDialog.isInitialized && mDialog.isShowing) {
            mDialog.dismiss()
        }


        if (transferDialog != null && transferDialog!!.isVisible) {
            transferDialog!!.dismiss()
        }
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        try {
            if (transferDialog != null) {
                transferDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun next() {}
}
