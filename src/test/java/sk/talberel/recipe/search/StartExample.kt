package sk.talberel.recipe.search

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.settings.CookiePrefs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import sk.talberel.makeup.R
import sk.talberel.recipe.search.ui.activities.AcceptPrivacyActivity
import sk.talberel.recipe.search.ui.activities.SplashActivity
import java.io.File
import java.time.Duration

/**
 * The start example (not part of the test run): does the host's part and no more. It starts the API
 * replacement on loopback, points the app's "api_url" setting at it, launches SplashActivity as Android
 * does, then starts each activity the app asks for, printing what each screen shows and saving a
 * screenshot of it under target/screens/. On the privacy screen it presses accept, as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartExample {

    @Test
    fun start() {
        // Port 0 lets the OS pick a free port; baseUrl carries the one chosen.
        val api = ApiServer.start(0)
        try {
            // commit() writes synchronously, so the URL is in place before the splash reads it.
            CookiePrefs.prefs.edit().putString("api_url", api.baseUrl).commit()
            println("API replacement: POST ${api.baseUrl}app-data")
            var screen: ActivityController<out Activity> = Robolectric.buildActivity(SplashActivity::class.java).setup()
            // At most ten screens; the loop stops earlier when a screen starts nothing.
            for (step in 1..10) {
                val activity = screen.get()
                // Duration.ZERO runs due tasks without moving Android's clock; ten rounds with 100
                // ms sleeps give background loads about a second of real time.
                runMainLooper(Duration.ZERO, 10) { false } // lets the screen's data load
                show(activity, step)
                if (activity is AcceptPrivacyActivity) {
                    println("-> pressing \"${activity.getString(R.string.privacy_accept)}\"")
                    activity.findViewById<View>(R.id.button_accept).performClick()
                }
                var next: Intent? = null
                // Android's clock runs on: the splash waits before it moves on.
                runMainLooper(Duration.ofMillis(100)) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
                val intent = next ?: break
                // Only a screen that finished itself is taken through its end of life.
                if (activity.isFinishing) screen.pause().stop().destroy()
                println("-> the app starts ${intent.component!!.className}")
                // The class named in the intent is loaded by name, so any activity of the app can
                // follow.
                screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
            }
        } finally {
            api.stop()
        }
    }

    /** Runs the main looper (and Android's clock by [step]) for up to [times] tenths of a second, until [done]. */
    private fun runMainLooper(step: Duration, times: Int = 50, done: () -> Boolean) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun show(activity: Activity, step: Int) {
        val root = activity.window.decorView
        println("== screen $step: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        // The decor view was laid out by setup(); a zero width or height would make createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Zero-padded steps keep the files in screen order, e.g. 01-SplashActivity.png before
        // 10-...
        val file = File("target/screens/%02d-%s.png".format(step, activity.javaClass.simpleName))
        // The directory may not exist on the first run.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view hides its children too, so their texts are not printed.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
