/*
 * Adapts a lambda into a LiveData Observer that passes each changed value to it; wrappers around
 * the same lambda compare equal and hash alike.
 */
package `in`.fendeza.ui.configuration

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FunctionObserver) {
            function == other.function
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
