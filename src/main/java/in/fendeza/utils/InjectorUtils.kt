/*
 * Builds the app's data layer from plain factory functions. provideRepository calls the other
 * providers and passes the database, executors and both API clients to
 * FendezaRepository.getInstance. provideInstantAppExecutors offers an alternative executor set
 * with one synchronous executor in all three slots.
 */
package `in`.fendeza.utils

import android.content.Context
import `in`.fendeza.AppExecutors
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.data.FendezaRepository
import `in`.fendeza.data.database.FendezaDatabase
import java.util.concurrent.Executor
import java.util.concurrent.Executors

fun provideRepository(context: Context): FendezaRepository {
    return FendezaRepository.getInstance(
        provideFendezaDatabase(context),
        provideAppExecutors(),
        provideFendezaApi(),
        provideFendezaAuthApi()
    )
}


fun provideFendezaDatabase(context: Context): FendezaDatabase {
    return FendezaDatabase.getInstance(context)
}

fun provideAppExecutors(): AppExecutors {
    // Arguments are positional: a single-thread executor, then a fixed pool of three threads, then
    // a main-thread executor.
    return AppExecutors.getInstance(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        AppExecutors.MainThreadExecutor()
    )
}

fun provideInstantAppExecutors(): AppExecutors {
    // Runs every task directly on the calling thread.
    val instantExecutor = Executor { runnable ->
        runnable.run()
    }
    // The same executor fills every slot, so work queued on any of them finishes before the
    // queuing call returns.
    return AppExecutors.getInstance(instantExecutor, instantExecutor, instantExecutor)
}

fun provideFendezaApi(): FendezaApi {
    return FendezaApi.getInstance()
}

fun provideFendezaAuthApi(): FendezaAuthApi {
    return FendezaAuthApi.getInstance()
}
