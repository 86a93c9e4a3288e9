package `in`.fendeza.configuration

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.utils.ParseUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The firmware gates and the memory-data parse the wizard and the transfer rest on. */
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
        val readings = ParseUtils.parseDeviceV2Readings(
            "createdDate,pm25,pm10", listOf("01012026100000,35,60", "01012026101000,38", ""), "AB12CD34EF")!!
        assertEquals(1, readings.size)
        assertEquals(1767261600000L, readings[0].date!!.millis)
        assertEquals(listOf("pm25" to 35f, "pm10" to 60f), readings[0].readingList)
    }
}
