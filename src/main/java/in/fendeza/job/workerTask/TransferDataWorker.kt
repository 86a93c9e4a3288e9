/*
 * Runs a memory-data transfer as a WorkManager job by handing the work to TransferMemoryDataUtils
 * and returning its Result. TransferData describes a job's device, time range, transfer type and
 * email, and MemoryDataBody is the Gson-mapped JSON body.
 */
package `in`.fendeza.job.workerTask

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.annotations.SerializedName

import `in`.fendeza.utils.Constants
import `in`.fendeza.utils.TransferMemoryDataUtils

class TransferDataWorker(val ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    companion object {

        val TAG = "TransferDataWorker"

        private const val EXTRA_TAG = "TransferDataWorker"

        const val EXTRA_JOB_DATA = "extra_job_data"
        const val READINGS_PAGE_SIZE: Int = 500

        /**
         * The name joins the tag with the data class hashCode, so two TransferData values with
         * equal fields give the same job name.
         */
        fun getUniqueJobName(jobData: TransferData): String {
            return "$EXTRA_TAG::${jobData.hashCode()}"
        }
    }

    data class TransferData(
            val deviceId: String,
            val deviceName: String? = "",
            val startDate: Long,
            val endDate: Long,
            val transferType: Int = Constants.MEMORY_DATA_TRANSFER_TO_SERVER,
            val emailId: String?
    )

    /**
     * Gson writes each field under its SerializedName key, so deviceId goes out as "device_uid"
     * and timezone as "tz".
     */
    data class MemoryDataBody(
            @SerializedName("device_uid") val deviceId: String,
            @SerializedName("device_name") val deviceName: String,
            @SerializedName("email") val emailId: String,
            @SerializedName("format") val format: String,
            @SerializedName("readings") val readings: String,
            @SerializedName("tz") val timezone: String
    )

    override fun doWork(): Result {
        /**
         * A new TransferMemoryDataUtils is built on each run with the "worker" label, and its
         * Result goes straight back to WorkManager.
         */
        return TransferMemoryDataUtils(ctx, "worker").doWork()
    }
}
