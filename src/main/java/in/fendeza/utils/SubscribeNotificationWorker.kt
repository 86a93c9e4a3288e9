/*
 * A WorkManager worker that subscribes or unsubscribes Firebase Cloud Messaging topics, one topic
 * per device id. doWork takes the ids from the LIST input or, when that is absent, from
 * DeviceManager2's monitor list, then picks the action from the TYPE input. The topic calls run in
 * a coroutine launched on the IO dispatcher and are not awaited, so doWork reports success before
 * they finish and their outcome only reaches the log.
 */
package `in`.fendeza.utils

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.messaging.FirebaseMessaging

import `in`.fendeza.app.DeviceManager2

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class SubscribeNotificationWorker(val ctx: Context, val params: WorkerParameters)
    : Worker(ctx, params)
{
    companion object {
        val TAG = "SubscribeNotificationWorker"

        val EXTRA_TAG = "TYPE"

        val EXTRA_LIST = "LIST"
    }

    override fun doWork(): Result {
        val type = params.inputData.getString(EXTRA_TAG)

        val list = DeviceManager2.getInstance().monitorIdList

        // A LIST input wins over the device list even when it is empty. An empty string splits
        // into one empty id, which the loops skip.
        val joinedIds = params.inputData.getString(EXTRA_LIST) ?: list.joinToString(separator = ",")

        // With no TYPE input nothing is done but the work still succeeds. 'UNSUBSCRIBE'
        // unsubscribes, and any other value subscribes.
        type?.let {
            return when (type) {
                "UNSUBSCRIBE" -> {
                    unsubscribeToAll(joinedIds.split(","))
                    Result.success()
                }
                else -> {
                    subscribeToAll(joinedIds.split(","))
                    Result.success()
                }
            }
        } ?: return Result.success()
    }

    private fun subscribeToAll(list: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            for (element in list) {
                if (element.isNotEmpty()) {
                    Timber.d("Subscribing device - %s - %s", element, Date())
                    FirebaseMessaging.getInstance().subscribeToTopic(FirebaseMessagingUtils.buildTopic(element)).addOnCompleteListener {
                        Timber.d("${if (it.isSuccessful) {"Success"} else { "Fail " }}Subscribing to monitor alerts for device - %s", element)
                    }
                }
            }
        }
    }

    private fun unsubscribeToAll(list: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            for (element in list) {
                if (element.isNotEmpty()) {
                    Timber.d("Unsubscribing device - %s - %s", element, Date())
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(FirebaseMessagingUtils.buildTopic(element)).addOnCompleteListener {
                        Timber.d("${if (it.isSuccessful) {"Success "} else { "Fail " }}Unsubscribing to monitor alerts for device - %s", element)
                    }
                }
            }
        }
    }


}
