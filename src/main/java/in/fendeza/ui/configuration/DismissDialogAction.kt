package `in`.fendeza.ui.configuration

import android.app.Dialog

/** Dismisses the pop-up dialog of the advance setting dialog or of the troubleshoot dialog. */
class DismissDialogAction private constructor(private val popup: () -> Dialog?) : () -> Unit {
    constructor(dialog: ConfigurationAdvanceSettingDialog) : this({ dialog.mDialog })
    constructor(dialog: MonitorTroubleshootDialog) : this({ dialog.mDialog })

    override fun invoke() = dismiss()

    fun dismiss() {
        // Does nothing when no dialog has been created yet.
        popup()?.dismiss()
    }
}
