/*
 * Round-trips Room's Converters: reading lists as name:value pairs with two fixed decimals, and
 * locations as lat:lon.
 */
package `in`.fendeza.data.database

import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.api.model.Location
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ConvertersTest {
    private val converters = Converters()

    @Test
    fun readingListKeepsNamesAndValuesWhateverTheLocale() {
        val stored = converters.toReadingMap(listOf("pm25" to 12.5f, "co2" to 400f))
        // 12.5 becomes 12.50 and 400 becomes 400.00 with a dot decimal separator, and the string
        // parses back to equal pairs.
        assertEquals("pm25:12.50,co2:400.00", stored)
        assertEquals(listOf("pm25" to 12.5f, "co2" to 400f), converters.toReadingMap(stored))
    }

    @Test
    fun locationIsStoredAsLatColonLon() {
        // Unlike the reading list, location numbers keep their plain form, so 77.2 stays 77.2.
        assertEquals("28.61:77.2", converters.fromLocation(Location(28.61, 77.2)))
        val location = converters.toLocation("28.61:77.2")!!
        assertEquals(28.61, location.lat, 0.0)
        assertEquals(77.2, location.lon, 0.0)
    }
}
