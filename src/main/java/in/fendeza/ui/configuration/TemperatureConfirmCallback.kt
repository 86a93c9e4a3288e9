package `in`.fendeza.ui.configuration

import kotlin.jvm.internal.Lambda

/**
 * Passes a reading to onConfirm with the supported flag, ignoring both null and empty strings.
 */
internal class TemperatureConfirmCallback(
    private val onConfirm: (Boolean, String) -> Unit,
    private val supported: Boolean,
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(value: String?) {
        value?.let { if (it.isNotEmpty()) onConfirm(supported, it) }
    }
}
