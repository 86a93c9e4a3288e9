/*
 * Fills the contact form of ContactUsActvity, submits it against the local backend and checks two
 * results. The message field must end up empty, and the server must have received exactly one mail
 * holding the email, name and message. A fresh backend is started before each test and stopped
 * after it.
 */
package `in`.fendeza.ui

import android.os.Looper
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The contact form: its fields go to the backend's mail call, and a sent form is cleared. */
@RunWith(AndroidJUnit4::class)
class ContactUsActvityTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BrowseBackend.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    @Test
    fun aFilledFormIsMailedAndCleared() {
        val activity = Robolectric.buildActivity(ContactUsActvity::class.java).setup().get()
        val message = activity.findViewById<EditText>(R.id.message_editText)
        activity.findViewById<EditText>(R.id.name_editText).setText("Asha")
        activity.findViewById<EditText>(R.id.email_editText).setText("asha@example.com")
        message.setText("My monitor shows no data")
        activity.findViewById<android.view.View>(R.id.submit_button).performClick()
        // Polls up to 400 times, 25 ms apart (about ten seconds), running the main looper so the
        // reply can clear the form. A timeout shows up as the mismatch in the assertion below.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (message.text.isEmpty()) break
            Thread.sleep(25)
        }
        assertEquals("", message.text.toString())
        // single() also fails if the submit produced more than one mail.
        val mail = server.mails().single()
        // Each assertion prints the whole mail on failure; the name is expected with a Name:
        // prefix.
        assertTrue(mail, mail.contains("asha@example.com"))
        assertTrue(mail, mail.contains("Name: Asha"))
        assertTrue(mail, mail.contains("My monitor shows no data"))
    }
}
