/*
 * Signs a user in, fetches the survey questions from the local backend into UserCacheManager and
 * opens SurveyActivity with them. It answers three pages through the yes and no buttons, then asks
 * the backend directly which answers it stored. Answers are compared as a map from question id to
 * boolean, so their order in the response does not matter. The user is signed out before the test
 * and after it.
 */
package `in`.fendeza.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.api.model.SurveyItem
import `in`.fendeza.app.UserCacheManager
import `in`.fendeza.utils.SyncUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import `in`.fendeza.ui.BrowseBackend.waitFor
import java.net.HttpURLConnection
import java.net.URL

/** The survey of the articles tab: the backend's questions, one a page, and the answers posted back. */
@RunWith(AndroidJUnit4::class)
class SurveyActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BrowseBackend.start()
    }

    @After
    fun stopBackend() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
    }

    @Test
    fun answersArePostedToTheBackend() {
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        // the sign-in stand-in hands back its tasks already complete
        val created = auth.createUserWithEmailAndPassword("survey@example.com", "secret12")
        // Creating the account fails when it already exists, so the test then signs in with the
        // same password instead. Either way a user is needed for the id token and the cached
        // questions.
        val user = (if (created.isSuccessful) created.result else auth.signInWithEmailAndPassword("survey@example.com", "secret12").result).user!!
        SyncUtils.fetchSurveyQuestions()
        // Questions are cached per user id, so the wait ends only once a non-empty list is cached
        // for this user.
        val questions = waitFor("questions") { UserCacheManager.getInstance().getUserQuestions(user.uid)?.takeIf { it.isNotEmpty() } }

        val intent = Intent(ApplicationProvider.getApplicationContext(), SurveyActivity::class.java)
            .putExtra("extra_questions", ArrayList<SurveyItem>(questions))
        val activity = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The first child of ViewPager2 is its RecyclerView, which is how a page's view holder is
        // reached.
        val pages = pager.getChildAt(0) as RecyclerView
        val answers = listOf(true, false, true)
        answers.forEachIndexed { i, yes ->
            val page = waitFor("page $i") { pages.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { pager.currentItem == i } }
            page.findViewById<View>(if (yes) R.id.yes else R.id.no).performClick()
            // Advances the main looper's clock by 300 ms before the next page is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        }

        // The backend is polled until it holds three answers. getIdToken(false) returns the
        // current token without forcing a refresh.
        val stored = waitFor("answers") { backendAnswers(user.getIdToken(false).result.token!!).takeIf { it.size == 3 } }
        // zip pairs the first three question ids with yes, no, yes; for ids 1, 2 and 3 the
        // expected map is {1=true, 2=false, 3=true}.
        assertEquals(questions.map { it.id }.zip(answers).toMap(), stored)
    }

    /** The answers the backend keeps for the user, by question id. */
    private fun backendAnswers(token: String): Map<Int, Boolean> {
        // Posts the id token to the endpoint the app reads questions from, over a raw
        // HttpURLConnection, so the check bypasses the app's clients.
        val c = URL(server.baseUrl() + "core/getSurveyQuestions/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"idToken":"$token"}""".toByteArray()) }
        val body = c.inputStream.readBytes().decodeToString()
        // In each object the regex takes the id and the first true or false answer after it, never
        // crossing a closing brace. A question whose answer is null or missing yields no entry.
        return Regex("\"id\":(\\d+)[^}]*?\"answer\":(true|false)").findAll(body)
            .associate { it.groupValues[1].toInt() to it.groupValues[2].toBoolean() }
    }

}
