package `in`.fendeza.ui.pftreport

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

/**
 * Moves the FAQ dialog's progress bar with the page load and hides it when done.
 */
class PFTWebChromeClient(private val progressBar: ProgressBar) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar.progress = newProgress
        if (newProgress >= 100) progressBar.visibility = View.GONE
    }
}
