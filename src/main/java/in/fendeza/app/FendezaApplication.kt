package `in`.fendeza.app

import android.app.Application
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import `in`.fendeza.utils.FontUtils
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.createNotificationChannels

/**
 * The program's start: sets up the singletons the screens and workers expect before any of them
 * runs (preferences first: the managers read them in their constructors). WorkManager is set up on
 * first use from [getWorkManagerConfiguration], which also works where no start-up provider runs.
 */
class FendezaApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        PreferencesManager.Initialize(this)
        FirebaseApp.initializeApp(this)
        InternetConnectivity.init(this)
        FontUtils.init(this)
        createNotificationChannels(this)
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
