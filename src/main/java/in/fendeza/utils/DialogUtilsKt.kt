/*
 * Shows a full-width, title-less dialog that explains a permission using the given name and
 * detail, and reports the user's choice through onResult. Each button dismisses the dialog before
 * calling back, with true for allow and false for deny. No cancel listener is set, so closing the
 * dialog any other way never calls onResult.
 */
@file:JvmName("DialogUtilsKt")

package `in`.fendeza.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import `in`.fendeza.R
import `in`.fendeza.ui.common.CustomizableButton

fun showCustomPermissionPopup(
    context: Context,
    name: String,
    detail: String,
    onResult: (Boolean) -> Unit
) {
    val dialog = Dialog(context, R.style.WideDialog)
    // Window features must be requested before setContentView, or the window throws.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT)
    // A transparent background inset by 8 pixels on each side keeps the full-width dialog off the
    // screen edges.
    val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 8)
    dialog.window?.setBackgroundDrawable(inset)
    dialog.setContentView(
        LayoutInflater
            .from(context)
            .inflate(R.layout.dailog_custom_permission_detail, null, false)
    )
    // The !! operator throws if the inflated layout lacks these ids.
    dialog.findViewById<TextView>(R.id.tvPermission)!!.text = name
    dialog.findViewById<TextView>(R.id.tvPermissionDetail)!!.text = detail
    val allow = dialog.findViewById<CustomizableButton>(R.id.cbtnAllow)!!
    val deny = dialog.findViewById<CustomizableButton>(R.id.cbtnDeny)!!
    allow.setOnClickListener {
        dialog.dismiss()
        onResult(true)
    }
    deny.setOnClickListener {
        dialog.dismiss()
        onResult(false)
    }
    dialog.show()
}
