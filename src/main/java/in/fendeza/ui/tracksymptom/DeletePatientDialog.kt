/*
 * Asks the user to confirm deleting a patient. The caller supplies whether health data exists, the
 * patient's name and a listener. When data exists, the message warns that deletion is permanent
 * and an extra email-then-delete action is shown. Each action reports to the listener and then
 * dismisses the dialog, while cancel only dismisses.
 */
package `in`.fendeza.ui.tracksymptom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import `in`.fendeza.R

class DeletePatientDialog(
    context: Context,
    private val isDataAvailable: Boolean,
    private val patientName: String,
    private val deletePatientListener: DeletePatientListener
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must run before setContentView below, or Android throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // A transparent background inset by 4 pixels on each side.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 4)
        window?.setBackgroundDrawable(inset)

        setContentView(R.layout.dialog_delete_patient)

        val tvShareData = findViewById<TextView>(R.id.tv_email_then_delete)
        val tvDelete = findViewById<TextView>(R.id.tv_delete)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvMsg = findViewById<TextView>(R.id.tv_msg)
        if (isDataAvailable) {
            tvShareData.visibility = View.VISIBLE
            tvMsg.text =
                "Are you sure you want to delete the user named \"${patientName}\". All health symptom data for this user will be deleted and will not be recoverable.\nYou can also share the data to yourself via email before deleting."
        } else {
            tvShareData.visibility = View.GONE
            tvMsg.text = "Are you sure you want to delete the user named \"${patientName}\"?"
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvDelete.setOnClickListener {
            // The dialog deletes nothing itself; the listener does the work before the dialog
            // closes.
            deletePatientListener.onDeleteClick()
            dismiss()
        }
        tvShareData.setOnClickListener {
            deletePatientListener.onEmailThenDeleteClick()
            dismiss()
        }
    }

    /**
     * Implemented by the caller; each confirmed click invokes one of these methods.
     */
    interface DeletePatientListener {
        fun onDeleteClick()
        fun onEmailThenDeleteClick()
    }
}
