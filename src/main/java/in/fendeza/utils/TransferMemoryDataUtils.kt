/*
 * Reads the stored transfer requests for a device's readings, uploads those readings from the
 * local database to the server in batches of 500 and, for email requests, also mails them through
 * the authenticated API. doWork runs checkDataToTransferOrMail, which handles the email request
 * before the server request. transferData picks the readings in each request's date range, deletes
 * every batch the server accepts and stores failed batches back as a server request. The requests
 * kept in PreferencesManager are the shared state: they are cleared when there is nothing to send
 * or the mail succeeds, and rewritten when uploads fail.
 */
package `in`.fendeza.utils

import android.content.Context
import androidx.work.ListenableWorker
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.data.database.FendezaDatabase
import `in`.fendeza.data.database.entity.DeviceReading
import `in`.fendeza.job.workerTask.TransferDataWorker
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class TransferMemoryDataUtils(val context: Context, val type: String) {

    /**
     * transferData catches its own exceptions, so retry is returned only when something outside it
     * throws, such as reading a stored request. Otherwise the run counts as a success even if
     * uploads failed.
     */
    fun doWork(): ListenableWorker.Result {
        try {
            checkDataToTransferOrMail()
        } catch (e: Exception) {
            return ListenableWorker.Result.retry()
        }
        return ListenableWorker.Result.success()
    }

    private fun checkDataToTransferOrMail() {

        // An unknown connectivity state (null) ends the run with nothing sent, and doWork still
        // reports success.
        val isConnected = InternetConnectivity.value ?: return


        if (isConnected) {

            // The email request is handled first, so a server request it stores for failed uploads
            // is read below and retried in the same run.
            val emailTransferData = PreferencesManager.getObject(
                "pref_memory_data_transfer_via_email",
                TransferDataWorker.TransferData::class.java
            )

            emailTransferData?.let {
                transferData(it)
            }

            val serverTransferData = PreferencesManager.getObject(
                "pref_memory_data_transfer_to_server",
                TransferDataWorker.TransferData::class.java
            )
            serverTransferData?.let {
                transferData(it)
            }
        }
    }

    private fun transferData(
        data: TransferDataWorker.TransferData
    ) {
        val database = FendezaDatabase.getInstance(context)
        FendezaApi.getInstance().service
        val authApi = FendezaAuthApi.getInstance().service

        try {
            val failedTransferDeviceReadings = ArrayList<DeviceReading>()

            // Readings in the request's range, with start and end as UTC millis, are queried with
            // 1 as the DAO's last argument. Only if none come back is the query repeated with 0,
            // so the two sets are never sent together.
            val deviceReadingList = database.deviceReadingDao()
                .getDeviceReadings(
                    data.deviceId,
                    DateTime(data.startDate, DateTimeZone.UTC),
                    DateTime(data.endDate, DateTimeZone.UTC),
                    1
                ).toMutableList()

            if (deviceReadingList.isEmpty()) {
                deviceReadingList.addAll(
                    database.deviceReadingDao()
                        .getDeviceReadings(
                            data.deviceId,
                            DateTime(data.startDate, DateTimeZone.UTC),
                            DateTime(data.endDate, DateTimeZone.UTC),
                            0
                        )
                )

                // With no readings at all, the stored request being handled is cleared and nothing
                // is uploaded or mailed.
                if (deviceReadingList.isEmpty()) {
                    // Type 0 clears the email request; any other type, including an unsupported
                    // one, clears the server request.
                    val requestKey = if (data.transferType == 0) "pref_memory_data_transfer_via_email"
                    else "pref_memory_data_transfer_to_server"
                    PreferencesManager.removeKey(requestKey)
                    PreferencesManager.putObject(
                        requestKey,
                        null
                    )
                    return
                }
            }
            // The list holds at least one reading here, since both empty cases returned above.
            Timber.d("Read readings from database - ${deviceReadingList.size},\n First reading - ${deviceReadingList[0]}")

            var failedPush = false
            when (data.transferType) {

                // Upload to the server only
                1 -> {
                    // Each batch covers up to 500 readings. For 1200 readings, i is 0, 500 and
                    // 1000, giving 0..499, 500..999 and 1000..1199. For exactly 1000 readings, i
                    // also reaches 1000, whose slice is empty, hence the break.
                    for (i in 0..deviceReadingList.size step 500) {
                        val partialReadingList =
                            deviceReadingList.slice(i..minOf(i + 499, deviceReadingList.size - 1))
                        if (partialReadingList.isEmpty()) break

                        try {

                            // The header comes from the batch's first reading. A non-success
                            // response or a thrown call marks only this batch as failed, because
                            // failedPush is set again for the next batch.
                            failedPush =
                                !authApi.uploadBulkReadings(
                                    data.deviceId,
                                    getFormat(partialReadingList[0]),
                                    formatReadings(partialReadingList)
                                ).execute().isSuccessful
                        } catch (e: Exception) {
                            ListenableWorker.Result.retry()
                            failedPush = true
                        }

                        // Accepted batches are deleted from the database so a later query does not
                        // return them again; failed ones stay stored and are collected for a new
                        // request.
                        if (failedPush) {
                            failedTransferDeviceReadings.addAll(partialReadingList)
                            Timber.d("Failed to upload readings to the server - $data")
                        } else {
                            database.deviceReadingDao()
                                .delete(partialReadingList)
                        }
                    }

                    // Failed readings are saved as a server request for their date range (the DAO
                    // bounds are exclusive). When every batch succeeds, the stored request is left
                    // as it is.
                    when (failedTransferDeviceReadings.isNotEmpty()) {
                        // For example, failed readings at 1000 and 5000 ms give a stored range of
                        // 999 to 5001. A failed reading with a null date throws here, and the
                        // outer catch only logs it.
                        true -> PreferencesManager.putObject(
                            "pref_memory_data_transfer_to_server",
                            data.copy(
                                startDate = failedTransferDeviceReadings.first().date!!.millis - 1,
                                endDate = failedTransferDeviceReadings.last().date!!.millis + 1,
                                transferType = 1
                            )
                        )
                        false -> Unit
                    }
                }

                // Upload to the server, then mail all readings
                0 -> {

                    // The mail list is copied before uploading, so every reading found is mailed
                    // whether or not its batch reached the server.
                    val readingsToMail = ArrayList<DeviceReading>()
                    readingsToMail.addAll(deviceReadingList)

                    for (i in 0..deviceReadingList.size step 500) {
                        val partialReadingList =
                            deviceReadingList.slice(i..minOf(i + 499, deviceReadingList.size - 1))
                        if (partialReadingList.isEmpty()) break

                        try {
                            failedPush =
                                !authApi.uploadBulkReadings(
                                    data.deviceId,
                                    getFormat(partialReadingList[0]),
                                    formatReadings(partialReadingList)
                                ).execute().isSuccessful
                        } catch (e: Exception) {
                            ListenableWorker.Result.retry()
                            failedPush = true
                        }

                        if (failedPush) {
                            failedTransferDeviceReadings.addAll(partialReadingList)
                            Timber.d("Failed to upload readings to the server - $data")
                        } else {
                            database.deviceReadingDao()
                                .delete(partialReadingList)
                        }
                    }

                    // A server request already stored for this monitor is widened to the failed
                    // readings rather than replaced, so its own range is still uploaded.
                    val pendingServerData = PreferencesManager.getObject(
                        "pref_memory_data_transfer_to_server",
                        TransferDataWorker.TransferData::class.java
                    )?.takeIf { it.deviceId == data.deviceId }
                    // Long.MAX_VALUE and Long.MIN_VALUE let min and max keep the failed range when
                    // no matching request exists: failed 999..5001 with a pending 200..3000 stores
                    // 200..5001. A pending request for a different device is overwritten by this
                    // write. The copy keeps the email request's other fields and sets type 1.
                    when (failedTransferDeviceReadings.isNotEmpty()) {
                        true -> PreferencesManager.putObject(
                            "pref_memory_data_transfer_to_server",
                            data.copy(
                                startDate = minOf(
                                    failedTransferDeviceReadings.first().date!!.millis - 1,
                                    pendingServerData?.startDate ?: Long.MAX_VALUE
                                ),
                                endDate = maxOf(
                                    failedTransferDeviceReadings.last().date!!.millis + 1,
                                    pendingServerData?.endDate ?: Long.MIN_VALUE
                                ),
                                transferType = 1
                            )
                        )
                        false -> Unit
                    }

                    // A missing email id is only logged. The !! below then throws, the outer catch
                    // logs it, and the email request stays stored for a later run.
                    if (data.emailId == null) Timber.d(
                        IllegalArgumentException("Email id cannot be null"),
                        "$data"
                    )

                    // The device name falls back to the id. The column header comes from the first
                    // reading only, so it matches only readings that have the same reading names
                    // in the same order.
                    val memoryDataBody = TransferDataWorker.MemoryDataBody(
                        data.deviceId,
                        data.deviceName ?: data.deviceId,
                        data.emailId!!,
                        getFormat(readingsToMail[0]),
                        formatReadings(readingsToMail),
                        TimeUtils.getPhoneTimeZone()
                    )

                    failedPush = try {
                        !authApi.mailMemoryData(memoryDataBody).execute().isSuccessful
                    } catch (e: Exception) {
                        ListenableWorker.Result.retry()
                        true
                    }

                    // A failed mail leaves the email request stored so a later run sends it again.
                    // Success clears it both by removing the key and by storing null.
                    if (failedPush) {
                        Timber.d("Failed to send mail - $data")
                    } else {
                        PreferencesManager.removeKey("pref_memory_data_transfer_via_email")
                        PreferencesManager.putObject(
                            "pref_memory_data_transfer_via_email",
                            null
                        )
                    }
                }
                else -> {
                    // An unknown type is only logged: no readings are deleted and no stored
                    // request changes.
                    Timber.d(UnsupportedOperationException("Incorrect transfer type sent - ${data.transferType}"))
                }
            }
            Timber.d("Job completed successfully")
        } catch (e: Exception) {
            Timber.d(e, "Failed to execute worker thread - $data")
        }
    }

    private fun formatReadings(deviceReadingList: List<DeviceReading>): String {

        // Each reading becomes its UTC time as ddMMyyyyHHmmss followed by its values, joined by
        // '|', and readings are joined by ':'. Whole values drop the fraction, so 25.0 is written
        // as 25 while 25.5 stays 25.5. A null date drops the time field, so that row's values
        // shift left against the header.
        return deviceReadingList.joinToString(separator = ":") {
            listOf(
                it.date?.toString(DateTimeFormat.forPattern("ddMMyyyyHHmmss").withZoneUTC()),
                *(it.readingList.map { value ->
                    when {
                        (value.second.rem(1) == 0f) -> value.second.toInt()
                        else -> value.second
                    }
                }).toTypedArray()
            ).filterNotNull()
                .joinToString(separator = "|")
        }
    }

    /**
     * The header is createdDate followed by each reading name in order, joined by '|'. Names a and
     * b give createdDate|a|b, which lines up with the fields formatReadings writes.
     */
    private fun getFormat(reading: DeviceReading): String {

        return listOf(
            "createdDate",
            *(reading.readingList.map { it.first }).toTypedArray()
        ).joinToString(separator = "|")
    }
}
