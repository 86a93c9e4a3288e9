/*
 * Drives two password dialogs under Robolectric and checks what each one shows. The recovery
 * dialog is reached from LoginActivity's forgot-password link. The change dialog is hosted in a
 * bare AppCompatActivity. Each test first creates a FirebaseAuth account through account(). It
 * then types into the dialog's fields with the View.type extension, clicks submit, and polls with
 * run.waitFor until the expected toast, header or field error appears. setUp and tearDown create a
 * new HealthRun for every test and stop it afterwards. All the waits in a test go through that
 * run. The change test finally proves the new password by signing in again.
 */
package `in`.fendeza.ui.auth

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.ui.health.HealthRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Password recovery (from the sign-in screen) and password change, against the sign-in stand-in. */
@RunWith(AndroidJUnit4::class)
class PasswordDialogsTest {

    /**
     * Recreated by setUp before every test and stopped by tearDown, so no wait carries over
     * between tests.
     */
    private lateinit var run: HealthRun

    @Before
    fun setUp() {
        run = HealthRun()
    }

    @After
    fun tearDown() = run.stop()

    /**
     * Uses a nanoTime suffix so each call registers a new address. Reading currentUser right after
     * the create call, without awaiting its Task, assumes the new user is already signed in when
     * the call returns.
     */
    private fun account(password: String): String {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("pw.${System.nanoTime()}@example.org", password)
        return FirebaseAuth.getInstance().currentUser!!.email!!
    }

    /**
     * Sets the text of the EditText with that id, looked up inside this view. Both dialogs' fields
     * are filled this way.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun recoveryMailGoesOnlyToAnAccountThatExists() {
        val email = account("secret123")
        // Signs the new account out, so recovery is requested while nobody is signed in.
        FirebaseAuth.getInstance().signOut()
        // The true EXTRA_SIGN_IN_KEY is what this test passes to reach the screen that holds
        // tv_forgot_password.
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java)
            .putExtra(LoginActivity.EXTRA_SIGN_IN_KEY, true)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.tv_forgot_password).performClick()
        // The dialog is a fragment, and its view exists only once the fragment transaction has
        // run. The test therefore waits for a PasswordRecoveryDialog with a view before fetching
        // it with single().
        run.waitFor("the recovery dialog") { screen.supportFragmentManager.fragments.any { it is PasswordRecoveryDialog && it.view != null } }
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<PasswordRecoveryDialog>().single().requireView()

        // No account has this fresh address. The dialog must answer with a toast starting "No user
        // exists with email" and keep the email field on screen.
        dialog.type(R.id.et_email, "nobody.${System.nanoTime()}@example.org")
        dialog.findViewById<View>(R.id.btn_submit_password_recovery).performClick()
        run.waitFor("the no-account answer") { ShadowToast.getTextOfLatestToast()?.startsWith("No user exists with email") == true }
        assertTrue(dialog.findViewById<View>(R.id.email_container).isShown)

        // The same dialog is retried with the account's real address. On success the header
        // becomes the great string and the subheading becomes recovery_mail_sent formatted with
        // that address.
        dialog.type(R.id.et_email, email)
        dialog.findViewById<View>(R.id.btn_submit_password_recovery).performClick()
        run.waitFor("the mail sent") { dialog.findViewById<TextView>(R.id.tv_header).text.toString() == screen.getString(R.string.great) }
        assertEquals(screen.getString(R.string.recovery_mail_sent, email), dialog.findViewById<TextView>(R.id.tv_subheading).text.toString())
    }

    @Test
    fun passwordChangesOnlyWithTheCurrentOneAndAMatchingConfirmation() {
        val email = account("secret123")
        // A plain host activity, so only ChangePasswordDialog acts on the screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val change = ChangePasswordDialog()
        change.show(host.supportFragmentManager, "change")
        run.waitFor("the change dialog") { change.view != null }
        val view = change.requireView()
        // Overwrites all three fields on each call before clicking submit, so the three attempts
        // below run one after another on the same dialog view.
        val submit = { current: String, new: String, confirm: String ->
            view.type(R.id.et_current_password, current)
            view.type(R.id.et_new_password, new)
            view.type(R.id.et_confirm_password, confirm)
            view.findViewById<View>(R.id.btn_submit).performClick()
        }

        // The new password and its confirmation differ. The error is asserted straight after the
        // click, with no wait, so it must be set synchronously by the click handler.
        submit("secret123", "newsecret1", "newsecret2")
        assertEquals(host.getString(R.string.password_doesnt_match),
            view.findViewById<TextInputLayout>(R.id.confirm_password_container).error.toString())
        // The pair matches but the current password is wrong. This error is awaited rather than
        // checked at once, because it appears only after the current password has been checked.
        submit("wrong-one1", "newsecret1", "newsecret1")
        run.waitFor("the wrong current password") {
            view.findViewById<TextInputLayout>(R.id.current_password_container).error?.toString() == host.getString(R.string.incorrect_password)
        }
        submit("secret123", "newsecret1", "newsecret1")
        run.waitFor("the change") { view.findViewById<TextView>(R.id.tv_header).text.toString() == host.getString(R.string.great) }

        // After signing out, the old password must fail and the new one succeed. isSuccessful is
        // read immediately, so both tasks are expected to be complete on return.
        FirebaseAuth.getInstance().signOut()
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret123").isSuccessful)
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "newsecret1").isSuccessful)
    }
}
