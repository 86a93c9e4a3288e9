/*
 * Exercises the blog screens against a backend server started through BrowseBackend. One screen is
 * the dashboard's articles list; the other is BlogDetailActivity opened from a post link, with its
 * comment list. Every test begins signed out with a new server, and afterwards signs out and stops
 * the server. openPost launches the detail screen and waits for its fragment. sheetPost fills and
 * sends the CommentBottomSheet. row and layOut force the RecyclerView to bind its rows. signIn
 * returns an ID token. postComment and backendComments call the server's comment endpoints over
 * HTTP, so every outcome is checked on the backend as well as on screen.
 */
package `in`.fendeza.ui.blog

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Filterable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.ui.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import `in`.fendeza.ui.BrowseBackend
import `in`.fendeza.ui.BrowseBackend.waitFor
import java.net.HttpURLConnection
import java.net.URL
import `in`.fendeza.ui.texts

/** Articles: the list of the dashboard's articles tab, and a post with its comments. */
@RunWith(AndroidJUnit4::class)
class BlogTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BrowseBackend.start()
        // Signing out first keeps a user left over from an earlier test from affecting the list or
        // the comment permissions.
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun stopBackend() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
    }

    @Test
    fun articlesAreListedSearchedByKeywordAndOpened() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
            .putExtra("selectedScreen", 3)
        // The dashboard is opened with a selectedScreen extra. The wait below then looks for its
        // BlogFragment once that fragment has a view.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        val fragment = waitFor("articles tab") {
            activity.supportFragmentManager.fragments.filterIsInstance<BlogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        val posts = fragment.requireView().findViewById<RecyclerView>(R.id.rv_posts)
        // takeIf turns any count other than 3 into null. The block therefore yields a value only
        // once all three served posts are in the adapter.
        waitFor("posts") { posts.adapter?.itemCount?.takeIf { it == 3 } }
        assertTrue(texts(posts).contains("Why PM2.5 matters more than you think"))

        (posts.adapter as Filterable).filter.filter("indoor")
        waitFor("search") { posts.adapter!!.itemCount.takeIf { it == 1 } }
        layOut(posts)
        // Only the strings starting like the three titles are kept from texts(), so other row
        // texts do not affect the comparison.
        assertEquals(listOf("Five habits for cleaner indoor air"), texts(posts).filter { it.startsWith("Five") || it.startsWith("Why") || it.startsWith("Reading") })

        // Read on the one remaining post must start BlogDetailActivity with that post's link as
        // the intent data. Robolectric's nextStartedActivity captures the intent without launching
        // the activity.
        posts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_read_post).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BlogDetailActivity::class.java.name, opened.component?.className)
        assertEquals(Uri.parse("https://app-host.example/blog/indoor-habits"), opened.data)
    }

    @Test
    fun aSignedInReaderCommentsEditsAndDeletes() {
        signIn("reader@example.com")
        val (activity, detail) = openPost("https://app-host.example/blog/pm25")
        assertEquals("Why PM2.5 matters more than you think",
            detail.requireView().findViewById<TextView>(R.id.postTitle).text.toString())

        // Tapping the comment field is what opens the CommentBottomSheet that sheetPost then
        // fills.
        detail.requireView().findViewById<View>(R.id.etComment).performClick()
        sheetPost(activity, "Masks help too")
        val comments = detail.requireView().findViewById<RecyclerView>(R.id.rv_comments)
        waitFor("comment") { texts(comments).takeIf { it.contains("Masks help too") } }
        // The backend is checked as well: blog "1" must hold exactly this one comment.
        assertEquals(listOf("Masks help too"), backendComments("1"))

        // Edit on the first row reopens the sheet. sheetPost clears the old text before typing the
        // edited comment, so the backend ends with only the new wording.
        row(comments, 0).findViewById<View>(R.id.tv_comment_edit).performClick()
        sheetPost(activity, "N95 masks help too")
        waitFor("edited comment") { texts(comments).takeIf { it.contains("N95 masks help too") } }
        assertEquals(listOf("N95 masks help too"), backendComments("1"))

        // Delete needs no sheet. The list must empty and the backend must return no comments for
        // the blog.
        row(comments, 0).findViewById<View>(R.id.tv_comment_delete).performClick()
        waitFor("deleted") { comments.adapter!!.itemCount.takeIf { it == 0 } }
        assertEquals(emptyList<String>(), backendComments("1"))
    }

    /** Rule: only the author of a comment gets its edit and delete actions. */
    @Test
    fun onlyTheAuthorMayEditOrDeleteAComment() {
        // Each account writes one comment straight to the backend. The reader signs in last and
        // remains the current user when the post is opened.
        val other = signIn("other@example.com")
        postComment(other, "First!")
        val reader = signIn("reader@example.com")
        postComment(reader, "Thanks for the post")

        val (_, detail) = openPost("https://app-host.example/blog/pm25")
        val comments = detail.requireView().findViewById<RecyclerView>(R.id.rv_comments)
        waitFor("comments") { comments.adapter?.itemCount?.takeIf { it == 2 } }
        layOut(comments)
        // Rows are told apart by their text rather than by position, because the order of the two
        // comments is not asserted.
        for (i in 0 until 2) {
            val row = row(comments, i)
            val mine = row.findViewById<TextView>(R.id.tv_comment_text).text.toString() == "Thanks for the post"
            val shown = if (mine) View.VISIBLE else View.GONE
            assertEquals(shown, row.findViewById<View>(R.id.tv_comment_edit).visibility)
            assertEquals(shown, row.findViewById<View>(R.id.tv_comment_delete).visibility)
        }
    }

    /**
     * Launches the detail screen with the link as intent data and returns it together with its
     * BlogDetailFragment, once that fragment has a view.
     */
    private fun openPost(link: String): Pair<BlogDetailActivity, BlogDetailFragment> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), BlogDetailActivity::class.java)
            .setData(Uri.parse(link))
        val activity = Robolectric.buildActivity(BlogDetailActivity::class.java, intent).setup().get()
        val detail = waitFor("post") {
            activity.supportFragmentManager.fragments.filterIsInstance<BlogDetailFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        return activity to detail
    }

    /** Writes the text into the open comment sheet and sends it. */
    private fun sheetPost(activity: FragmentActivity, text: String) {
        val sheet = waitFor("comment sheet") {
            activity.supportFragmentManager.fragments.filterIsInstance<CommentBottomSheet>().firstOrNull()?.takeIf { it.view != null }
        }
        val field = sheet.requireView().findViewById<TextView>(R.id.tietComment)
        field.text = ""
        field.append(text)
        sheet.requireView().findViewById<View>(R.id.btn_action).performClick()
        // Idling the main looper runs the work posted by the send click before the caller's next
        // step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lays the list out again on every poll, because a holder for the position exists only once
     * its row has been bound.
     */
    private fun row(list: RecyclerView, position: Int): View = waitFor("row $position") {
        layOut(list)
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** Lays the list out on a phone-sized area, so that its rows are bound. */
    private fun layOut(list: RecyclerView) {
        // Exact specs of 1080 by 1920 pixels give the list a fixed size without a window, so it
        // binds as many rows as fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun signIn(email: String): String {
        val auth = FirebaseAuth.getInstance()
        // Signing out first makes the create or sign-in below act for this email, not for whoever
        // was signed in before.
        auth.signOut()
        // the sign-in stand-in hands back its tasks already complete
        val created = auth.createUserWithEmailAndPassword(email, "secret12")
        // Creation fails for an email already registered by an earlier call, so that account is
        // signed in with the same password instead. In both cases the result is read at once.
        val result = if (created.isSuccessful) created.result else auth.signInWithEmailAndPassword(email, "secret12").result
        shadowOf(Looper.getMainLooper()).idle()
        // With getIdToken(false) a cached token may be returned. The token string is what
        // postComment sends as its Bearer credential.
        return result.user!!.getIdToken(false).result.token!!
    }

    /** A comment written by the given user straight to the backend (another phone). */
    private fun postComment(token: String, text: String) {
        // Posts a JSON body for blog "1" to the comment-create endpoint under the given token, as
        // a second device would.
        val c = URL(server.baseUrl() + "readapis/app-auth/blogComments/create/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { it.write("""{"comment":"$text","blog":"1","userTag":"someone"}""".toByteArray()) }
        // Reading responseCode completes the request. Any status other than 200 fails the test.
        assertEquals(200, c.responseCode)
    }

    private fun backendComments(blog: String): List<String> {
        val body = URL(server.baseUrl() + "readapis/app-auth/blogComments/get/?blog=$blog").readText()
        // Pulls every "comment" string value out of the raw JSON with a regex, in body order. For
        // example, two objects holding A and then B give [A, B].
        return Regex("\"comment\":\"([^\"]*)\"").findAll(body).map { it.groupValues[1] }.toList()
    }

}
