package `in`.fendeza.ui.configuration

import kotlin.jvm.internal.Lambda

/**
 * Forwards any non-null reading to onConfirm with the stored supported flag; null values are
 * dropped.
 */
internal class HumidityConfirmCallback(
    private val onConfirm: (Boolean, String) -> Unit,
    private val supported: Boolean,
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(value: String?) {
        value?.let { onConfirm(supported, it) }
    }
}
