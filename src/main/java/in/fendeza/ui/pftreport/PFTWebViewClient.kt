/*
 * Shows a progress bar while a page loads and hides it when the page finishes. The web view stays
 * out of sight until its first page has finished loading.
 */
package `in`.fendeza.ui.pftreport

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * Shows the progress bar while a FAQ page loads in the dialog's web view.
 */
class PFTWebViewClient(private val progressBar: ProgressBar,
                       private val activity: Activity,
                       private val webView: WebView) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Skipped once the activity is finishing, so a page start that arrives late does not show
        // the bar again.
        if (!activity.isFinishing) progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.visibility = View.GONE
        webView.visibility = View.VISIBLE
    }
}
