/*
 * Checks two rules of the historic view models against a backend seeded with one pm_25 reading
 * from a minute ago. First, a DailyDataViewModel request without a parameter must not leave
 * isLoading set, so the next request still runs. Second, a HourlyDataViewModel series fetched once
 * must be served from the cache by a new view model, and it must stay in place when a later
 * refresh fails because the backend is stopped.
 */
package `in`.fendeza.ui.devicedetail.historic

import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.ui.devicedetail.startBackend
import `in`.fendeza.ui.devicedetail.waitUntil
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class HistoricDataRulesTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
        backend.addReading(MONITOR, System.currentTimeMillis() - 60_000, mapOf("pm_25" to 40.0))
    }

    @After
    fun tearDown() = backend.stop()

    /** A request made before a parameter is chosen must not keep the loading flag up for good. */
    @Test
    fun dailyRequestWithoutParameterLeavesTheNextOneFree() {
        val viewModel = DailyDataViewModel()
        val today = DateTime.now().withTimeAtStartOfDay()
        viewModel.makeNetworkCall(DailyDataRequest(MONITOR, today, null))
        // Checked at once, with no wait: the call without a parameter must leave the flag down on
        // its own.
        assertFalse(viewModel.isLoading.get())

        viewModel.makeNetworkCall(DailyDataRequest(MONITOR, today, "pm_25"))
        // This request has a parameter, so it gets through and brings a series back.
        waitUntil("the day's series") { viewModel.dailyData.value != null }
        assertFalse(viewModel.isLoading.get())
    }

    /** A series once fetched shows at once from the cache, and stays when the backend can't be reached. */
    @Test
    fun cachedHourlySeriesShowsWhileTheBackendIsDown() {
        val request = HourlyDataRequest(MONITOR, 4, "pm_25")
        val first = HourlyDataViewModel()
        first.fetchHourlyData(request)
        waitUntil("the hours' series") { first.hourlyData.value != null && !first.isLoading.get() }
        // With the server stopped, every later network call fails.
        backend.stop()

        val again = HourlyDataViewModel()
        again.fetchHourlyData(request)
        // The value is read straight after the fetch, with no wait, so it can only have come from
        // the cache.
        val cached = again.hourlyData.value
        assertNotNull(cached)
        assertEquals(first.hourlyData.value!!.averageReadings.size, cached!!.averageReadings.size)
        waitUntil("the failed call") { again.isError.get() }
        // assertSame requires the very same object, so the error must not replace or clear the
        // cached series.
        assertSame(cached, again.hourlyData.value)
    }

    companion object {
        const val MONITOR = "AB12CD34EF"
    }
}
