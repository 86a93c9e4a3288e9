/*
 * Opens WebViewActivity with url and title extras and checks, through Robolectric's WebView
 * shadow, what it loads, which links it keeps and when it reloads. Links are tested by calling the
 * installed WebViewClient's shouldOverrideUrlLoading directly. Load failures are tested by calling
 * its onReceivedError with a hand-built request and error. announceNetwork simulates the
 * connection coming back by sending the connectivity broadcast and posting to
 * InternetConnectivity.
 */
package `in`.fendeza.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A web page of the app (FAQ, privacy, help): the page of the url extra under the title extra. */
@RunWith(AndroidJUnit4::class)
class WebViewActivityTest {

    @Test
    fun thePageIsLoadedUnderItsTitle() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.URL, "https://app-host.example/privacy")
            .putExtra(WebViewActivity.TITLE, "Privacy policy")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The title extra appears on the support action bar.
        assertEquals("Privacy policy", activity.supportActionBar?.title)
        // lastLoadedUrl is the last URL passed to loadUrl, so this shows the url extra was loaded
        // as given.
        assertEquals("https://app-host.example/privacy", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** Rule: links of the app's own host stay in the page; any other link goes to another app. */
    @Test
    fun onlyTheAppsOwnLinksStayInThePage() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.URL, "https://app-host.example/faq")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = activity.findViewById<WebView>(R.id.webView)
        val client = shadowOf(page).webViewClient

        // Both calls return true, meaning the client handles the load itself. What differs is
        // whether the link loads in this WebView or is handed off.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://app-host.example/faq/forecast"))
        // A link on the same host loads into this WebView and starts no activity.
        assertEquals("https://app-host.example/faq/forecast", shadowOf(page).lastLoadedUrl)
        assertNull(shadowOf(activity).nextStartedActivity)

        assertTrue(client.shouldOverrideUrlLoading(page, "https://elsewhere.example/page"))
        // The foreign link leaves the last loaded URL unchanged and instead starts an ACTION_VIEW
        // intent carrying it.
        assertEquals("https://app-host.example/faq/forecast", shadowOf(page).lastLoadedUrl)
        val other = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, other.action)
        assertEquals("https://elsewhere.example/page", other.dataString)
    }

    /** Rule: a page that failed to load reloads when the connection is back, once, not on each later report. */
    @Test
    fun aFailedPageReloadsOnceWhenTheConnectionIsBack() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.URL, "https://app-host.example/faq")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = activity.findViewById<WebView>(R.id.webView)
        // A main-frame GET request for the page itself, as a failed top-level load would report
        // it.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://app-host.example/faq")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A host lookup error whose description says the network is disconnected.
        val offline = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_INTERNET_DISCONNECTED"
        }
        // Calls the client's error callback directly, marking the page as failed.
        shadowOf(page).webViewClient.onReceivedError(page, request, offline)

        // Two connectivity reports in a row. Running the looper after each one delivers both the
        // broadcast and the posted LiveData value.
        repeat(2) {
            announceNetwork(activity)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Two reports must lead to exactly one reload.
        assertEquals(1, shadowOf(page).reloadInvocations)
    }
}
