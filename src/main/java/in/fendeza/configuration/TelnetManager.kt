/*
 * Keeps one telnet session to a single host and port, with a reader thread that connects, gathers
 * incoming bytes into replies and posts them to the registered callback on the main thread. Status
 * goes from DISCONNECTED to CONNECTING when connect starts the threads, to CONNECTED once the
 * socket opens, and back to DISCONNECTED on disconnect or failure. sendMessage encrypts text
 * through EncryptionManager and writes it on a single-thread executor, while a timer reports a
 * timeout if the reader has not flagged a complete reply in time. A writer thread drains
 * messageQueue, pacing writes with a one-permit semaphore that the reader releases after each
 * complete reply. Events are skipped while no callback is set, so setTelnetCallback belongs before
 * connect.
 */
package `in`.fendeza.configuration

import android.os.Handler
import android.os.Looper
import `in`.fendeza.ui.configuration.EncryptionManager
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.PrintStream
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import org.apache.commons.net.telnet.TelnetClient
import timber.log.Timber

/**
 * Values held in status; connect reads them to refuse a new connection while one is CONNECTING or
 * CONNECTED.
 */
const val DISCONNECTED = 3
const val CONNECTED = 2
const val CONNECTING = 1

object TelnetManager {

  private val telnet = TelnetClient()

  init {
    // In milliseconds, so telnet.connect in the reader thread throws after 3 s instead of waiting
    // longer.
    telnet.connectTimeout = 3000
  }

  private var host = ""
  private var port = 0
  private var inputStream: InputStream? = null
  private var outputStream: PrintStream? = null
  private var status = DISCONNECTED
  private var callBack: TelnetCallBack? = null
  private var readerThread: Thread? = null
  private var writerThread: Thread? = null
  private val messageQueue: LinkedBlockingDeque<ByteArray> = LinkedBlockingDeque()
  /**
   * sendMessage sets this false and the reader sets it true on a complete reply, and the timer
   * task reads it, so all three run on different threads.
   */
  @Volatile private var responseReceived = false
  /**
   * True while the reader holds a partial reply, which lets the writer keep waiting past an 800 ms
   * timeout.
   */
  @Volatile private var isInputActive = false
  private var timerTask : TimerTask? = null

  /**
   * Replaced on every connect, so Volatile lets the writer thread see the new instance.
   */
  @Volatile private var telnetLock = Semaphore(1)

  private val timer = Timer()

  private val sendExecutor = Executors.newSingleThreadExecutor()

  fun connect(host_in: String, port_in: Int) {
    // Only DISCONNECTED falls through to start a new connection.
    when (status) {
      CONNECTING -> {
        Timber.d("Connection in progress")
        return
      }
      CONNECTED -> {
        Timber.d("Already connected returning")
        return
      }
    }
    this.host = host_in
    this.port = port_in

    // Make sure old threads are dead.
    readerThread?.interrupt()
    writerThread?.interrupt()
    // Any thread waiting on the old semaphore gets no permit, and the fresh Semaphore(1) lets the
    // new writer send its first message at once.
    telnetLock.drainPermits()
    telnetLock = Semaphore(1)
    messageQueue.clear()

    readerThread = Thread {
      try {
        telnet.connect(host, port)
        status = CONNECTED
        inputStream = telnet.inputStream
        outputStream = PrintStream(telnet.outputStream, true)
        telnet.keepAlive = true
        Handler(Looper.getMainLooper()).post {
          callBack?.onConnect()
        }
        val bytes = ByteArray(4096)
        isInputActive = false
        val bao = ByteArrayOutputStream()
        var byteBuffer = ByteArray(0)
        while (true) {
          val read = inputStream?.read(bytes) ?: return@Thread
          // read blocks until data arrives and returns -1 once the server closes the stream, which
          // leads to disconnect below.
          if (read < 0 || Thread.currentThread().isInterrupted) break
          val chunk = bytes.copyOf(read)
          Handler(Looper.getMainLooper()).post {
            // Zero bytes are dropped only from this log line, not from the buffer.
            val byteArray = chunk.filter { b -> b.toInt() != 0 }.toByteArray()
            if (byteArray.isNotEmpty()) {
              val content = byteArray.contentToString()
              callBack?.sendLog("IN-BYTE(${byteArray.size}): $content)")
            }
          }
          // Bytes gather across reads until a terminator arrives: reading "OK" and then "\r\n"
          // gives "OK\r\n", which ends with \n, so the full four bytes go out as one reply.
          bao.write(bytes, 0, read)
          val byteString = bao.toString()
          byteBuffer = bao.toByteArray()
          val received = byteBuffer
          isInputActive = true
          // Message is complete when it ends with \r\n
          val isEndSlash = (byteBuffer.size > 2 && byteBuffer.last().toUByte() == EncryptionManager.Slash_n && byteBuffer[byteBuffer.size - 2].toUByte() == EncryptionManager.Slash_r)
          Handler(Looper.getMainLooper()).post {
            callBack?.buffer(received)
          }
          // A reply is complete when its text ends with \n or isEndSlash is set.
          // isEndSlash needs more than two bytes, but a lone 2-byte \r\n still ends with \n.
          if (byteString.endsWith("\n") || isEndSlash) {
            bao.reset()
            responseReceived = true
            // return message as byte array to callback
            Handler(Looper.getMainLooper()).post {
              callBack?.onMessageReceive(received)
            }
            // The permit is returned only when the writer holds it and a message is waiting, so
            // the count never rises above one.
            if (telnetLock.availablePermits() == 0 && messageQueue.isNotEmpty()) {
              telnetLock.release()
              Timber.d("Lock released ; permits - ${telnetLock.availablePermits()}")
            }
            isInputActive = false
          }
        }
        disconnect()
      } catch (e: Exception) {
        status = DISCONNECTED
        // An old reader whose thread was replaced by a newer connect skips cleanup, so it cannot
        // clear the new connection's streams and threads.
        if (readerThread === Thread.currentThread()) {
          try {
            telnet.disconnect()
          } catch (ignored: Exception) {
            Timber.d(ignored, "Couldn't close the telnet client")
          }
          cleanup()
        }
        Handler(Looper.getMainLooper()).post {
          callBack?.onFailure(e)
        }
        Timber.d(e, "Reader thread exception")
      }
    }

    writerThread = Thread {
      try {
        while (!(Thread.currentThread().isInterrupted)) {
          // Wait for response maximum of 800 ms
          if (!telnetLock.tryAcquire(800, TimeUnit.MILLISECONDS) && isInputActive) {
            continue
          }
          Timber.d("Lock acquired, permits - ${telnetLock.availablePermits()}")
          try {
            // Blocks until something is queued; an interrupt from cleanup lands in the catch below
            // and ends the loop.
            val bytes = messageQueue.take()
            outputStream?.let {
              Timber.d("Sending message : %s %s", bytes.toString(Charsets.UTF_8).trim(),bytes.size.toString())
              it.write(bytes)
              it.flush()
            }
          } catch (e: Exception) {
            Timber.d(e, "Failed to write message")
            break
          }
        }
      } catch (exception: InterruptedException) {
        Timber.d(exception, "Writer thread interrupted")
        Handler(Looper.getMainLooper()).post {
          callBack?.onFailure(exception)
        }
      }
    }

    // Update status before starting threads
    status = CONNECTING

    readerThread?.start()
    writerThread?.start()
    Timber.d("Connecting to telnet server")
  }

  fun disconnect() {
    try {
      Timber.d("Disconnecting")
      telnet.disconnect()
      status = DISCONNECTED
      // Posted when the reader calls this on a closed stream, like the other callbacks.
      if (Looper.myLooper() == Looper.getMainLooper()) callBack?.onDisconnect()
      else Handler(Looper.getMainLooper()).post { callBack?.onDisconnect() }
      Timber.d("Disconnected")
    } catch (e: Exception) {
      Timber.d(e, "Couldn't close the telnet client")
    } finally {
      // Runs even when telnet.disconnect throws, so threads are interrupted and streams dropped
      // either way.
      cleanup()
    }
  }

  private fun cleanup() {
    messageQueue.clear()
    readerThread?.interrupt()
    writerThread?.interrupt()
    telnetLock.drainPermits()

    inputStream = null
    outputStream = null
    readerThread = null
    writerThread = null
  }

  fun setTelnetCallback(callBack: TelnetCallBack) {
    this.callBack = callBack
  }

  /**
   * Writes on one send thread, in call order, bypassing messageQueue and telnetLock. If no
   * complete reply arrives within 3500 ms, onResponseTimeOut is posted with the plain msg.
   */
  @OptIn(ExperimentalUnsignedTypes::class)
  fun sendMessage(msg: String) {
    val msgBytes = msg.toByteArray(Charsets.UTF_8)
    val encryptValue = EncryptionManager.getInstance().encryptSendData(msg, msgBytes)
    // Log form of the payload: trimmed text without TEA, otherwise the encrypted bytes as an
    // unsigned list.
    val message = if(!EncryptionManager.getInstance().isTEAEncrypt()) encryptValue.toString(Charsets.UTF_8).trim() else encryptValue.toUByteArray().contentToString()
    if (!telnet.isConnected) {
      // Called directly on the caller's thread, not posted, and nothing is written.
      callBack?.onConnectionLost(message)
      return
    }
    // Only the newest send keeps a live timeout, so replies to earlier sends cannot trigger it.
    timerTask?.cancel()
    timerTask = object : TimerTask(){
      override fun run() {
        if(!responseReceived){
          Handler(Looper.getMainLooper()).post {
            callBack?.onResponseTimeOut(msg)
          }
        }
      }
    }
    // Cleared before the write so that a reply to an earlier send cannot count for this one.
    responseReceived = false
    sendExecutor.execute {
      outputStream?.let {
        it.write(encryptValue, 0, encryptValue.size)
        it.flush()
      }
    }
    timer.schedule(timerTask, 3500L)
    // The byte dump is logged only when the log form differs from the plain text.
    val content = if(message == msg)"" else "BYTES: ${msgBytes.contentToString()}"
    callBack?.sendLog("CMD: $msg $content")
    if(EncryptionManager.getInstance().isTEAEncrypt()){
      callBack?.sendLog("Encrypted: $message")
    }
  }

  fun clearMessageQueue(){
    // Drops pending writer messages without touching the executor used by sendMessage.
    messageQueue.clear()
  }
}
