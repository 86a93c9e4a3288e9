/*
 * Wraps a lambda as an Observer that passes each changed value to it. Equality and hash code
 * follow the wrapped lambda, so two wrappers around the same lambda compare equal.
 */
package `in`.fendeza.ui.configuration

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ConfigurationWifiListObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.functionDelegate == other.functionDelegate
        } else false
    }

    override fun onChanged(t: Any?) {
        this.function(t)
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
