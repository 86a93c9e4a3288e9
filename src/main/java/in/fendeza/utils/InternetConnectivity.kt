/*
 * Publishes whether the internet can be reached as a LiveData Boolean. While the LiveData has
 * active observers, it listens for Wi-Fi and connectivity broadcasts. Each broadcast first posts
 * whether a network is available. If one is, and no probe is already running, a socket probe runs
 * on a background thread and its result is posted. A successful probe also runs
 * TransferMemoryDataUtils and replaces any queued TransferDataWorker with a new
 * network-constrained job. init must receive the Application before the first observer attaches,
 * because registering the receiver uses it.
 */
package `in`.fendeza.utils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import `in`.fendeza.job.workerTask.TransferDataWorker
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

object InternetConnectivity : LiveData<Boolean>() {

    private lateinit var application: Application

    /**
     * Holds the latest probe. A new probe is submitted only when this is null, done or cancelled,
     * so broadcast bursts do not queue duplicate probes.
     */
    private var internetCheck: Future<*>? = null

    private val checkExecutor = Executors.newSingleThreadExecutor()

    fun init(application: Application) {
        InternetConnectivity.application = application
    }

    /**
     * LiveData calls this when the first active observer appears. The receiver stays registered
     * until onInactive, which LiveData calls when the last active observer leaves.
     */
    override fun onActive() {
        registerBroadCastReceiver()
    }

    override fun onInactive() {
        unRegisterBroadCastReceiver()
    }

    private fun registerBroadCastReceiver() {
        val filter = IntentFilter()
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

        application.registerReceiver(receiver, filter)
    }

    private fun unRegisterBroadCastReceiver() {
        application.unregisterReceiver(receiver)
    }

    // Checks real reachability by opening a TCP connection to a public DNS server; runs and tests
    // here point it at this machine through "fendeza.probe.host" and "fendeza.probe.port" (system
    // properties).
    private fun checkConnectionTask(): Boolean {
        val timeoutMs = TimeUnit.SECONDS.toMillis(5).toInt()
        // Returns false without opening a socket when no network is available. Any connect
        // failure, including the five-second timeout, also gives false.
        return if (isNetworkAvailable(application)) {
            try {
                val socket = Socket()
                val socketAddress = InetSocketAddress(
                    System.getProperty("fendeza.probe.host") ?: "8.8.8.8",
                    Integer.getInteger("fendeza.probe.port", 53)
                )

                socket.connect(socketAddress, timeoutMs)
                socket.close()

                true
            } catch (e: Exception) {
                false
            }
        } else false
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isConnected = isNetworkAvailable(context)
            postValue(isConnected)
            if (!isConnected)
                return

            if (internetCheck != null) {
                val isFinished = internetCheck?.isDone ?: false
                val isCancelled = internetCheck?.isCancelled ?: false

                if (!isFinished && !isCancelled)
                    return
            }

            internetCheck = checkExecutor.submit {
                val internetConnected = checkConnectionTask()
                // The probe result can overwrite the true posted in onReceive, for example false
                // when a network exists but cannot reach the probe host.
                postValue(internetConnected)
                if (internetConnected) {
                    val transferMemoryDataUtils = TransferMemoryDataUtils(context, "Net")
                    transferMemoryDataUtils.doWork()

                    val workManager = WorkManager.getInstance(context)
                    // Cancelling by tag and then enqueuing unique work with REPLACE keeps repeated
                    // reconnects from stacking transfer jobs.
                    workManager.cancelAllWorkByTag(TransferDataWorker.TAG)
                    val oneTimeWorkRequest = OneTimeWorkRequest.Builder(TransferDataWorker::class.java)
                        .addTag(TransferDataWorker.TAG)
                    val constraints =
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                    oneTimeWorkRequest.setConstraints(constraints)
                    workManager.enqueueUniqueWork(
                        TransferDataWorker.TAG,
                        ExistingWorkPolicy.REPLACE,
                        oneTimeWorkRequest.build()
                    )
                }
            }
        }
    }
}
