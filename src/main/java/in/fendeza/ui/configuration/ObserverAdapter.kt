package `in`.fendeza.ui.configuration

import androidx.lifecycle.Observer

/** Adapts a function to [Observer]<T?>. */
private class ObserverAdapter<T>(val function: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(t: T?) {
        function(t)
    }

    // Adapters wrapping the same function are equal.
    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter<*> && function == other.function

    /**
     * The hash comes from the wrapped function, so it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
