package sk.talberel.recipe.search

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api.ApiService
import app.settings.CookiePrefs
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sk.talberel.makeup.R
import sk.talberel.recipe.search.db.MainDatabase
import sk.talberel.recipe.search.ui.activities.MainActivity

/**
 * Base of the tests: the app as Robolectric starts it, with the process-wide state that the app keeps
 * in statics (database, preferences, API service, store and analytics stand-ins) reset per test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var app: AndroidApp

    @Before
    fun resetApp() {
        app = RuntimeEnvironment.getApplication() as AndroidApp
        // Dropping the static instance makes the next getInstance build a database for this test's
        // app.
        MainDatabase.instance = null
        // lifecycle keeps one AndroidViewModelFactory for the process, bound to the first test's app.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // commit() writes synchronously, so the preferences are empty before the test body runs.
        CookiePrefs.prefs.edit().clear().commit()
        ApiService.instance = null
        BillingClient.resetForTest()
        FirebaseAnalytics.resetForTest()
    }

    /** MainActivity as the app opens it, on the bottom-navigation tab [navId]; the tab's fragment. */
    fun <T : Fragment> openTab(navId: Int): T {
        // setup() takes the activity through create, start, resume and visible.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = navId
        // The tab switch is posted, so the looper is run first; only then does findFragmentById
        // return the new tab's fragment.
        idle()
        @Suppress("UNCHECKED_CAST")
        return main.supportFragmentManager.findFragmentById(R.id.nav_fragment) as T
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; Room and the sync work on their own threads. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        // 500 rounds with a 10 ms sleep give up after at least 5 seconds.
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** The first value of this LiveData that satisfies [accept]. */
    fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
        var last: T? = null
        val observer = Observer<T> { last = it }
        observeForever(observer)
        try {
            // A null value never satisfies the check, so this waits for a non-null value that
            // [accept] passes.
            waitUntil("LiveData value") { last?.let(accept) == true }
        } finally {
            // The observer is removed even after a timeout, so it does not outlive the test.
            removeObserver(observer)
        }
        // waitUntil returns only after an accepted non-null value; otherwise fail throws.
        return last!!
    }
}
