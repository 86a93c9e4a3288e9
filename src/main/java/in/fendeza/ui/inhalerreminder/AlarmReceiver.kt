/*
 * Turns an inhaler reminder alarm broadcast into deferred background work. It copies the nine
 * string extras set by AlarmUtil.setAlarm into WorkManager input data, using the same names with
 * an extra_ prefix. It then enqueues a one-time AlarmNotifyWorker run about ten seconds later. A
 * null context makes the broadcast do nothing.
 */
package `in`.fendeza.ui.inhalerreminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import `in`.fendeza.job.workerTask.AlarmNotifyWorker

import java.util.concurrent.TimeUnit

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            // A null intent or a missing extra gives an empty string, so the work data always
            // carries every key.
            var medicineid: String = intent?.getStringExtra("medicineid") ?: ""
            var medicineName: String = intent?.getStringExtra("medicineName") ?: ""
            var noOfPuff: String = intent?.getStringExtra("noOfPuff") ?: ""
            var doseCount: String = intent?.getStringExtra("doseCount") ?: ""
            var reminderId: String = intent?.getStringExtra("reminderId") ?: ""
            var patientid: String = intent?.getStringExtra("patientid") ?: ""
            var patientName: String = intent?.getStringExtra("patientName") ?: ""
            var time: String = intent?.getStringExtra("time") ?: ""
            var timeInLong: String = intent?.getStringExtra("time_long") ?: ""


            // The unique work name set below uses reminderId and doseCount but not medicineid,
            // unlike the alarm request code in AlarmUtil.
            val workManager = WorkManager.getInstance(it)

            // time_long holds the alarm's trigger time in epoch milliseconds as a decimal string,
            // as AlarmUtil.setAlarm wrote it.
            val workRequest = OneTimeWorkRequest.Builder(AlarmNotifyWorker::class.java)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .addTag(AlarmNotifyWorker.TAG)
                .setInputData(workDataOf(
                    "extra_medicineid" to medicineid,
                    "extra_medicineName" to medicineName,
                    "extra_noOfPuff" to noOfPuff,
                    "extra_doseCount" to doseCount,
                    "extra_reminderId" to reminderId,
                    "extra_patientid" to patientid,
                    "extra_patientName" to patientName,
                    "extra_time" to time,
                    "extra_time_long" to timeInLong,
                )).build()
            // One pending run per dose: a repeat of the same alarm replaces it, other alarms keep
            // theirs.
            workManager.enqueueUniqueWork("${AlarmNotifyWorker.TAG}/$reminderId/$doseCount", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
}
