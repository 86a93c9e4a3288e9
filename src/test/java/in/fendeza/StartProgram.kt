package `in`.fendeza

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.ui.BackendRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.monitor.MonitorServer
import java.io.File
import java.io.FileOutputStream

/**
 * The program's start under Robolectric, its host here (README: "Start"): starts the stand-ins on
 * loopback ports, launches the launcher activity, follows the activities the app itself starts, and
 * for each screen prints its visible texts and writes a PNG of it under target/screens/.
 * Not a test (no assertion); run it with the README's start command.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {

    @Test
    fun start() {
        // the backend stand-in with the API clients answering on the main looper, as on a phone
        val backend = BackendRun().server
        val monitor = MonitorServer(0).apply { start() }
        // the monitor's address is a setting of TelnetHelper, pointed at the stand-in
        TelnetHelper.deviceHost = "127.0.0.1"
        TelnetHelper.devicePort = monitor.port()
        val out = File("target/screens").apply { mkdirs() }
        var intent: Intent? = Intent(Intent.ACTION_MAIN).setClassName("in.fendeza", "in.fendeza.ui.SplashScreen")
        var n = 0
        try {
            while (intent != null && n < MAX_SCREENS) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                n++
                intent = settle(activity)
                show(activity, File(out, "%02d-%s.png".format(n, type.simpleName)))
            }
        } finally {
            monitor.stop()
            backend.stop()
        }
    }

    /** Lets the app's threads and main looper run until it starts another activity or goes quiet. */
    private fun settle(activity: Activity): Intent? {
        val until = System.currentTimeMillis() + SETTLE_MS
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun show(activity: Activity, png: File) {
        val root = activity.window.decorView
        println("== screen ${png.name.removeSuffix(".png")} (${activity.javaClass.name})")
        texts(root).forEach { println("   $it") }
        val w = root.width.takeIf { it > 0 } ?: 720
        val h = root.height.takeIf { it > 0 } ?: 1280
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        const val MAX_SCREENS = 6
        const val SETTLE_MS = 6000L
    }
}
