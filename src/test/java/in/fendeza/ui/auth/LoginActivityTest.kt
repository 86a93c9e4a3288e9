/*
 * Exercises LoginActivity in its sign-up and sign-in modes against the sign-in service and backend
 * that HealthRun sets up and tears down around each test. Each test types into fields, clicks the
 * action button and waits through run.waitFor while the calls complete. The checks cover the
 * activity result, the FirebaseAuth current user, the sync dialog, field errors and what the
 * backend reports through run.call. Emails carry System.nanoTime, so accounts from different tests
 * or runs do not collide.
 */
package `in`.fendeza.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.ui.health.HealthRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The sign-in screen against the sign-in and backend stand-ins. */
@RunWith(AndroidJUnit4::class)
class LoginActivityTest {

    private lateinit var run: HealthRun

    @Before
    fun setUp() {
        run = HealthRun()
    }

    @After
    fun tearDown() = run.stop()

    /**
     * The boolean extra picks the mode: true for sign-in, false for sign-up with its name and
     * confirmation fields.
     */
    private fun open(signIn: Boolean): LoginActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java)
            .putExtra(LoginActivity.EXTRA_SIGN_IN_KEY, signIn)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /**
     * Extension that fills a field by its view id in one line.
     */
    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun signingUpMakesTheAccountTellsTheBackendItsNameAndCloses() {
        val email = "asha.${System.nanoTime()}@example.org"
        val screen = open(signIn = false)
        screen.type(R.id.et_username, "Asha")
        screen.type(R.id.et_email, email)
        screen.type(R.id.et_password, "secret123")
        screen.type(R.id.et_confirm_password, "secret123")
        // Ticks the privacy policy box before submitting the sign-up.
        screen.findViewById<android.view.View>(R.id.cb_privacy_policy).performClick()
        screen.findViewById<android.view.View>(R.id.btn_action).performClick()

        // Closing with RESULT_OK marks success; the user's email and display name are then read
        // from FirebaseAuth.
        run.waitFor("the screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val user = FirebaseAuth.getInstance().currentUser
        assertEquals(email, user?.email)
        assertEquals("Asha", user?.displayName)
        // The name reaches the backend through a separate call. The backend's user info is polled
        // until its name is a non-null string equal to Asha.
        run.waitFor("the backend to learn the name") {
            run.call("core/app-auth/user/info").get("name")?.takeIf { !it.isJsonNull }?.asString == "Asha"
        }
    }

    @Test
    fun signingInOffersTheMonitorSetUpOnThePhoneAndAddsItToTheAccount() {
        // An account is made, its email read back and the user signed out, so the screen then
        // signs in to an existing account.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("mira.${System.nanoTime()}@example.org", "secret123")
        val email = FirebaseAuth.getInstance().currentUser!!.email!!
        FirebaseAuth.getInstance().signOut()
        // a monitor set up on the phone before signing in
        val monitor = "SY" + System.nanoTime().toString().takeLast(8)
        // A monitor held on the phone with a name and address but not yet in any account; the
        // sign-in is expected to offer to sync it.
        DeviceManager2.getInstance().addDevice(monitor, "Study", "A4:CF:12:00:00:09")

        val screen = open(signIn = true)
        screen.type(R.id.et_email, email)
        screen.type(R.id.et_password, "secret123")
        screen.findViewById<View>(R.id.btn_action).performClick()
        // The offer is a dialog fragment found by its tag, and its monitor list must name the
        // monitor added above.
        run.waitFor("the sync offer") { screen.supportFragmentManager.findFragmentByTag("SyncConfirmDialog") != null }
        val offer = (screen.supportFragmentManager.findFragmentByTag("SyncConfirmDialog") as SyncConfirmDialog).requireDialog()
        assertTrue(offer.findViewById<TextView>(R.id.tv_monitor_list).text.contains("Study"))

        offer.findViewById<View>(R.id.confirm_button).performClick()
        // Confirming the offer sends the monitor to the account, which is checked by polling the
        // backend's device list for its id.
        run.waitFor("the monitor in the account") { run.call("core/app-auth/getUserDevices").toString().contains(monitor) }
    }

    @Test
    fun aWrongPasswordKeepsTheScreenOpenWithTheFieldError() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi.${System.nanoTime()}@example.org", "right-one")
        val email = FirebaseAuth.getInstance().currentUser!!.email!!
        FirebaseAuth.getInstance().signOut()

        val screen = open(signIn = true)
        screen.type(R.id.et_email, email)
        screen.type(R.id.et_password, "wrong-one")
        screen.findViewById<android.view.View>(R.id.btn_action).performClick()
        // The failure shows as an error on the password field's layout, while the screen stays
        // open.
        run.waitFor("the sign-in to fail") {
            screen.findViewById<TextInputLayout>(R.id.password_container).error != null
        }

        assertFalse(screen.isFinishing)
        // No user remains signed in after the wrong password.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(screen.getString(R.string.incorrect_password),
            screen.findViewById<TextInputLayout>(R.id.password_container).error.toString())
        assertNotNull(screen)
    }
}
