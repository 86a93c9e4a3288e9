package `in`.fendeza.ui.configuration

import kotlin.jvm.internal.Lambda

object LocalMemoryTroubleShootCallback : Lambda<Unit>(1), Function1<Int, Unit> {
    /**
     * Accepts any value and does nothing, acting as a no-op listener.
     */
    override fun invoke(value: Int) {}
}
