package `in`.fendeza.data.database

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider

/** Runs LiveData and Room work on the calling thread, so a test reads results at once. */
fun runArchTasksInline() {
    ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        override fun isMainThread() = true
    })
}

fun resetArchTasks() = ArchTaskExecutor.getInstance().setDelegate(null)

/** The app's database class in memory, with its queries run inline. */
fun inMemoryDatabase(): FendezaDatabase =
    Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), FendezaDatabase::class.java)
        .setQueryExecutor { it.run() }
        .setTransactionExecutor { it.run() }
        .allowMainThreadQueries()
        .build()

/** The latest value the LiveData emits once observed. */
fun <T> LiveData<T>.current(): T? {
    var value: T? = null
    val observer = Observer<T> { value = it }
    observeForever(observer)
    removeObserver(observer)
    return value
}
