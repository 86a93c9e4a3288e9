package `in`.fendeza.ui.settings

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.IdToken
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.auth.LoginActivity
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The drawer's settings (SettingModel on the dashboard): the profile header and the AQI format. */
@RunWith(AndroidJUnit4::class)
class SettingModelTest {
    private lateinit var backend: BackendRun
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = BackendRun()
    }

    @After
    fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    private fun dashboard() =
        Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()

    /** Opens the AQI format dialog from the drawer and confirms [choice]. */
    private fun chooseAqiFormat(dashboard: DashboardActivity, choice: Int) {
        dashboard.findViewById<View>(R.id.aqi_format).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioGroup>(R.id.radio_group_aqi).check(choice)
        dialog.findViewById<View>(R.id.okButton).performClick()
    }

    @Test
    fun signedOutTheHeaderOffersSignInAndSignedInItShowsTheAccount() {
        val dashboard = dashboard()
        dashboard.findViewById<View>(R.id.avatar).performClick()
        val login = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        assertEquals(903, login.requestCode)

        FirebaseAuth.getInstance().createUserWithEmailAndPassword("asha@example.org", "secret123")
        waitUntil("the signed-in header") {
            dashboard.findViewById<TextView>(R.id.tv_email).text.toString() == "asha@example.org"
        }
    }

    @Test
    fun theAqiFormatSwitchIsKeptLocallySignedOutAndOnTheServerSignedIn() {
        val dashboard = dashboard()
        chooseAqiFormat(dashboard, R.id.us_aqi_format)
        assertEquals("US", PreferencesManager.getString("aqi_format", "IND"))

        val user = FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi@example.org", "secret123").result.user!!
        chooseAqiFormat(dashboard, R.id.indian_aqi_format)
        waitUntil("the format saved") { PreferencesManager.getString("aqi_format", "US") == "IND" }
        val token = user.getIdToken(false).result.token!!
        assertEquals("IND", FendezaAuthApi.getInstance().service.getUserInfo(IdToken(token)).execute().body()?.aqiType)
    }
}
