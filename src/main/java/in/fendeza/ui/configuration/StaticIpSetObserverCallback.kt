/*
 * Dismisses the troubleshoot dialog's mDialog and then runs onComplete, in that order, on each
 * call.
 */
package `in`.fendeza.ui.configuration

internal class StaticIpSetObserverCallback(
    private val dialog: MonitorTroubleshootDialog,
    private val onComplete: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        dialog.mDialog.dismiss()
        onComplete()
    }
}
