/*
 * Keeps an in-memory, timestamped log buffer, saves it to preferences after each change and
 * uploads it as a multipart file once an error-flagged entry has been logged. When the shared
 * instance is built, it restores the buffer, device id and error flag from the stored JSON. The i,
 * e and d methods pass entries to appendLog, which appends on an IO coroutine and then calls
 * saveLogs. saveFileAndUpload writes a snapshot to a temp file, and uploadLogToServer sends it,
 * trimming only the uploaded prefix on success. Appends, clears and snapshots made from coroutines
 * lock on the StringBuilder returned by content().
 */
package `in`.fendeza.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.app.PreferencesManager
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class LogManager {

    companion object {
        private var mInstance: LogManager? = null

        /**
         * Creates the instance on first call and returns the same one afterwards, so every caller
         * shares one buffer and one error flag.
         */
        fun getInstance(): LogManager {
            if (mInstance == null) {
                mInstance = LogManager()
            }
            return mInstance as LogManager
        }
    }

    /**
     * Formatted once, on first use, so every upload from this instance sends the same timestamp.
     */
    private val currentTime by lazy {
        DateTime().toString(DateTimeFormat.forPattern("dd-MM-yy HH:mm:ss"))
    }

    private var deviceId: String? = null
    private var isErrorLog: Boolean = false

    private var logs: StringBuilder? = StringBuilder()

    /**
     * Any failure while reading or parsing the stored JSON is swallowed, leaving an empty buffer,
     * a null deviceId and the flag false.
     */
    constructor() {
        try {
            val gson = Gson()

            val type = object : TypeToken<LogData>() {}.type
            val logData = PreferencesManager.getString("pref_config_logs", null)
                ?.let { gson.fromJson<LogData>(it, type) } ?: LogData()

            deviceId = logData.deviceId
            isErrorLog = logData.isError
            content().append(logData.data)
        } catch (ignore: Throwable) {
        }
    }

    fun setDeviceId(deviceUid: String) {
        deviceId = deviceUid
    }

    /**
     * Prepends the header from getDeviceInfo to the buffer once and then saves. A later call sees
     * both marker strings from that header and returns without changing anything.
     */
    fun appendDeviceInfo(context: Context) {
        CoroutineScope(
            Dispatchers.IO + object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    Log.e(
                        this@LogManager.javaClass.name,
                        exception.message ?: "Exception in saving logs"
                    )
                }

            }
        ).launch {
            // The snapshot, clear and re-append happen under one lock, so no appendLog entry can
            // land between them and be lost.
            synchronized(content()) {
                // device info header is already at the start of the log
                if (this@LogManager.content().contains("Android Model") && content().contains(
                        "App Version"
                    )
                ) {
                    return@launch
                }
                val str = content().toString()
                this@LogManager.content().clear()
                content().append(getDeviceInfo(context))
                    .append(str)
            }

            saveLogs()
        }
    }

    fun i(log: String, isError: Boolean = false) {
        appendLog(log, isError)
    }

    fun e(log: String, isError: Boolean = false) {
        appendLog("(E) $log", isError)
    }

    fun d(log: String, isError: Boolean = false) {
        appendLog("(D) $log", isError)
    }

    fun saveFileAndUpload(context: Context, askPermission: () -> Unit) {
        // Nothing happens while connectivity is not known to be true or the buffer is empty.
        if (InternetConnectivity.value != true || content().isEmpty()) return
        // Without any error-flagged entry, the buffer and its stored copy are discarded rather
        // than uploaded.
        if (!isErrorLog) {
            clearSavedLog()
            return
        }

        // The storage permission is only checked on API 23 through 32. If it is missing there, the
        // caller's callback runs and no upload starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&

            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            askPermission.invoke()
            return
        }

        try {

            // The prefix is the first ten digits of the millisecond time, e.g. 1700000000123 gives
            // "1700000000", and createTempFile adds its own unique part after it.
            val file = File.createTempFile(
                Date().time.toString().take(10),
                ".txt",
                context.cacheDir
            )

            val outputStream = FileOutputStream(file)
            // The snapshot's length is passed on so a successful upload trims only these
            // characters. For example, if 500 characters are uploaded and 40 are appended
            // meanwhile, delete(0, 500) leaves those 40.
            val uploadedLogs = fetchLogs()
            outputStream.write(uploadedLogs.toByteArray())
            outputStream.close()

            uploadLogToServer(file, uploadedLogs.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun uploadLogToServer(file: File, uploadedLength: Int) {
        CoroutineScope(
            Dispatchers.IO + object : AbstractCoroutineContextElement(
                CoroutineExceptionHandler
            ), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    Log.e(
                        this@LogManager.javaClass.name,
                        exception.message ?: "Exception in saving logs"
                    )
                }
            }
        ).launch {
            //now convert all values to RequestBody
            val id = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                this@LogManager.deviceId ?: "Fendeza_${file.name}"
            )

            val time = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                this@LogManager.currentTime
            )

            //now create file part
            val requestBodyFile = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
            )

            // The file goes in the form field "log" with the filename "file", next to the id and
            // time parts.
            val multipart = MultipartBody.Part.createFormData("log", "file", requestBodyFile)

            try {
                // execute() blocks, which is acceptable here because this runs on the IO
                // dispatcher. Any exception, including one thrown while clearing, is swallowed.
                val response = FendezaAuthApi.getInstance().service
                    .uploadDeviceLog(multipart, id, time)
                    .execute()

                // The uploaded part of the log and the temp file are cleared only on success, so a
                // failed upload keeps both for a later attempt; entries logged meanwhile stay.
                if (response != null && response.isSuccessful) {
                    clearSavedLog(uploadedLength)
                    if (file.exists()) {
                        Timber.d("LogFile: Deleted: ${file.delete()} \n DeviceLogsUploaded")
                    }
                }
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Removes the first [length] characters (by default all) of the memory buffer and stores what
     * is left; the flag is reset once nothing is left, so flag, buffer and persisted copy stay
     * consistent.
     */
    private fun clearSavedLog(length: Int = content().length) {
        synchronized(content()) {
            content().delete(0, length)
            isErrorLog = isErrorLog && content().isNotEmpty()
            PreferencesManager.putObject(
                "pref_config_logs",
                if (content().isEmpty()) LogData()
                else LogData(content().toString(), deviceId ?: "", isErrorLog)
            )
        }
    }

    private fun fetchLogs(): String {
        return synchronized(content()) { content().toString() }
    }

    /**
     * Each call launches its own IO coroutine, so entries from separate calls are not guaranteed
     * to keep call order; the shared buffer is only read or changed under its own lock.
     */
    private fun appendLog(log: String, isError: Boolean = false) {
        CoroutineScope(
            Dispatchers.IO + object : AbstractCoroutineContextElement(
                CoroutineExceptionHandler
            ), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    Log.e(
                        this@LogManager.javaClass.name,
                        exception.message ?: "Exception in saving logs"
                    )
                }

            }
        ).launch {
            try {
                synchronized(content()) {
                    // The flag is sticky: one error entry keeps it true until clearSavedLog
                    // empties the buffer.
                    if (!isErrorLog) {
                        isErrorLog = isError
                    }
                    val time = DateTime().toString(DateTimeFormat.forPattern("HH:mm:ss"))

                    // Each entry starts on a new line, e.g. "CMD (14:03:07):(E) timeout" for
                    // e("timeout").
                    content().also {
                        it.append("\n")
                        it.append("CMD ($time):")
                        it.append(log)
                    }
                }

                saveLogs()
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Recreates the builder if logs is null, so callers always get a non-null object to lock on
     * and write to.
     */
    private fun content(): StringBuilder {
        if (logs == null) {
            this.logs = StringBuilder()
        }
        return logs as StringBuilder
    }

    /**
     * Copies the buffer under its lock and stores it with the flag. deviceId must be set first,
     * because !! throws otherwise and the caller's catch or exception handler drops that save.
     */
    private suspend fun saveLogs() {
        coroutineScope {
            PreferencesManager.putObject(
                "pref_config_logs", LogData(
                    synchronized(content()) { content().toString() },
                    this@LogManager.deviceId!!,
                    isErrorLog
                )
            )
        }
    }

    fun printLogs() {
        Log.i(this.javaClass.name, content().toString())
    }

    /**
     * Builds the header that appendDeviceInfo looks for, including the "Android Model" and "App
     * Version" lines. User name and email are blank when no Firebase user is signed in.
     */
    private fun getDeviceInfo(context: Context): String {
        val user = FirebaseAuth.getInstance().currentUser
        return StringBuilder()
            .append("**************Airveda**************\n\n")
            .append("Android Model: ${Utils.getAndroidDeviceName()}\n")
            .append("Android Version: ${Utils.getOsVersion()}\n")
            .append("App Version: ${Utils.getAppVersion(context)}\n")
            .append("Android SDK Version: ${Build.VERSION.SDK_INT}\n")
            .append("User Name: ${user?.displayName ?: ""}\n")
            .append("User Email: ${user?.email ?: ""}")
            .append("\n\n")
            .append("************${DateTime().toString(DateTimeFormat.forPattern("dd MMM, yyyy"))}************")
            .append("\n\n")
            .toString()
    }

    /**
     * Stored as JSON under "pref_config_logs". The all-default value is what gets stored when the
     * buffer is empty.
     */
    data class LogData(
        val data: String = "",
        val deviceId: String = "",
        val isError: Boolean = false
    )
}
