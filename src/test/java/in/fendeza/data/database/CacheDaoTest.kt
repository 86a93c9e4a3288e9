/*
 * Exercises the DAOs of an in-memory FendezaDatabase, calling them in the sequences
 * FendezaRepository uses: journeys and the samples tied to them, project and indoor home cards,
 * blog comments, monitor memory readings, the AQI preference and user devices. Each test gets a
 * fresh database in setUp and closes it in tearDown. Arch tasks run inline, so the LiveData the
 * DAOs return can be read through current() right after a write. Journeys and their samples share
 * a key, the journey's start DateTime, which ending, reading and deleting all look up by.
 */
package `in`.fendeza.data.database

import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.api.model.projects.Permission
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.data.database.entity.BlogComment
import `in`.fendeza.data.database.entity.DeviceReading
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.Journey
import `in`.fendeza.data.database.entity.JourneyMonitorData
import `in`.fendeza.data.database.entity.Monitor
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.data.database.entity.UserPreference
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The Room caches the repository keeps (journeys, home cards, blog comments, memory readings), on
 * the app's own FendezaDatabase in memory, called the way FendezaRepository calls them.
 */
@RunWith(AndroidJUnit4::class)
class CacheDaoTest {
    /**
     * Rebuilt before every test, so no rows carry over from one test to the next.
     */
    private lateinit var db: FendezaDatabase

    @Before
    fun setUp() {
        // Installed before the database is built, so every LiveData query posts its value on the
        // test thread and current() sees it without waiting.
        runArchTasksInline()
        db = inMemoryDatabase()
    }

    @After
    fun tearDown() {
        // The database is closed before the default executors are restored, so no query is left
        // running on the inline delegate.
        db.close()
        resetArchTasks()
    }

    /**
     * Every timestamp is pinned to UTC because Joda's DateTime equality compares the zone as well
     * as the instant, and the assertions compare stored dates with values built here.
     */
    private fun at(millis: Long) = DateTime(millis, DateTimeZone.UTC)
    /**
     * Only type and value are asserted on, so the colour is fixed.
     */
    private fun pm25(value: Float) = ReadingEntity(color = "#00ff00", type = "pm25", value = value)

    @Test
    fun journeyIsRecordedStoppedAndDeletedWithItsSamples() {
        // This start date is the journey's key: endJourney, getJourneyMonitorData and deleteData
        // all take it rather than a row id.
        val start = at(1_700_000_000_000)
        // FendezaRepository.startLocationTracking
        db.runInTransaction {
            db.addDevice("M1")
            db.journeyDao().insertOrUpdate(Journey("M1", start, "Commute"))
        }
        // A journey inserted without an end date is what getCurrentJourneyLiveData reports.
        assertEquals("Commute", db.journeyDao().getCurrentJourneyLiveData().current()?.name)

        // FendezaRepository.insertJourneyMonitorData, as LocationService stores a fix
        db.runInTransaction {
            db.addDevice("M1")
            // The sample is 60 000 ms after the start and carries the journey's start date, which
            // is what links it to the journey.
            db.journeyMonitorDataDao().insert(
                JourneyMonitorData("M1", "Kitchen", at(1_700_000_060_000), listOf(pm25(12.5f)), 28.61, 77.2, start,
                    1.5, "Station A", listOf(pm25(40f)))
            )
        }
        // The list query emits an empty list rather than null once observed, so the !! only guards
        // current() returning before any emission.
        val samples = db.journeyMonitorDataDao().getJourneyMonitorData(start).current()!!
        assertEquals(1, samples.size)
        assertEquals(12.5f, samples[0].readings!![0].value)
        assertEquals("Station A", samples[0].nearbyDeviceName)

        // FendezaRepository.stopLocationTracking ends the journey with the given start date
        db.journeyDao().endJourney(start, at(1_700_000_600_000))
        // The journey ended 600 000 ms (ten minutes) after it began, so it no longer counts as
        // current.
        assertNull(db.journeyDao().getCurrentJourney())
        val completed = db.journeyDao().getCompletedJourney("M1").current()
        assertEquals(at(1_700_000_600_000), completed?.endDate)
        // This journey has device M1, and getNearbyCompletedJourney does not return it; the next
        // test shows that a journey with a null device is returned.
        assertNull(db.journeyDao().getNearbyCompletedJourney().current())

        // FendezaRepository.deleteJourney: the samples go with the journey
        db.journeyMonitorDataDao().deleteData(start)
        // The samples were deleted first by start date, because deleting the journey entity is a
        // separate call here.
        db.journeyDao().delete(completed!!)
        assertNull(db.journeyDao().getCompletedJourney("M1").current())
        assertTrue(db.journeyMonitorDataDao().getJourneyMonitorData(start).current()!!.isEmpty())
    }

    @Test
    fun startingAJourneyEndsTheOneStillRunning() {
        val first = at(1_700_000_000_000)
        // A null device id needs no addDevice call beforehand.
        db.journeyDao().insertOrUpdate(Journey(null, first, "Walk"))
        // startLocationTracking ends the current journey before inserting the new one
        val running = db.journeyDao().getCurrentJourney()!!
        // Ended 100 000 ms after it began, then the new journey starts another 100 000 ms later.
        db.journeyDao().endJourney(running.startDate, at(1_700_000_100_000))
        db.journeyDao().insertOrUpdate(Journey(null, at(1_700_000_200_000), "Run"))

        assertEquals("Run", db.journeyDao().getCurrentJourney()?.name)
        // Walk has no device and an end date, so it is the nearby completed journey.
        assertEquals("Walk", db.journeyDao().getNearbyCompletedJourney().current()?.name)
        // Unfinished means no end date, so only Run is listed.
        assertEquals(listOf("Run"), db.journeyDao().getUnfinishedJourneys().map { it.name })
    }

    @Test
    fun unfinishedJourneysAreCleared() {
        db.addDevice("M1")
        db.journeyDao().insertOrUpdate(Journey("M1", at(1_000), "Open"))
        // The fourth argument is the end date, so Done is complete and Open is not.
        db.journeyDao().insertOrUpdate(Journey("M1", at(2_000), "Done", at(3_000)))
        // Only journeys without an end date go: Open is removed, Done stays.
        db.journeyDao().deleteAllUnfinishedJourney()
        assertEquals(listOf("Done"), db.journeyDao().getCompletedJourneys("M1").current()!!.map { it.name })
        assertNull(db.journeyDao().getCurrentJourney())
    }

    @Test
    fun homeCardsRoundTripAndAreCleared() {
        // Permission and the lists below are stored through the database converters; the equality
        // checks show they come back intact.
        val permission = Permission(isDownloadData = true, isEdit = false, isHistoricData = true, isShare = true)
        val project = ProjectCardData(deviceUids = listOf("M1", "M2"), id = 7, aqi = "IN", country = "India",
            readings = listOf(pm25(55f)), location = "Pune", name = "Office", permission = permission,
            project_type = 1, state = "MH", offlineCount = 1)
        db.projectCardDao().insertOrUpdate(listOf(project))
        // getProjectCards returns a plain list, while getProjectCardFromId returns LiveData and
        // needs current().
        val stored = db.projectCardDao().getProjectCards().single()
        assertEquals(listOf("M1", "M2"), stored.deviceUids)
        assertEquals(permission, stored.permission)
        assertEquals(55f, stored.readings!![0].value)
        assertEquals("Office", db.projectCardDao().getProjectCardFromId(7).current()!!.single().name)

        // LocationEntity has mutable fields, so it is filled with apply rather than a constructor.
        val location = IndoorBuildingCard.LocationEntity().apply { name = "Home"; lat = 18.5; long = 73.8 }
        db.indoorCardDao().insertOrUpdate(
            listOf(IndoorBuildingCard(deviceUids = listOf("M3"), location = location, readings = listOf(pm25(9f)), tag = "home"))
        )
        val card = db.indoorCardDao().getIndoorCard().single()
        assertEquals("Home", card.location.name)
        // readingsMap indexes the card's readings by their type, so the pm25 reading is found
        // under that key.
        assertEquals(9f, card.readingsMap!!["pm25"]!!.value)

        // Each deleteAll empties only its own table, so both are called.
        db.projectCardDao().deleteAll()
        db.indoorCardDao().deleteAll()
        assertTrue(db.projectCardDao().getProjectCards().isEmpty())
        assertTrue(db.indoorCardDao().getIndoorCard().isEmpty())
    }

    @Test
    fun blogCommentsComeNewestFirstAndCanBeRemoved() {
        // Every comment has the same user and differs only in uid, blog and time.
        fun comment(uid: String, blog: String, millis: Long) =
            BlogComment(uid, "U1", "", "Asha", "text $uid", at(millis), blog)
        db.blogCommentDao().insert(listOf(comment("c1", "b1", 1_000), comment("c2", "b1", 2_000), comment("c3", "b2", 3_000)))
        // c3 belongs to blog b2 and is left out; c2 (2 000 ms) is newer than c1 (1 000 ms), so it
        // comes first.
        assertEquals(listOf("c2", "c1"), db.blogCommentDao().getComments("b1").current()!!.map { it.commentUid })

        // Deletion is by comment uid, not by blog.
        db.blogCommentDao().delete("c2")
        assertEquals(listOf("c1"), db.blogCommentDao().getComments("b1").current()!!.map { it.commentUid })
        // deleteAll takes a blog id, so blog b2's comment survives.
        db.blogCommentDao().deleteAll("b1")
        assertTrue(db.blogCommentDao().getComments("b1").current()!!.isEmpty())
        assertEquals(1, db.blogCommentDao().getComments("b2").current()!!.size)
    }

    @Test
    fun memoryReadingsAreCountedWindowedAndDeletedWithTheirDevice() {
        db.addMonitor(Monitor(deviceId = "M1", deviceName = "Lab", string = "Floor 2"))
        // Four readings at 60 000, 120 000, 180 000 and 240 000 ms whose pm25 value equals their
        // index; only the fourth has transferType 1.
        val readings = (1..4).map {
            DeviceReading(deviceId = "M1", date = at(it * 60_000L), transferType = if (it == 4) 1 else 0,
                readingList = listOf("pm25" to it.toFloat(), "co2" to 400f))
        }
        db.deviceReadingDao().insertOrUpdate(readings)
        // Four readings, one of transferType 1, give a count of 3: the count leaves that one out.
        assertEquals(3L, db.deviceReadingDao().getTotalDeviceReadings("M1").current())

        // The reading exactly at 60 000 is not returned, so the start bound is exclusive; the one
        // at 240 000 has transferType 1, so only 2 and 3 remain.
        val window = db.deviceReadingDao().getDeviceReadings("M1", at(60_000), at(240_000), 0)
        assertEquals(listOf(2f, 3f), window.map { it.readingList[0].second })
        // The limited query returns the latest two, oldest first, whatever their transferType, so
        // the transferType 1 reading at 240 000 is included.
        assertEquals(listOf(3f, 4f), db.deviceReadingDao().getLimitedDeviceReadings("M1", 2).map { it.readingList[0].second })
        assertEquals("Floor 2", db.monitorDao().getMonitorById(listOf("M1")).single().string)

        // Deleting the device row also removes its readings and its monitor, as the two checks
        // below show.
        db.deviceDao().delete("M1")
        assertTrue(db.deviceReadingDao().getAllDeviceReadings("M1").isEmpty())
        assertTrue(db.monitorDao().getMonitorById(listOf("M1")).isEmpty())
    }

    @Test
    fun aqiPreferenceKeepsOneRow() {
        // Two inserts leave one row: the second replaces the first, so US is read back.
        db.userPreferenceDao().insertOrUpdate(UserPreference(aqiType = "IN"))
        db.userPreferenceDao().insertOrUpdate(UserPreference(aqiType = "US"))
        assertEquals("US", db.userPreferenceDao().getUserAqiType().current())
    }

    @Test
    fun devicesAreLinkedToTheirUser() {
        db.addDevice("S1")
        // A repeated addDevice for the same id neither fails nor duplicates rows: one device and
        // one link to LOCAL_USER remain.
        db.addDevice("S1")
        assertNotNull(db.deviceDao().get("S1"))
        assertEquals(listOf("S1"), db.deviceDao().getAll())
        assertEquals(1, db.userDevicesDao().getUsersDevices("LOCAL_USER").current()!!.size)
    }
}
