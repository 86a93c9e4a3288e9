/*
 * Receives SocketManager's connection events, complete replies, partial buffers, timeouts and log
 * text, mostly on the main thread.
 */
package `in`.fendeza.configuration

interface TelnetCallBack {
    fun onConnect()
    fun onDisconnect()
    fun onMessageReceive(resp: ByteArray)
    fun onFailure(e: Exception)
    fun onResponseTimeOut(msg: String)
    fun onConnectionLost(message: String)
    fun sendLog(msg: String)
    fun buffer(resp: ByteArray)
}
