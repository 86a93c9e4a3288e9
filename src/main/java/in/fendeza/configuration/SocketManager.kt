/*
 * Keeps one process-wide TCP connection to a device. connect starts a reader thread, which opens
 * the socket and gathers incoming bytes into frames, and a writer thread, which sends queued byte
 * arrays. sendMessage encrypts text through EncryptionManager, queues it, and arms a timer that
 * reports a timeout if no complete reply arrives in time. A one-permit semaphore paces the writer
 * against replies, and the reader gives a permit back when a frame ends. Most TelnetCallBack calls
 * are posted to the main looper, so setTelnetCallback should come before connect.
 */
package `in`.fendeza.configuration

import android.os.Handler
import android.os.Looper
import `in`.fendeza.ui.configuration.EncryptionManager
import `in`.fendeza.utils.LogManager
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.Socket
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import timber.log.Timber

object SocketManager {
    private lateinit var host: String
    private var port: Int = 0

    private var readerThread: Thread? = null
    private var writerThread: Thread? = null
    private var callBack: TelnetCallBack? = null
    /**
     * Filled by sendMessage and drained one entry at a time by the writer thread; it is cleared on
     * every connect and every cleanup.
     */
    private val messageQueue = LinkedBlockingDeque<ByteArray>()

    private var inputStream: InputStream? = null
    private var outputStream: BufferedOutputStream? = null
    /**
     * Replaced by a new Socket on each connect. This first instance never connects, so sendMessage
     * reports onConnectionLost until a connect succeeds.
     */
    private var telnet = Socket()
    /**
     * Also the base of the response timer in sendMessage: 3000 + 500 = 3500 ms.
     */
    private const val TIMEOUT = 3000       // 3sec socket timeout

    private const val CONNECTING = 1
    private const val CONNECTED = 2
    private const val DISCONNECTED = 3
    private var status = DISCONNECTED

    @Volatile
    private var responseWaitTimer: TimerTask? = null

    @Volatile
    private var responseReceived = false

    @Volatile
    private var isInputActive = false

    @Volatile
    private var telnetLock: Semaphore = Semaphore(1)
    private val timer: Timer

    init {
        timer = Timer()
        telnet.soTimeout = TIMEOUT
    }

    /**
     * If a connect is already in progress, this returns at once. Otherwise it interrupts the old
     * threads, resets the gate and queue, and starts fresh threads for host_in:port_in. When
     * already CONNECTED it posts onConnect first and still reconnects.
     */
    fun connect(host_in: String, port_in: Int) {


        if (status == CONNECTING) {
            callBack?.sendLog("CONNECTING")
            Timber.d("Connection in progress")
            return
        } else if (status == CONNECTED) {
            callBack?.sendLog("ALREADY CONNECTED")
            Handler(Looper.getMainLooper()).post {
                callBack?.onConnect()
            }
        }

        host = host_in
        port = port_in

        readerThread?.interrupt()
        writerThread?.interrupt()
        telnetLock.drainPermits()
        // The fresh semaphore starts with one permit, so the first send on a new connection does
        // not wait for a reply.
        telnetLock = Semaphore(1)
        messageQueue.clear()
        readerThread = Thread {
            try {
                // Blocks this thread until the socket connects; a failure lands in the catch below
                // as onFailure.
                telnet = Socket(host, port)
                status = CONNECTED
                inputStream = telnet.getInputStream()
                outputStream = BufferedOutputStream(telnet.getOutputStream())
                telnet.keepAlive = true
                Handler(Looper.getMainLooper()).post {
                    callBack?.sendLog("CONNECTED")
                    callBack?.onConnect()
                }
                isInputActive = false
                val baos = ByteArrayOutputStream()
                val buffer = ByteArray(2000)
                while (true) {
                    // cleanup nulls inputStream, so a reader still running after disconnect exits
                    // here.
                    val stream = inputStream ?: return@Thread
                    val read = stream.read(buffer)
                    if (read < 0 || Thread.currentThread().isInterrupted) break
                    // Copied because buffer is overwritten by the next read before the posted log
                    // runs.
                    val chunk = buffer.copyOf(read)
                    Handler(Looper.getMainLooper()).post {
                        val byteArray = chunk.filter { b -> b != 0.toByte() }.toByteArray()
                        if(byteArray.isNotEmpty()) {
                            callBack?.sendLog("IN-BYTE(${byteArray.size}): ${byteArray.contentToString()})")
                        }
                    }

                    // baos accumulates across reads until a frame end is seen, then it is reset.
                    baos.write(buffer, 0, read)
                    val str = baos.toString()
                    // One copy per read: the posted buffer() call below must see this read's bytes.
                    val resultBytes = baos.toByteArray()
                    isInputActive = true
                    var isEndSlash = false
                    // Check the only last 2 bytes
                    if (resultBytes.size > 2) {
                        // Check only last two bytes
                        if (resultBytes[resultBytes.size - 2].toUByte() == EncryptionManager.Slash_r
                            && resultBytes[resultBytes.size - 1].toUByte() == EncryptionManager.Slash_n) {
                            isEndSlash = true
                        }
                    }

                    // buffer receives everything gathered so far for the current frame, not just
                    // this read's chunk.
                    Handler(Looper.getMainLooper()).post {
                        callBack?.buffer(resultBytes)

                        callBack?.sendLog("Buffer: \"${resultBytes.toString(Charsets.UTF_8)}\"")
                    }

                    // Example: reads of "OK" then "\r\n". The first read gives str "OK", so no
                    // frame yet and buffer gets 2 bytes. The second gives "OK\r\n", so
                    // onMessageReceive gets all 4 bytes.
                    if (str.endsWith("\n") || isEndSlash) {
                        val finalBytes = resultBytes.clone()
                        // Resetting here makes the next frame start empty.
                        baos.reset()
                        responseReceived = true
                        Handler(Looper.getMainLooper()).post {
                            LogManager.getInstance().d(
                                " (Device Response) $finalBytes"
                            )
                            LogManager.getInstance().d(
                                (" (Device Response) " + finalBytes.joinToString(
                                    transform = { " " + it.toString(16) })))
                            callBack?.onMessageReceive(finalBytes)
                        }

                        // released lock
                        if (telnetLock.availablePermits() == 0 && !messageQueue.isEmpty()) {
                            // The permit is released only when none is free and messages are
                            // waiting, so the count stays at most one. With an empty queue the
                            // permit stays taken until a later frame.
                            telnetLock.release()
                            Timber.d("Lock released ; permits - ${telnetLock.availablePermits()}")
                        }
                        isInputActive = false
                    }
                }
                // Reached when read returns -1 or the thread is interrupted.
                disconnect()
            } catch (e: Exception) {
                // A reader that a later connect replaced ends quietly: connect closed its socket.
                if (readerThread != null && readerThread !== Thread.currentThread()) return@Thread
                // Only the current reader marks the link down and stops its writer. These
                // callbacks run on the reader thread, not the main looper.
                status = DISCONNECTED
                writerThread?.interrupt()
                LogManager.getInstance().i("SocketException: $e", true)
                callBack?.sendLog("Exception: $e")
                callBack?.onFailure(e)
                Timber.d(e, "Reader thread exception")
            }
        }
        writerThread = Thread {
            try {
                while (!Thread.currentThread().isInterrupted) {
                    // tryAcquire waits up to 800 ms. If no permit comes, the send still goes ahead
                    // as long as no reply is being assembled.
                    if (telnetLock.tryAcquire(800, TimeUnit.MILLISECONDS) || !isInputActive) {
                        Timber.d("Lock acquired, permits - ${telnetLock.availablePermits()}")
                        try {
                            // take blocks until sendMessage queues bytes. An interrupt here is
                            // caught by the catch below and just ends the loop. Only an interrupt
                            // during tryAcquire reaches the outer handler and posts onFailure.
                            val bytes = messageQueue.take()
                            outputStream?.let {
                                Timber.d(
                                    "Sending message : %s %s",
                                    String(bytes).trim() + " :: " + bytes.contentToString(),
                                    "${bytes.size}"
                                )
                                // Bytes go into the buffered stream one at a time and are flushed
                                // once per message.
                                for (byte in bytes) it.write(byte.toInt())
                                it.flush()
                            }
                        } catch (e: Exception) {
                            Timber.d(e, "Failed to write message")
                            break
                        }
                    }
                }
            } catch (e: InterruptedException) {
                Timber.d(e, "Writer thread interrupted")
                Handler(Looper.getMainLooper()).post { callBack?.onFailure(e) }
            }
        }
        // Set before the threads start; the reader changes it to CONNECTED once the socket opens.
        status = CONNECTING
        // The old socket is closed once the new threads are in place, so its blocked reader wakes
        // and ends.
        try {
            telnet.close()
        } catch (e: Exception) {
            Timber.d(e, "Couldn't close the previous telnet client")
        }
        readerThread?.start()
        writerThread?.start()
        Timber.d("Connecting to telnet server")
    }

    /**
     * Closes the current socket, reports onDisconnect on the main thread, and always runs cleanup.
     * The reader also calls this when the stream ends.
     */
    fun disconnect() {
        try {
            Timber.d("Disconnecting")
            telnet.close()
            status = DISCONNECTED
            // Posted when the reader calls this on a closed stream, like the other callbacks.
            if (Looper.myLooper() == Looper.getMainLooper()) callBack?.onDisconnect()
            else Handler(Looper.getMainLooper()).post { callBack?.onDisconnect() }
            Timber.d("Disconnected")
        } catch (ex: Exception) {
            Timber.d(ex, "Couldn't close the telnet client")
        } finally {
            cleanup()
        }
    }

    /**
     * Interrupts both threads and drops the streams and thread references. A reader that exits
     * later then finds readerThread null and takes the failure path.
     */
    private fun cleanup() {
        messageQueue.clear()
        if (readerThread != null) readerThread?.interrupt()
        if (writerThread != null) writerThread?.interrupt()
        telnetLock.drainPermits()
        inputStream = null
        outputStream = null
        readerThread = null
        writerThread = null
    }

    fun setTelnetCallback(callBack: TelnetCallBack) {
        SocketManager.callBack = callBack
    }

    /**
     * Queues the encrypted bytes for the writer and times the reply. message is only a text form,
     * used for logs and onConnectionLost.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun sendMessage(msg: String) {

        LogManager.getInstance().e(" (Not Secure) " + msg)
        val msgBytes = msg.toByteArray()
        val encryptValue = EncryptionManager.getInstance().encryptSendData(msg, msgBytes)
        LogManager.getInstance().e(" (Bytes with (\\r\\n)) ${encryptValue.contentToString()}")

        LogManager.getInstance().e(" (Bytes with Hex values) " +
                encryptValue.joinToString(transform = { " " + it.toString(16) }))

        // Plain mode shows trimmed UTF-8 text; TEA mode shows the unsigned byte list.
        val message = if (!EncryptionManager.getInstance().isTEAEncrypt()) {
            encryptValue.toString(Charsets.UTF_8)
                .trim()
        } else {
            encryptValue.toUByteArray().contentToString()
        }
        // Socket.isConnected stays true after close, so this check stops sends only until the
        // first connection succeeds.
        if (!telnet.isConnected) {
            callBack?.onConnectionLost(message)
            return
        }
        // Only the latest send is timed; a newer send cancels the previous task.
        responseWaitTimer?.cancel()
        responseWaitTimer = object : TimerTask() {
            override fun run() {
                // Any complete frame received since this send counts as the reply, even one that
                // answers an earlier message.
                if (!responseReceived) {
                    Handler(Looper.getMainLooper()).post {
                        isInputActive = false
                        callBack?.onResponseTimeOut(msg)
                    }
                }
            }
        }
        responseReceived = false
        messageQueue.put(encryptValue)
        // The 3500 ms starts at queueing, so time spent waiting in the queue counts toward the
        // timeout.
        timer.schedule(responseWaitTimer, TIMEOUT + 500L)
            .also {
                // The BYTES part, with the plaintext bytes, is added only when the shown form
                // differs from msg.
                callBack?.sendLog("CMD: $msg ${if(message == msg) "" else "BYTES: ${msgBytes.contentToString()}"}")
                if(EncryptionManager.getInstance().isTEAEncrypt()) {
                    callBack?.sendLog("Encrypted: $message")
                }
            }
    }

    /**
     * Drops unsent messages; the timer armed by the last send stays scheduled.
     */
    fun clearMessageQueue() {
        messageQueue.clear()
    }
}
