/*
 * Reschedules a single inhaler dose's alarm and shows that dose's reminder notification when the
 * scheduled time is close to now. doWork calls UploadTask, which reads nine string inputs and
 * stops quietly if any is missing. It then compares the dose key with the reminder list saved in
 * preferences. If the key is allowed, it sets the alarm through AlarmUtil when scheduling is
 * permitted, or on Android 12+ posts a notification that leads to the exact-alarm setting. Last,
 * it posts the reminder if the time is within half an hour.
 */
package `in`.fendeza.job.workerTask

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import `in`.fendeza.api.model.ReminderAllListModel
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.inhalerreminder.AlarmUtil
import `in`.fendeza.utils.sendNotificationExactAlarmPermission
import `in`.fendeza.utils.sendNotificationInhalerReminderNew

import java.util.Calendar

import timber.log.Timber

class AlarmNotifyWorker(val ctx: Context, val params: WorkerParameters) : Worker(ctx, params) {

    companion object {
        /**
         * Keys of the input Data; every value, including the dose count and the epoch time, is
         * read back as a string.
         */
        val TAG = AlarmNotifyWorker::class.java.simpleName
        const val EXTRA_DOSE_COUNT = "extra_doseCount"
        const val EXTRA_MEDICINE_ID = "extra_medicineid"
        const val EXTRA_MEDICINE_NAME = "extra_medicineName"
        const val EXTRA_NO_OF_PUFF = "extra_noOfPuff"
        const val EXTRA_REMINDER_ID = "extra_reminderId"
        const val EXTRA_PATIENT_ID = "extra_patientid"
        const val EXTRA_PATIENT_NAME = "extra_patientName"
        const val EXTRA_TIME = "extra_time"
        const val EXTRA_TIME_LONG = "extra_time_long"
    }

    /**
     * Success is returned even when UploadTask returns early or catches an exception, so
     * WorkManager never retries this work.
     */
    override fun doWork(): Result {
        UploadTask()
        // Indicate whether the task finished successfully with the Result
        return Result.success()
    }

    fun UploadTask() {
        // A missing key ends the work before any alarm or notification, so the producer must
        // supply all nine, with the time stored as a string.
        val medicationId = params.inputData.getString(EXTRA_MEDICINE_ID)
            ?: return
        val medicineName = params.inputData.getString(EXTRA_MEDICINE_NAME)
            ?: return
        val noOfPuff = params.inputData.getString(EXTRA_NO_OF_PUFF)
            ?: return
        val doseCount = params.inputData.getString(EXTRA_DOSE_COUNT)
            ?: return
        val reminderId = params.inputData.getString(EXTRA_REMINDER_ID)
            ?: return
        val patientId = params.inputData.getString(EXTRA_PATIENT_ID)
            ?: return
        val patientName = params.inputData.getString(EXTRA_PATIENT_NAME)
            ?: return
        val time = params.inputData.getString(EXTRA_TIME)
            ?: return
        val timeLong = params.inputData.getString(EXTRA_TIME_LONG)
            ?: return

        try {
            val title = "$patientName - Its time for your medication!"
            var message =
                "Please take $noOfPuff puffs of your $medicineName inhaler - ${
                    countString(
                        doseCount
                    )
                } dose for the day!"

            //Set alarm start
            val model = PreferencesManager.getObject(
                "pref_reminder_data",
                ReminderAllListModel::class.java
            )
            // Holds one key per saved time slot: medicine id, reminder id and 1-based slot index
            // joined as text, e.g. medicine 12, reminder 5 with two times gives "1251" and "1252".
            val appList: ArrayList<String> = arrayListOf()
            // With no saved preference or no data, the list stays empty.
            model?.data?.forEach {
                it.reminders.forEach { reminders ->
                    val size = reminders.reminderTimeList?.size ?: 0
                    for (i in 0 until size) {
                        // The leading "" makes this string concatenation, so a null medicine id
                        // becomes the text "null".
                        appList.add("" + reminders.medicine?.id + reminders.reminderId + (i + 1))
                    }
                }
            }


            //Set alarm
            val id = medicationId+reminderId + doseCount
            //Check if reminder is activated on app
            if (appList.isNotEmpty() && !appList.contains(id)) {
                // Only a non-empty saved list lacking this dose's key stops the work; an empty
                // list lets the alarm and notification go ahead.
                return
            }

            if (AlarmUtil.init().isPermissionGranted(ctx)) {
                // doseCount.toInt() throws for non-numeric text; the catch below then also skips
                // the notification.
                AlarmUtil.init()
                    .setAlarm(
                        context = ctx, medicineid = medicationId,
                        medicineName = medicineName
                        , noOfPuff = noOfPuff, doseCount = doseCount.toInt(),
                        reminderId = reminderId
                        , patientid = patientId, patientName = patientName
                        , time = time
                    )
            } else {
                val alarmManager = ContextCompat.getSystemService(
                    ctx,
                    AlarmManager::class.java
                ) as AlarmManager
                // canScheduleExactAlarms exists only from API 31, so the version test must come
                // first; below Android 12 neither branch runs and no alarm is set here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
                    AlarmUtil.init().setAlarm(
                        ctx,
                        medicationId,
                        medicineName,
                        noOfPuff,
                        doseCount.toInt(),
                        reminderId,
                        patientId,
                        patientName,
                        time
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // A worker may not start the settings screen; a notification leads there.
                    sendNotificationExactAlarmPermission(ctx)
                }
            }
            //Set alarm end


            //Send current notification
            val scheduledTime = timeLong.toLongOrNull()
            scheduledTime?.let {
                // Milliseconds from the scheduled time to now; positive when the dose is late.
                val diff = Calendar.getInstance().timeInMillis - scheduledTime
                // The window is ±1,800,000 ms: scheduled 10:00 and run at 10:20 gives 1,200,000
                // and notifies, while a run at 10:45 gives 2,700,000 and skips.
                if (diff <= 30 * 60 * 1000 && diff >= (-30 * 60 * 1000)) {
                    // Get NotificationManager
                    val notificationManager =
                        ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // Post notification
                    sendNotificationInhalerReminderNew(
                        ctx,
                        title,
                        message,
                        reminderId,
                        // one notification per dose, keyed as the dose's alarm is
                        "$medicationId/$reminderId/$doseCount".hashCode(),
                        scheduledTime
                    )
                }
            }
            //Send current notification end
        } catch (e: Exception) {
            // The exception is only logged, and doWork still reports success.
            Timber.d(e, "AlarmNotifyWorker interrupted")
        }
    }

    /**
     * "1" to "4" map to ordinal words; any other value, such as "5", falls back to "first".
     */
    private fun countString(doseCount: String): String {
        return when (doseCount) {
            "1" -> {
                "first"
            }
            "2" -> {
                "second"
            }
            "3" -> {
                "third"
            }
            "4" -> {
                "fourth"
            }
            else -> {
                "first"
            }
        }
    }
}
