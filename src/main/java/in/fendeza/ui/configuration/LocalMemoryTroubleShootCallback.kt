package `in`.fendeza.ui.configuration

/**
 * Stateless singleton, so one shared instance can serve every dialog.
 */
object LocalMemoryTroubleShootCallback : (Boolean) -> Unit {

    // The local memory check result is not shown in the dialog.
    override fun invoke(isSuccess: Boolean) {
    }
}
