/*
 * Shows a URL passed in the intent extras inside a WebView, with a toolbar title, pull-to-refresh
 * and a progress bar. setUpWebView installs the clients before the first loadUrl. Links to the app
 * host or with the file scheme stay in the WebView, and any other link is handed to an external
 * activity. The isInternet flag, kept current by the connectivity observer, picks the cache mode
 * before each load or reload. The isError flag, set by onReceivedError, makes the next reconnect
 * reload the page.
 */
package `in`.fendeza

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.fendeza.databinding.ActivityWebViewBinding
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.adjustFontScale
import timber.log.Timber

class WebViewActivity : AppCompatActivity() {
    private lateinit var bindingInfo: ActivityWebViewBinding
    /**
     * Set by onReceivedError and cleared by the connectivity observer when it reloads, so one
     * failed load causes at most one automatic reload per reconnect.
     */
    private var isError: Boolean = false
    /**
     * Starts false until the observer reports, so the first load in setUpWebView uses
     * LOAD_CACHE_ELSE_NETWORK.
     */
    private var isInternet = false

    private val HOST_FENDEZA = "app-host.example"
    private val FILE_SCHEME = "file"

    /**
     * Intent extra keys; callers must supply URL, while TITLE may be absent and leaves the toolbar
     * title null.
     */
    companion object {
        const val URL = "url"
        const val TITLE = "title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        bindingInfo = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        setSupportActionBar(bindingInfo.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The non-null assertion throws if the URL extra is missing, ending the activity before
        // any page loads.
        val url = intent.extras?.getString(URL)!!
        supportActionBar?.title = intent.extras?.getString(TITLE)

        // Clients and settings must be in place before loadUrl, or the first navigation would skip
        // the progress and link handling.
        setUpWebView()
        bindingInfo.webView.loadUrl(url)

        // The cache mode is recomputed before reloading, so a refresh while offline serves the
        // cached copy if there is one.
        bindingInfo.refreshWebview.setOnRefreshListener {
            loadCacheIfNotConnected()
            bindingInfo.webView.reload()
        }

        // A null connectivity value counts as offline, and a reload happens only when a previous
        // load failed and the connection is now up.
        InternetConnectivity.observe(this) { isConnected ->
            isInternet = isConnected ?: false
            if (isError && isConnected == true) {
                isError = false
                loadCacheIfNotConnected()
                bindingInfo.webView.reload()
            }

        }
    }


    private fun setUpWebView() {
        bindingInfo.webView.settings.domStorageEnabled = true
        loadCacheIfNotConnected()
        bindingInfo.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
                bindingInfo.progressBar.show()
            }

            // Android version lower than Android 7.0
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUri(Uri.parse(url))
            }

            // Android version Android 7.0+
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return handleUri(request.url)
            }

            // Always returns true, so the WebView never follows a link by itself. For example, a
            // link to another site fails the host check and becomes an ACTION_VIEW intent, while a
            // link to the app host is reloaded here.
            fun handleUri(uri: Uri): Boolean {
                Timber.d("Loading : %s", uri)
                val host = uri.host
                val scheme = uri.scheme
                // Based on some condition you need to determine if you are going to load the url
                // in your web view itself or in a browser.
                // You can use `host` or `scheme` or any part of the `uri` to decide.
                return if (host == HOST_FENDEZA || scheme == FILE_SCHEME) {
                    // Load this url in the webView itself
                    bindingInfo.webView.loadUrl(uri.toString())
                    true
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        startActivity(intent)
                    } catch (exception: ActivityNotFoundException) {
                        // With no app able to open the link, it is only logged and the page stays
                        // where it was.
                        Timber.d(exception, "No activity found to handle this uri - %s", uri)
                    }
                    // Returning true means that you need to handle what to do with the url
                    // e.g. open web page in a Browser
                    true
                }
            }

            // Ends both loading indicators and rebuilds the options menu once the page is done.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                bindingInfo.refreshWebview.isRefreshing = false
                bindingInfo.progressBar.hide()
                invalidateOptionsMenu()

            }

            // Receives only the WebResourceRequest form of this callback, and it is called for
            // subresource failures as well as for the main page.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                bindingInfo.refreshWebview.isRefreshing = false

                super.onReceivedError(view, request, error)
                bindingInfo.progressBar.hide()

                invalidateOptionsMenu()
                // Marks the failure so the connectivity observer retries when the network returns.
                isError = true
            }


        }
        bindingInfo.webView.settings.javaScriptEnabled = true
        bindingInfo.webView.isHorizontalScrollBarEnabled = false

        bindingInfo.webView.webChromeClient = object : WebChromeClient() {

            // newProgress runs from 0 to 100 and is copied straight to the bar.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                bindingInfo.progressBar.progress= newProgress
            }

            // Supplies a plain 50 by 50 bitmap as the placeholder before a video plays.
            override fun getDefaultVideoPoster(): Bitmap {
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
            }
        }


    }

    /**
     * Offline uses the cache and falls back to the network; online bypasses the cache, so an open
     * connection always fetches fresh content.
     */
    private fun loadCacheIfNotConnected() {
        bindingInfo.webView.settings.cacheMode =
            if (!isInternet) WebSettings.LOAD_CACHE_ELSE_NETWORK
            else WebSettings.LOAD_NO_CACHE

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
