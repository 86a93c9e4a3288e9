package `in`.fendeza.ui.manage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a plain callback on the main dispatcher, suspending the caller until it finishes.
 */
internal suspend fun mainThreadBody(task: () -> Unit) {
    withContext(Dispatchers.Main) {
        task.invoke()
    }
}
