/*
 * Shows the splash screen while asking the server whether this build needs an update, then opens
 * onboarding, the dashboard or the update screen. A 2.5-second timer and the version-check
 * coroutine race each other. Whichever first flips navigationClaimed navigates, and the other
 * returns without doing anything. When the timer wins, it cancels the in-flight call; when the
 * check wins, it removes the pending timer. Any failed or unexpected response falls back to the
 * no-update path.
 */
package `in`.fendeza.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.VersionControlResponse
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.fux.FirstUserExperienceActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class SplashScreen : AppCompatActivity() {

    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var request: Call<VersionControlResponse>? = null
    /**
     * Shared between the timer runnable and the version-check coroutine, which run on different
     * threads, so at most one navigation happens per activity.
     */
    private val navigationClaimed = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalyticsLogger.getInstance(this).logScreenEvent("SplashScreen")
        handler = Handler(Looper.myLooper()!!)
        runnable = Runnable {
            // compareAndSet fails if the version check already claimed navigation, in which case
            // the timer does nothing.
            if (!navigationClaimed.compareAndSet(false, true)) return@Runnable
            if (request != null && !request!!.isCanceled)
                request?.cancel()
            lifecycleScope.launch(Dispatchers.IO) {
                handleNoUpdate()
            }
        }
        checkAppUpdate()
        launcherDelay()
    }

    private fun launcherDelay() {
        // 2 * 1000 + 500 = 2500 ms before the no-update fallback runs.
        handler!!.postDelayed(runnable!!, 2 * 1000.toLong() + 500)
    }

    /**
     * Logs errors thrown inside coroutines it is attached to, instead of letting them crash the
     * app.
     */
    val coroutineHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        Timber.d("Coroutine Error: $throwable")
    }

    private fun checkAppUpdate() {
        val service = FendezaAuthApi.getInstance().service
        request = service.versionControl("android", "7.4.0")

        lifecycleScope.launch(Dispatchers.IO + coroutineHandler) {
            var response: Response<VersionControlResponse>? = null
            try {
                // execute() blocks the calling thread, which is why this runs on Dispatchers.IO.
                response = request?.execute()
            } catch (e: Exception) {
                // a failed request falls through to the no-update path
            }
            // Cancelled by the timeout, which has already moved on.
            if (request?.isCanceled == true) return@launch
            // Reached when the call finished first; claiming here stops the timer from also
            // navigating.
            if (!navigationClaimed.compareAndSet(false, true)) return@launch
            handler?.removeCallbacks(runnable!!)
            val data = response?.body()



            // The update screen is considered only when the HTTP call succeeded, the body status
            // is 200 and show_dialog is true.
            if (response?.isSuccessful == true && data?.status == 200 && data.show_dialog == true) {
                // A null is_latest_version counts as being on the latest version.
                if (data.is_latest_version != false)
                    handleNoUpdate()
                else if (data.force_update == false && PreferencesManager.getString(
                        PreferencesManager.SKIPPED_UPDATE_VERSION, ""
                    ) == data.latest_version
                )
                    // The user already skipped this exact optional version, for example a stored
                    // "5.1" equals latest_version "5.1". A forced update or a different latest
                    // version goes to handleUpdate instead.
                    handleNoUpdate()
                else
                    handleUpdate(data)
            } else {
                handleNoUpdate()
            }
        }
    }


    private suspend fun handleNoUpdate() {
        withContext(Dispatchers.IO + coroutineHandler) {
            val intent: Intent
            if (PreferencesManager.isFirstRun()) {
                intent = Intent(this@SplashScreen, FirstUserExperienceActivity::class.java)
            } else {
                intent = Intent(this@SplashScreen, DashboardActivity::class.java)

                // Both extras arrive as strings from the launching intent, and "is_daily" is true
                // only for the exact text "true".
                val reminderType = getIntent().getStringExtra("reminder_type")
                val isDaily = getIntent().getStringExtra("is_daily") == "true"

                // "3" gives 3, while a missing or non-numeric value such as "x" gives -1.
                val typeId = try {
                    reminderType?.toInt() ?: -1
                } catch (e: Exception) {
                    -1
                }

                intent.putExtra("REMINDER_TYPE", typeId)
                intent.putExtra("REMINDER_IS_DAILY", isDaily)
            }

            // The intent is built on IO, but the activity switch must happen on the main thread.
            withContext(Dispatchers.Main) {
                startActivity(intent)
                finish()
            }
        }
    }

    private suspend fun handleUpdate(response: VersionControlResponse) {
        withContext(Dispatchers.IO + coroutineHandler) {
            val intent = Intent(this@SplashScreen, AppUpdateActivity::class.java)
            intent.putExtra(AppUpdateActivity.VERSION_RESPONSE, response)
            withContext(Dispatchers.Main) {
                startActivity(intent)
                finish()
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.cancel()
    }




    /**
     * Logs the Base64 SHA digest of each signing certificate under the tag "KeyHash:". Lookup and
     * algorithm errors are caught and produce no output.
     */
    fun printHashKey() {
        try {
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
    }

}
