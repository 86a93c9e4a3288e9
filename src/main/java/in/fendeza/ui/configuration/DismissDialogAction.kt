package `in`.fendeza.ui.configuration

/** Dismisses the advance setting dialog. */
private class DismissDialogAction(
    private val dialog: ConfigurationAdvanceSettingDialog
) : () -> Unit {
    override fun invoke() = dismiss()

    fun dismiss() {
        // Dismiss is skipped while mDialog is null.
        dialog.mDialog?.dismiss()
    }
}
