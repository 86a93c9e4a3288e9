package `in`.fendeza.ui.settings

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.IdToken
import `in`.fendeza.api.model.UserDeviceBody
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.auth.LoginActivity
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.waitUntil
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The drawer's settings (SettingModel on the dashboard): the profile header, the AQI format, name and
 * password, notifications, the parameter list, logout and account deletion.
 */
@RunWith(AndroidJUnit4::class)
class SettingModelTest {
    private lateinit var backend: BackendRun
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = BackendRun()
        // the sign-in stand-in is app-wide: nobody is signed in when a case starts
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun stop() {
        // the drawer's sign-in listener is app-wide: a dashboard left resumed would answer later tests' sign-ins
        screen?.pause()?.stop()
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    /**
     * Set by dashboard(). It is nullable so that stop() can skip the pause and stop when no
     * dashboard was built.
     */
    private var screen: ActivityController<DashboardActivity>? = null

    private fun dashboard(): DashboardActivity {
        // Builds the dashboard from an explicit intent and takes it through create, start and
        // resume.
        screen = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup()
        return screen!!.get()
    }

    /**
     * A new account (the sign-in stand-in keeps accounts across tests), signed in once the dashboard is up:
     * the stand-in calls a new auth listener at once, where Firebase posts the call.
     */
    private fun signUp(name: String): FirebaseUser =
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("$name-${System.nanoTime()}@example.org", "secret123").result.user!!

    /**
     * Reads the task's result at once, without waiting, and takes the token string from it.
     * Passing false asks for the current token rather than a forced refresh.
     */
    private fun token(user: FirebaseUser) = user.getIdToken(false).result.token!!
    /**
     * Fetches the user record from the server with a blocking call. The later cases use it to see
     * what the server actually stored.
     */
    private fun serverUser(user: FirebaseUser) = FendezaAuthApi.getInstance().service.getUserInfo(IdToken(token(user))).execute().body()!!

    /** Opens the AQI format dialog from the drawer and confirms [choice]. */
    private fun chooseAqiFormat(dashboard: DashboardActivity, choice: Int) {
        dashboard.findViewById<View>(R.id.aqi_format).performClick()
        // The latest dialog is the format dialog that the click has just opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioGroup>(R.id.radio_group_aqi).check(choice)
        dialog.findViewById<View>(R.id.okButton).performClick()
    }

    /**
     * Switches the drawer's profile to edit mode, types each (view id, text) pair into fields
     * found on the dashboard, and saves.
     */
    private fun editProfile(dashboard: DashboardActivity, vararg fields: Pair<Int, String>) {
        dashboard.findViewById<View>(R.id.iv_edit_profile).performClick()
        for ((id, text) in fields) dashboard.findViewById<EditText>(id).setText(text)
        dashboard.findViewById<View>(R.id.btn_save_changes).performClick()
    }

    @Test
    fun signedOutTheHeaderOffersSignInAndSignedInItShowsTheAccount() {
        val dashboard = dashboard()
        // While signed out, tapping the avatar starts the login screen for a result.
        dashboard.findViewById<View>(R.id.avatar).performClick()
        val login = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        // The dashboard asks for the login result with request code 903.
        assertEquals(903, login.requestCode)

        // The account is created after the dashboard is up, so the header has to change through
        // the dashboard's sign-in listener.
        val user = signUp("asha")
        waitUntil("the signed-in header") {
            dashboard.findViewById<TextView>(R.id.tv_email).text.toString() == user.email
        }
    }

    @Test
    fun theAqiFormatSwitchIsKeptLocallySignedOutAndOnTheServerSignedIn() {
        // the first format is taken from the phone's country; this case starts from the Indian one
        PreferencesManager.putString("aqi_format", "IND")
        val dashboard = dashboard()
        // While signed out, the choice is written locally at once, so it is asserted without
        // waiting.
        chooseAqiFormat(dashboard, R.id.us_aqi_format)
        // The default is "IND", the value the case started from, so the check passes only if "US"
        // was actually stored.
        assertEquals("US", PreferencesManager.getString("aqi_format", "IND"))

        val user = signUp("ravi")
        // Now that a user is signed in, the change also goes to the server, so the local value is
        // awaited. The default "US" keeps the wait from passing on a missing key.
        chooseAqiFormat(dashboard, R.id.indian_aqi_format)
        waitUntil("the format saved") { PreferencesManager.getString("aqi_format", "US") == "IND" }
        assertEquals("IND", serverUser(user).aqiType)
    }

    @Test
    fun aNewNameIsSavedOnTheAccountAndOnTheServer() {
        val dashboard = dashboard()
        val user = signUp("meera")
        editProfile(dashboard, R.id.et_name to "Meera Iyer")
        // The name is awaited on the server first. After that, the account's display name and the
        // header are expected to hold it too.
        waitUntil("the name on the server") { serverUser(user).name == "Meera Iyer" }
        assertEquals("Meera Iyer", user.displayName)
        assertEquals("Meera Iyer", dashboard.findViewById<TextView>(R.id.tv_username).text.toString())
    }

    @Test
    fun aNewPasswordNeedsTheCurrentOneAndThenSignsIn() {
        val dashboard = dashboard()
        val user = signUp("kiran")
        // The account is given a display name before the edit.
        user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName("Kiran").build())
        editProfile(dashboard, R.id.et_name to "Kiran", R.id.et_current_password to "secret123", R.id.et_new_password to "brandnew9",
            R.id.et_confirm_password to "brandnew9")
        // The current-password field emptying marks the save as finished.
        waitUntil("the fields cleared") { dashboard.findViewById<EditText>(R.id.et_current_password).text.isEmpty() }
        FirebaseAuth.getInstance().signOut()
        // Signing in again with the new password proves the change took effect. The task's success
        // is read straight after the call.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(user.email!!, "brandnew9").isSuccessful)
    }

    @Test
    fun theNotificationSwitchTellsTheServer() {
        val dashboard = dashboard()
        val user = signUp("neha")
        val toggle = dashboard.findViewById<CheckedTextView>(R.id.ctvNotification)
        // Notifications start switched on for a new account.
        assertTrue(toggle.isChecked)
        toggle.performClick()
        waitUntil("the switch off") { !toggle.isChecked }
        // The default is true, so only a stored false passes.
        assertFalse(PreferencesManager.getBoolean("notifications", true))
        // On the server, "0" is the switched-off status.
        assertEquals("0", FendezaAuthApi.getInstance().service.getNotificationStatus(IdToken(token(user))).execute().body()!!.notificationStatus)
    }

    @Test
    fun theParameterListComesFromTheServerWhenTheDrawerIsOpenAndOnline() {
        val dashboard = dashboard()
        // Opens the drawer without animation, so it counts as open at once.
        dashboard.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // postValue is protected on LiveData, so reflection is used to post "online" to the
        // app-wide InternetConnectivity LiveData. The value is delivered through the main looper.
        LiveData::class.java.getDeclaredMethod("postValue", Any::class.java).apply { isAccessible = true }
            .invoke(InternetConnectivity, true)
        val list = dashboard.findViewById<RecyclerView>(R.id.rv_faq)
        // Asks the server for the same list the drawer should show, using the preferred AQI type.
        // The non-empty check keeps the wait below from passing on a list that is empty on both
        // sides.
        val expected = FendezaAuthApi.getInstance().service.getParameterDetails(Utils.getPreferredAqiType()).execute().body()!!.rangeList
        assertTrue(expected.isNotEmpty())
        waitUntil("the parameter list") { list.adapter?.itemCount == expected.size }
        // The fetched list is also expected to be cached in the preferences.
        assertEquals(expected.size, PreferencesManager.getParameterDetails()!!.rangeList.size)
    }

    @Test
    fun logoutSignsOutAndTheDrawerOffersSignIn() {
        val dashboard = dashboard()
        signUp("omar")
        dashboard.findViewById<View>(R.id.tv_logout_profile).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        // Sign-out happens on the click itself. The drawer's change to its signed-out state
        // arrives later, so that part is awaited.
        assertNull(FirebaseAuth.getInstance().currentUser)
        waitUntil("the signed-out drawer") { dashboard.findViewById<View>(R.id.login_container).visibility == View.VISIBLE }
    }

    @Test
    fun deletingTheAccountDropsItsDataOnTheServerAndSignsOut() {
        val dashboard = dashboard()
        val user = signUp("tara")
        val token = token(user)
        // Links one station to the account, so that the deletion has server data to drop.
        FendezaAuthApi.getInstance().service.addStation(UserDeviceBody(token, "STN-DEL-01")).execute()
        assertEquals(1, FendezaAuthApi.getInstance().service.getUserStations(IdToken(token)).execute().body()!!.stations.size)

        dashboard.findViewById<View>(R.id.delete_account).performClick()
        val reason = ShadowDialog.getLatestDialog()
        reason.findViewById<RadioGroup>(R.id.rgReasonGroup).check(R.id.rbNoUseApp)
        reason.findViewById<View>(R.id.btnSubmit).performClick()
        // Submitting a reason opens a second dialog, the one that confirms the deletion.
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.btnDeleteAccount).performClick()
        // The reply arrives later as an AlertDialog. Waiting for that type tells it apart from the
        // custom dialogs before it.
        waitUntil("the request received") { ShadowDialog.getLatestDialog() is AlertDialog }
        val received = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(received.findViewById<TextView>(android.R.id.message)!!.text.contains("received successfully"))
        received.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil("signed out") { FirebaseAuth.getInstance().currentUser == null }
        // The stations list may come back null or empty once the account's data is gone. Either
        // one passes.
        assertTrue(FendezaAuthApi.getInstance().service.getUserStations(IdToken(token)).execute().body()!!.stations.isNullOrEmpty())
    }
}
