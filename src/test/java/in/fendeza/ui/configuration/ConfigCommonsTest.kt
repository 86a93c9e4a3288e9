/*
 * Pins down three ConfigCommons helpers with fixed inputs. isIpValid is checked with and without a
 * minimum last octet. getOnlyNumsWithDot strips letters and pads the last part so that versions
 * compare as plain strings. formatTo3Octal zero-pads every octet to three digits. The Config
 * annotation swaps in a bare Application so that the app's own start-up does not run.
 */
package `in`.fendeza.ui.configuration

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The IP and version rules the advance settings rest on. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ConfigCommonsTest {

    @Test
    fun ipValidationRejectsPartialAndOutOfRangeAddresses() {
        // Zero-padded octets are accepted, and the last octet, 050, meets the minimum of 2.
        assertTrue(ConfigCommons.isIpValid("192.168.001.050", 2))
        // 256 is out of the 0 to 255 range of an octet.
        assertFalse(ConfigCommons.isIpValid("192.168.1.256"))
        // The last octet of a device IP must be at least the given minimum.
        assertFalse(ConfigCommons.isIpValid("192.168.1.1", 2))
        // Three octets do not make an address.
        assertFalse(ConfigCommons.isIpValid("192.168.1"))
    }

    @Test
    fun versionsAreComparedAfterPaddingTheLastPart() {
        assertEquals("7.4.6.10", ConfigCommons.getOnlyNumsWithDot("AV7.4.6.10"))
        // A one-digit last part gets a leading zero, so 0 becomes 00.
        assertEquals("7.4.6.00", ConfigCommons.getOnlyNumsWithDot("7.4.6.0"))
        assertTrue(ConfigCommons.getOnlyNumsWithDot("AV7.4.6.10") >= ConfigCommons.getOnlyNumsWithDot("7.4.6.0"))
        assertTrue(ConfigCommons.getOnlyNumsWithDot("AV7.4.4.5") < ConfigCommons.getOnlyNumsWithDot("7.4.4.39"))
    }

    @Test
    fun deviceAddressesAreSentWithThreeDigitOctets() {
        // Each octet is padded on its own: 1 becomes 001 and 50 becomes 050.
        assertEquals("192.168.001.050", ConfigCommons.formatTo3Octal("192.168.1.50"))
    }
}
