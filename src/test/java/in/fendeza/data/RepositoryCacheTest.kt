package `in`.fendeza.data

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.projects.Permission
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.ui.blog.CommentModifyResult
import `in`.fendeza.utils.provideAppExecutors
import `in`.fendeza.utils.provideRepository
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The Room caches behind the home/manage cards and the blog comments, reached through
 * FendezaRepository as the screens reach it (provideRepository), with the backend stand-in
 * answering the comment calls.
 */
@RunWith(AndroidJUnit4::class)
class RepositoryCacheTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendServer
    /**
     * One thread, so the calls passed to off run one after another, in the order the test makes
     * them.
     */
    private val worker = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        backend = BackendServer(0).start()
        FendezaApi.getInstance().setBaseUrl(backend.baseUrl())
        FendezaAuthApi.getInstance().setBaseUrl(backend.baseUrl())
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        worker.shutdown()
        backend.stop()
    }

    /** Room and Tasks.await refuse the main thread, so the caller-thread calls run here. */
    private fun <T> off(block: () -> T): T = worker.submit(Callable { block() }).get(10, TimeUnit.SECONDS)

    /**
     * onLogout returns before its clearing is checked. This posts a no-op to the disk executor and
     * fails if it has not run within 10 s.
     */
    private fun drainDisk() {
        val done = CountDownLatch(1)
        provideAppExecutors().diskIO().execute { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
    }

    /**
     * Observes forever, then alternately sleeps and idles the main looper so posted values arrive.
     * It returns the last value seen even when the condition is still false at the 10 s deadline,
     * leaving the check to the caller.
     */
    private fun <T> LiveData<T>.await(until: (T?) -> Boolean): T? {
        var value: T? = null
        observeForever { value = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (!until(value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value
    }

    private fun pm25(v: Float) = ReadingEntity(color = "#17AF35", type = "pm_25", value = v)

    /**
     * The PM2.5 value is 20 plus the id, so project 3 carries 23.
     */
    private fun project(id: Int, name: String) = ProjectCardData(deviceUids = listOf("M$id"), id = id, aqi = "IN",
        country = "India", readings = listOf(pm25(20f + id)), location = "Pune", name = name,
        permission = Permission(isDownloadData = true, isEdit = true, isHistoricData = true, isShare = false),
        project_type = 1, state = "MH")

    @Test
    fun cardsAreReplacedWholeAndClearedOnLogout() {
        val repository = provideRepository(app)
        off { repository.addProjectCards(arrayListOf(project(1, "Office"), project(2, "Lab"))) }
        // The second add replaces the whole stored list rather than merging, so only "Plant" and
        // its 23 remain.
        off { repository.addProjectCards(arrayListOf(project(3, "Plant"))) }
        val projects = off { repository.getProjectCard() }
        assertEquals(listOf("Plant"), projects.map { it.name })
        assertEquals(23f, projects[0].readings!![0].value)

        val home = IndoorBuildingCard.LocationEntity().apply { name = "Home"; lat = 18.52; long = 73.85 }
        off { repository.addIndoorCard(arrayListOf(IndoorBuildingCard(deviceUids = listOf("M9"), location = home, tag = "home"))) }
        assertEquals("Home", off { repository.getIndoorCard() }.single().location.name)

        // Called on the test thread, unlike the reads, which go through off.
        repository.onLogout()
        drainDisk()
        assertTrue(off { repository.getProjectCard() }.isEmpty())
        assertTrue(off { repository.getIndoorCard() }.isEmpty())
    }

    @Test
    fun aCommentPostedToABlogIsCachedAndListed() {
        // The email carries System.nanoTime, so repeated runs do not reuse a registered user.
        // Tasks.await blocks, so it runs off the main thread.
        off { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader${System.nanoTime()}@example.com", "secret123")) }
        val repository = provideRepository(app)
        val result = MutableLiveData<CommentModifyResult<String>>()
        repository.createComment("Clean air at last", "1", result)
        assertEquals(200, result.await { it != null }!!.result)

        // Waits until the new comment shows in the cached list. The checks that follow tie it to
        // the signed-in user's uid and a non-empty comment id.
        val comments = repository.getBlogComments("1").await { list -> list?.any { it.comment == "Clean air at last" } == true }
        val mine = comments!!.single { it.comment == "Clean air at last" }
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, mine.userUid)
        assertTrue(mine.commentUid.isNotEmpty())
    }
}
