package `in`.fendeza.ui.configuration

import kotlinx.coroutines.delay

class DelayedTroubleShootTask(private val task: () -> Unit) {

    /** this function waits one second, then calls task {() -> Unit} */
    suspend fun run() {
        // Cancellable wait: cancelling the coroutine here means task never runs.
        delay(1000)
        task()
    }
}
