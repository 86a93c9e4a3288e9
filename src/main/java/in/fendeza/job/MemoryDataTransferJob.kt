/*
 * Moves stored device readings out of the local database, either uploading them to the server in
 * pages or mailing them in one request, and deletes each batch only after its request succeeds.
 * onStartJob checks for extras and starts a WorkerThread, which decodes a JSON TransferData from
 * the extras, queries readings for the device, time range and transfer type, and picks a path by
 * transferType. getFormat builds a header and formatReadings builds the rows, so their
 * pipe-separated columns line up. run calls jobFinished before it returns and asks for a
 * reschedule only when a request fails or something throws.
 */
package `in`.fendeza.job

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.ApiService
import `in`.fendeza.data.database.FendezaDatabase
import `in`.fendeza.data.database.entity.DeviceReading
import `in`.fendeza.job.workerTask.TransferDataWorker
import `in`.fendeza.utils.Constants
import `in`.fendeza.utils.TimeUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class MemoryDataTransferJob : JobService() {

    /**
     * Work runs on this thread because onStartJob returns true, and completion is reported later
     * through jobFinished.
     */
    private inner class WorkerThread(private val job: JobParameters) : Thread() {
        private var data: TransferData
        private val database: FendezaDatabase
        private val apiService: ApiService

        init {
            // The extras must hold TransferData as JSON under EXTRA_JOB_DATA, and missing extras
            // throw here in the constructor, on the thread calling onStartJob, outside run's
            // catch.
            data = Gson().fromJson(job.extras!!.getString(EXTRA_JOB_DATA), TransferData::class.java)
            database = FendezaDatabase.getInstance(applicationContext)
            apiService = FendezaApi.getInstance().service
        }

        override fun run() {
            try {
                val deviceDao = database.deviceReadingDao()
                // startDate and endDate are epoch milliseconds read in UTC.
                var list: MutableList<DeviceReading> = deviceDao.getDeviceReadings(
                    data.deviceId, DateTime(data.startDate, DateTimeZone.UTC),
                    DateTime(data.endDate, DateTimeZone.UTC), data.transferType
                )
                    .toMutableList()
                // Nothing to send is not a failure, so the job ends without a reschedule.
                if (list.isEmpty()) {
                    jobFinished(job, false)
                    return
                }

                Timber.d("Read readings from database - ${list.size},\n First reading - ${list[0]}")

                when {
                    data.transferType == Constants.MEMORY_DATA_TRANSFER_TO_SERVER -> {
                        // upload only in chunks of READINGS_PAGE_SIZE
                        var i = 0
                        // With 1200 readings, the pages are 0 to 499, 500 to 999 and 1000 to 1199,
                        // which makes three requests.
                        while (i < list.size) {
                            val partial =
                                list.slice(i until Math.min(i + READINGS_PAGE_SIZE, list.size))
                            if (partial.isEmpty()) break

                            val failed = try {
                                val response = apiService.uploadBulkReadings(
                                    data.deviceId,
                                    getFormat(partial[0]), formatReadings(partial)
                                )
                                    .execute()
                                // A non-2xx response counts as a failure, the same as a thrown
                                // exception.
                                !response.isSuccessful
                            } catch (ex: Exception) {
                                Timber.e(ex)
                                true
                            }

                            if (failed) {
                                Timber.d("Failed to upload readings to the server - $data")
                                // Pages sent earlier in this run were already deleted, so the
                                // rescheduled run's query only finds what is left.
                                jobFinished(job, true)
                                return
                            } else {
                                // Deleting each page right after it is accepted keeps a retry from
                                // sending it again.
                                database.deviceReadingDao().delete(partial)
                            }

                            i += READINGS_PAGE_SIZE
                        }
                    }
                    data.transferType == Constants.MEMORY_DATA_TRANSFER_VIA_EMAIL -> {
                        // mail all data files to them in one shot - no pagination

                        // first create the mailer
                        if (data.emailId == null) {
                            // A missing email address will not fix itself, so the job ends without
                            // a reschedule.
                            jobFinished(job, false)
                            Timber.e(
                                IllegalArgumentException("Email id cannot be null"),
                                data.toString()
                            )
                            return
                        }

                        // deviceName falls back to deviceId only when it is null, so the default
                        // empty string is passed through unchanged.
                        val memoryDataBody = TransferDataWorker.MemoryDataBody(
                            deviceId = data.deviceId,
                            deviceName = data.deviceName ?: data.deviceId,
                            emailId = data.emailId!!,
                            format = getFormat(list[0]),
                            readings = formatReadings(list),
                            timezone = TimeUtils.getPhoneTimeZone()
                        )

                        // send it
                        val failed = try {
                            val response =
                                apiService.mailMemoryData(memoryDataBody).execute()
                            !response.isSuccessful
                        } catch (ex: Exception) {
                            Timber.e(ex)
                            true
                        }

                        if (failed) {
                            Timber.d("Failed to send mail - $data")
                            jobFinished(job, true)
                            return
                        } else {
                            // Every reading that was read is deleted, but only after the mail
                            // request has been accepted.
                            database.deviceReadingDao().delete(list)
                        }
                    }
                    else -> {
                        jobFinished(job, false)
                        Timber.e(UnsupportedOperationException("Incorrect transfer type sent - ${data.transferType}"))
                    }
                }


                Timber.d("Job completed successfully")
                jobFinished(job, false)
            } catch (ex: Exception) {
                // Any other exception, such as one from the DAO, reschedules the job.
                Timber.d(ex, "Failed to execute worker thread - $data")
                jobFinished(job, true)
            }

        }
    }

    /**
     * Readings are joined by ":", and each reading is its date in UTC as ddMMyyyyHHmmss followed
     * by its values, joined by "|". A null date is dropped by filterNotNull, which shifts that
     * row's columns left.
     */
    private fun formatReadings(deviceReadingList: List<DeviceReading>): String {
        return deviceReadingList.joinToString(":") { reading ->
            listOf(
                reading.date?.toString(
                    DateTimeFormat.forPattern("ddMMyyyyHHmmss").withZoneUTC()
                )
            )
                .plus(reading.readingList.map {
                    // Whole floats are printed without a decimal part, so 21.0 becomes 21 while
                    // 3.5 stays 3.5.
                    if (it.second % 1 == 0f) it.second.toInt() else it.second
                })
                .filterNotNull()
                .joinToString("|")
        }
    }

    /**
     * The header comes from one reading's keys, so the other rows line up with it only when they
     * hold the same keys in the same order.
     */
    private fun getFormat(reading: DeviceReading): String {
        return listOf<String>("createdDate")
            .plus(reading.readingList.map { it.first })
            .joinToString("|")

    }

    override fun onStartJob(job: JobParameters): Boolean {
        // Returning false tells the dispatcher that no work is still running.
        if (job?.extras == null) {
            val ex = IllegalArgumentException("No extras passed to the job!!")
            Timber.e(ex)
            return false
        }

        // spun up a worker thread
        WorkerThread(job).start()

        // true means the job keeps running until the worker calls jobFinished.
        return true
    }

    override fun onStopJob(job: JobParameters): Boolean {
        // true asks for a reschedule when the dispatcher stops the job, and the worker thread is
        // not interrupted here.
        return true
    }

    /**
     * The JSON payload carried in the job extras, whose dates are epoch milliseconds.
     */
    data class TransferData(
        val deviceId: String,
        val deviceName: String? = "",
        val startDate: Long,
        val endDate: Long,
        val transferType: Int = Constants.MEMORY_DATA_TRANSFER_TO_SERVER,
        val emailId: String?
    )

    data class MemoryDataBody(
        @SerializedName("device_uid")
        val deviceId: String,
        @SerializedName("device_name")
        val deviceName: String,
        @SerializedName("email")
        val emailId: String,
        @SerializedName("format")
        val format: String,
        @SerializedName("readings")
        val readings: String,
        @SerializedName("tz")
        val timezone: String
    )

    companion object {
        const val EXTRA_JOB_DATA = "extra_job_data"
        private const val EXTRA_TAG = "MemoryDataTransferJob"
        const val READINGS_PAGE_SIZE = 500

        /**
         * The name comes from the data class hashCode, so equal TransferData values produce the
         * same job name.
         */
        fun getUniqueJobName(jobData: TransferData): String {
            return "$EXTRA_TAG::${jobData.hashCode()}"
        }
    }

}
