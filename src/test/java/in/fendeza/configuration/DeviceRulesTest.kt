/*
 * Checks firmware version gates, memory-row parsing and telnet reply framing under Robolectric.
 * The gate test feeds version strings on each side of a limit to TelnetHelper.isSupportFeature.
 * The parse test hands ParseUtils a header and rows and reads back the dated readings. The framing
 * test plays the device on a loopback socket and collects what TelnetManager delivers through a
 * callback registered on the shared manager.
 */
package `in`.fendeza.configuration

import android.app.Application
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.utils.ParseUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.ServerSocket

/** The firmware gates, the reply framing and the memory-data parse the wizard and the transfer rest on. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DeviceRulesTest {

    @Test
    fun firmwareGatesFollowTheVersionLimits() {
        assertTrue(TelnetHelper.isSupportFeature("AV7.4.6.10", SupportFeatureType.ByteStuff))
        assertTrue(TelnetHelper.isSupportFeature("AV7.4.6.0", SupportFeatureType.ByteStuff))
        assertFalse(TelnetHelper.isSupportFeature("AV7.4.5.9", SupportFeatureType.ByteStuff))
        // Batched memory transfer: from 7.4.4.35 in plain text, but never on 7.4.5.x.
        assertTrue(TelnetHelper.isSupportFeature("AV7.4.4.36", SupportFeatureType.DataMemV2))
        assertFalse(TelnetHelper.isSupportFeature("AV7.4.4.30", SupportFeatureType.DataMemV2))
        assertFalse(TelnetHelper.isSupportFeature("AV7.4.5.2", SupportFeatureType.DataMemV2))
    }

    @Test
    fun memoryRowsParseWithUtcDatesAndShortRowsAreDropped() {
        // The header names the fields in row order. Only the full three-field row survives: the
        // two-field row and the empty string are dropped.
        val readings = ParseUtils.parseDeviceV2Readings(
            "createdDate,pm25,pm10", listOf("01012026100000,35,60", "01012026101000,38", ""), "AB12CD34EF")!!
        assertEquals(1, readings.size)
        // The expected millis is fixed, so the date must not shift with the phone's time zone.
        assertEquals(1767261600000L, readings[0].date!!.millis)
        // Each reading pairs a header name after createdDate with its value as a float.
        assertEquals(listOf("pm25" to 35f, "pm10" to 60f), readings[0].readingList)
    }

    @Test
    fun telnetReplySplitAfterALetterNIsDeliveredWhole() {
        val replies = mutableListOf<String>()
        // The callback records each delivered reply, trimmed so the trailing CRLF does not count.
        TelnetManager.setTelnetCallback(object : TelnetCallBack {
            override fun onConnect() {}
            override fun onDisconnect() {}
            override fun onMessageReceive(resp: ByteArray) { replies += String(resp).trim() }
            override fun onFailure(e: Exception) {}
            override fun onResponseTimeOut(msg: String) {}
            override fun onConnectionLost(message: String) {}
            override fun sendLog(msg: String) {}
            override fun buffer(resp: ByteArray) {}
        })
        // Port 0 takes any free loopback port, and the backlog of one is enough for the single
        // connection.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            TelnetManager.connect("127.0.0.1", server.localPort)
            server.accept().use { device ->
                // The device's reply reaches the app in two reads, the first ending in "n".
                device.getOutputStream().apply { write("NAME::Garden".toByteArray()); flush() }
                // The pause makes the two writes arrive as separate reads, so the first chunk ends
                // in "n" with no line ending.
                Thread.sleep(300)
                device.getOutputStream().apply { write(" Shed\r\n".toByteArray()); flush() }
                val end = System.currentTimeMillis() + 5000
                while (replies.none { it.endsWith("Shed") } && System.currentTimeMillis() < end) {
                    // Idling the main looper runs any delivery posted there. The loop stops once
                    // "Shed" arrives or after five seconds.
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
            }
            TelnetManager.disconnect()
        }
        // Exactly one reply must arrive, so the "Garden" fragment must not be delivered alone.
        assertEquals(listOf("NAME::Garden Shed"), replies)
    }
}
