package `in`.fendeza.ui.configuration

class DismissDialogAction(private val dialog: MonitorTroubleshootDialog): () -> Unit {
    override fun invoke() {
        // Does nothing when no dialog has been created yet.
        if (dialog.mDialog != null) {
            dialog.mDialog!!.dismiss()
        }
    }
}
