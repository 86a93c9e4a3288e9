/*
 * Schedules and cancels AlarmManager broadcasts to AlarmReceiver, one per active reminder time of
 * each medication reminder. createAlarmList and deleteAlarmList walk the reminder list the same
 * way and hand each active dose to setAlarm or deleteAlarm. Both build an intent with the same
 * action and a request code hashed from medicine id, reminder id and dose number. That shared
 * request code is what lets cancel find an alarm set earlier. alarmTime turns an HH:mm string into
 * its next occurrence, which setAlarm uses as the first trigger time and also passes on as an
 * extra.
 */
package `in`.fendeza.ui.inhalerreminder

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import `in`.fendeza.api.model.MedicationReminderListResponse
import `in`.fendeza.api.model.MedicineData

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AlarmUtil {

    companion object {
        private var instance: AlarmUtil? = null

        /**
         * Returns one shared instance, creating it on the first call.
         */
        fun init() : AlarmUtil {
            if (instance == null) {
                instance = AlarmUtil()
            }
            return instance!!
        }
    }

    /**
     * Exact alarms need no runtime permission before Android 12, so older versions report true.
     */
    fun isPermissionGranted(context: Context) : Boolean {
        return if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
            true
        }else ContextCompat.checkSelfPermission(context, Manifest.permission.SCHEDULE_EXACT_ALARM) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Dose numbers are innerIndex + 1 counted over every time entry, inactive ones too. With times
     * A, B and C where B is inactive, A and C are set as doses 1 and 3. A null list or time list
     * sets nothing. A null medicine, id, name, puff count or reminder time on an active entry
     * throws NullPointerException.
     */
    fun createAlarmList(context: Context, data: ArrayList<MedicationReminderListResponse.MedicationReminderData>?, patientId: String, patientName: String) {
        data?.forEachIndexed { index, medicationReminderData ->
            medicationReminderData?.reminderTimeList?.forEachIndexed { innerIndex, data ->
                if(data?.isActive == true){
                    setAlarm(context,
                        medicationReminderData?.medicine?.id!!.toString(),
                        medicationReminderData?.medicine?.name!!,
                        medicationReminderData?.noOfPuff?.toString()!!,
                        (innerIndex + 1),
                        medicationReminderData?.reminderId.toString(),
                        patientId,
                        patientName,
                        data?.reminderTime?.toString()!!)
                }
            }
        }
    }

    fun setAlarm(
        context: Context,
        medicineid: String,
        medicineName: String,
        noOfPuff: String,
        doseCount: Int,
        reminderId: String,
        patientid: String,
        patientName: String,
        time: String
    ) {
        val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
        val date = alarmTime(time)
        val alarmIntent = Intent(context, AlarmReceiver::class.java).apply {
            action = "InhalerReminder"
            putExtra("medicineid", medicineid.toString())
            putExtra("medicineName", medicineName.toString())
            putExtra("noOfPuff", noOfPuff.toString())
            putExtra("doseCount", doseCount.toString())
            putExtra("reminderId", reminderId.toString())
            putExtra("patientid", patientid.toString())
            putExtra("patientName", patientName.toString())
            putExtra("time", time.toString())
            // With FLAG_UPDATE_CURRENT below, setting the same dose again reuses the matching
            // PendingIntent and overwrites these extras, so the alarm carries the latest values.
            putExtra("time_long", date.time.toString())
        }

        // Request code is built from medicine, reminder and dose so each dose gets its own alarm
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            "$medicineid/$reminderId/$doseCount".hashCode(),
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // canScheduleExactAlarms is only checked on Android 12 and above. There, if it allows, a
        // single exact wake-up alarm is set; every other case gets an inexact alarm repeating
        // daily from the same start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, date.time, pendingIntent)
        } else {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, date.time, AlarmManager.INTERVAL_DAY, pendingIntent)
        }
    }

    /**
     * Walks the list exactly as createAlarmList does, so each active entry yields the same dose
     * number and request code it was scheduled with.
     */
    fun deleteAlarmList(context: Context, data: ArrayList<MedicationReminderListResponse.MedicationReminderData>?, patientId: String, patientName: String) {
        data?.forEachIndexed { index, medicationReminderData ->
            medicationReminderData?.reminderTimeList?.forEachIndexed { innerIndex, data ->
                if(data?.isActive == true){
                    deleteAlarm(context,
                        medicationReminderData?.medicine?.id!!.toString(),
                        medicationReminderData?.medicine?.name!!,
                        medicationReminderData?.noOfPuff?.toString()!!,
                        (innerIndex + 1),
                        medicationReminderData?.reminderId.toString(),
                        patientId,
                        patientName,
                        data?.reminderTime?.toString()!!)
                }
            }
        }
    }

    fun deleteAlarm(
        context: Context,
        medicineid: String,
        medicineName: String,
        noOfPuff: String,
        doseCount: Int,
        reminderId: String,
        patientid: String,
        patientName: String,
        time: String
    ) {
        val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager

        val alarmIntent = Intent(context, AlarmReceiver::class.java).apply {
            action = "InhalerReminder"
            putExtra("medicineid", medicineid.toString())
            putExtra("medicineName", medicineName.toString())
            putExtra("noOfPuff", noOfPuff.toString())
            putExtra("doseCount", doseCount.toString())
            putExtra("reminderId", reminderId.toString())
            putExtra("patientid", patientid.toString())
            putExtra("patientName", patientName.toString())
            putExtra("time", time.toString())
            putExtra("time_long", time.toString())
        }

        // The request code is the hash of medicine, reminder and dose kept apart, as in setAlarm.
        // cancel matches the PendingIntent by action, component and request code and ignores
        // extras, so the differing time_long extra has no effect on the match.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            "$medicineid/$reminderId/$doseCount".hashCode(),
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // Cancelling an alarm that was never set does nothing.
        alarmManager.cancel(pendingIntent)
    }

    // Today's date at the given HH:mm time
    fun alarmTime(time : String) : Date {
        // The current day is formatted and re-parsed in the device's default time zone. For
        // example, time "08:30" becomes today's date followed by 08:30:00.
        val sdfDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentDate: String = sdfDate.format(Date())

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        // A string that does not parse in this pattern makes parse throw ParseException.
        var date = dateFormat.parse("$currentDate $time:00")
        // A time already passed today rings tomorrow.
        if(date!!.before(Date())){
            // Adds 24 hours in milliseconds: at 21:00, "08:30" has already passed, so the result
            // is 08:30 tomorrow.
            date.time += AlarmManager.INTERVAL_DAY
        }
        return date
    }
}
