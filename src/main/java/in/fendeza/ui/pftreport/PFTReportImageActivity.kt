/*
 * Full-screen viewer for one report image, whose URL arrives in the REPORT_URL intent extra.
 * onCreate inflates the layout, wires the back arrow, and starts a lifecycle-bound coroutine. That
 * coroutine downloads the bitmap through Glide on the IO dispatcher, then back on the main thread
 * either shows it in the zoomable view and hides the progress bar, or opens a dialog that closes
 * the activity. A Glide ExecutionException becomes a null bitmap and so leads to the dialog, while
 * other exceptions in the block are caught and dropped.
 */
package `in`.fendeza.ui.pftreport

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import `in`.fendeza.R
import `in`.fendeza.ZoomableImageView
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.createDialog

import com.bumptech.glide.Glide

import java.util.concurrent.ExecutionException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import timber.log.Timber

class PFTReportImageActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key that callers use to pass the image URL.
         */
        const val REPORT_URL = "REPORT_URL"
    }

    /**
     * Logs any throwable handed to it at debug level through Timber.
     */
    val handler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable -> Timber.d("Coroutine Error: $throwable") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        setContentView(R.layout.activity_pftreport_image)
        val reportUrl = intent.getStringExtra(REPORT_URL) ?: run { finish() }
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        val ivPftReport = findViewById<ZoomableImageView>(R.id.iv_pft_report)
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        ivBack.setOnClickListener {
            onBackPressed()
        }
        // Launched in lifecycleScope, so the download is cancelled when the activity is destroyed.
        lifecycleScope.async(handler) {
            try {
                // Glide's blocking get() must run off the main thread
                val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                    try {
                        Glide.with(this@PFTReportImageActivity)
                            .asBitmap()
                            .load(reportUrl)
                            .submit()
                            .get()
                    } catch (e: ExecutionException) {
                        // Glide wraps load failures in ExecutionException. Turning that into null
                        // sends control to the dialog branch.
                        null
                    }
                }
                // withContext resumes on lifecycleScope's main dispatcher, so these view updates
                // run on the UI thread.
                bitmap?.let {
                    progressBar.visibility = View.GONE
                    ivPftReport.setImageBitmap(it)
                } ?: createDialog(
                    this@PFTReportImageActivity,
                    "Unable to load report image. Please check your internet connectivity and try again",
                    "Ok",
                    null,
                    false,
                    { di, i ->
                        di?.dismiss()
                        // Closing the viewer after the dialog is dismissed returns the user to the
                        // previous screen.
                        finish()
                    },
                    null
                )
            } catch (e: Exception) {
            }
        }
    }
}
