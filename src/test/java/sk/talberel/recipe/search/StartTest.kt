/*
 * Covers app start: the splash syncing data from the API, the privacy screen and its cookie
 * choices, the main screen's navigation, and cleanup of image files on start. Tests point the
 * "api_url" preference at a local ApiServer on a free port, at a path it rejects, at a stopped
 * server or at a socket that never answers, then run the splash and follow the intent it starts.
 * The "last_update" preference marks a successful sync: it is absent after a failed one and, when
 * under a day old, makes the splash skip the sync. Any server a test starts is stopped in the
 * @After method.
 */
package sk.talberel.recipe.search

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.api.ApiService
import app.model.Expiry
import app.model.Recipe
import app.model.RecipeImage
import app.model.Wish
import app.settings.CookiePrefs
import app.settings.ImageCacheDir
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import sk.talberel.makeup.R
import sk.talberel.recipe.search.db.FlavorDatabase
import sk.talberel.recipe.search.ui.activities.AcceptPrivacyActivity
import sk.talberel.recipe.search.ui.activities.MainActivity
import sk.talberel.recipe.search.ui.activities.SplashActivity
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.time.Duration

class StartTest : AppTest() {
    /**
     * Set by startServer and cleared by a test that stops its server itself, so stopServer only
     * stops one still running.
     */
    private var server: ApiServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Port 0 lets the system pick a free port.
     */
    private fun startServer(): ApiServer = ApiServer.start(0).also { server = it }

    /**
     * commit() writes at once, so the splash reads the new URL when it starts.
     */
    private fun setApiUrl(url: String) = CookiePrefs.prefs.edit().putString("api_url", url).commit()

    /** Launches the splash as Android does and returns the intent of the screen it opens, destroying the finished splash. */
    private fun runSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        waitUntil("the next screen") {
            // The splash waits SPLASH_DELAY before MainActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(splash.get()).nextStartedActivity
            next != null
        }
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.get().isFinishing)
        splash.pause().stop().destroy()
        return next!!
    }

    private fun <T : Activity> launch(next: Intent, type: Class<T>): ActivityController<T> {
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup()
    }

    @Test
    fun firstRunSyncsCategoriesShowsPrivacyThenMainWithItsNavigation() {
        setApiUrl(startServer().baseUrl)
        val privacy = launch(runSplash(), AcceptPrivacyActivity::class.java).get()

        // The sync writes the server's categories into the database; their first two names come
        // from the server's data.
        val categories = FlavorDatabase.getInstance(app).categoryDao.getAll().await { it.isNotEmpty() }
        assertEquals(listOf("Smokey eyes", "Everyday look"), categories.map { it.name }.take(2))
        // A positive last_update and the stored settings JSON holding the privacy URL show the
        // sync completed.
        assertTrue(CookiePrefs.prefs.getLong("last_update", 0) > 0)
        assertTrue(CookiePrefs.prefs.getString("settings", "")!!.contains("https://example.com/privacy"))

        privacy.findViewById<Button>(R.id.button_accept).performClick()
        // Accepting without opening the cookie dialog turns on analytics and personalized ads.
        assertTrue(CookiePrefs.getFlag("privacy_accepted"))
        assertTrue(CookiePrefs.getFlag("analytical_cookies_enabled"))
        assertEquals("true", FirebaseAnalytics.getInstance(app).getUserPropertyForTest("allow_personalized_ads"))
        assertTrue(FirebaseAnalytics.getInstance(app).isAnalyticsCollectionEnabledForTest)
        // The next start of the process keeps the consent given.
        FirebaseAnalytics.resetForTest()
        assertTrue(FirebaseAnalytics.getInstance(app).isAnalyticsCollectionEnabledForTest)
        // Accepting starts the main screen, which is built from the intent the privacy screen
        // recorded.
        val main = launch(shadowOf(privacy).nextStartedActivity, MainActivity::class.java).get()
        idle()

        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Five bottom navigation items, with explore selected first.
        assertEquals(5, nav.menu.size())
        assertEquals(app.getString(R.string.nav_explore), main.title)
        // The floating button shows only on the wishlist tab, where it starts WishActivity.
        assertEquals(View.GONE, main.binding.fab.visibility)
        nav.selectedItemId = R.id.nav_wishlist
        idle()
        assertEquals(app.getString(R.string.nav_wishlist), main.title)
        assertEquals(View.VISIBLE, main.binding.fab.visibility)
        main.binding.fab.performClick()
        assertEquals(
            "sk.talberel.recipe.search.ui.activities.WishActivity",
            shadowOf(main).nextStartedActivity.component!!.className
        )
        nav.selectedItemId = R.id.nav_settings
        idle()
        assertEquals(app.getString(R.string.nav_settings), main.title)
        assertEquals(View.GONE, main.binding.fab.visibility)
    }

    @Test
    fun cookieSettingsChoicesStandWhenAcceptingAfterThem() {
        val privacy = Robolectric.buildActivity(AcceptPrivacyActivity::class.java).setup().get()
        privacy.findViewById<Button>(R.id.button_cookies).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog has two items, analytics at index 0 and marketing at index 1.
        assertEquals(2, dialog.listView.count)
        // Checks analytics only, then confirms.
        dialog.listView.performItemClick(dialog.listView, 0, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        privacy.findViewById<Button>(R.id.button_accept).performClick()
        assertTrue(CookiePrefs.getFlag("privacy_accepted"))
        // Accepting keeps the dialog's choices instead of turning everything on: analytics on,
        // marketing off.
        assertTrue(CookiePrefs.getFlag("analytical_cookies_enabled"))
        assertFalse(CookiePrefs.getFlag("marketing_cookies_enabled"))
        assertEquals(MainActivity::class.java.name, shadowOf(privacy).nextStartedActivity.component!!.className)
    }

    @Test
    fun decliningCookiesLeavesAnalyticsCollectionOff() {
        val privacy = Robolectric.buildActivity(AcceptPrivacyActivity::class.java).setup().get()
        privacy.findViewById<Button>(R.id.button_cookies).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        privacy.findViewById<Button>(R.id.button_accept).performClick()
        assertTrue(CookiePrefs.getFlag("privacy_accepted"))
        // Accepting after declining leaves both flags and analytics collection off.
        assertFalse(CookiePrefs.getFlag("analytical_cookies_enabled") || CookiePrefs.getFlag("marketing_cookies_enabled"))
        assertFalse(FirebaseAnalytics.getInstance(app).isAnalyticsCollectionEnabledForTest)
    }

    @Test
    fun anUnreachableOrFailingApiStillLeadsOnAndWritesNoLastUpdate() {
        val api = startServer()
        // The replacement answers 404 with status "error" on any other path.
        setApiUrl(api.baseUrl.replace("/api/", "/missing/"))
        // Even with the API answering an error, the splash moves on to the privacy screen.
        launch(runSplash(), AcceptPrivacyActivity::class.java)
        // A failed sync writes no last_update.
        assertFalse(CookiePrefs.prefs.contains("last_update"))

        api.stop()
        // Nulled so the @After method does not stop this server a second time; the same URL now
        // reaches a stopped server.
        server = null
        ApiService.instance = null
        setApiUrl(api.baseUrl)
        launch(runSplash(), AcceptPrivacyActivity::class.java)
        // An unreachable server also leaves last_update absent.
        assertFalse(CookiePrefs.prefs.contains("last_update"))
    }

    @Test
    fun aSyncLessThanADayOldIsSkipped() {
        // The socket listens on loopback but is never served, so any connection from the app would
        // stay queued for accept().
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { socket ->
            setApiUrl("http://127.0.0.1:${socket.localPort}/api/")
            // 23 hours ago is inside the one-day window, so the sync is skipped.
            val lastUpdate = System.currentTimeMillis() - 23 * DateUtils.HOUR_IN_MILLIS
            CookiePrefs.prefs.edit().putLong("last_update", lastUpdate).commit()
            launch(runSplash(), AcceptPrivacyActivity::class.java)
            socket.soTimeout = 200
            // A connection queued by the app would make accept() return at once; a timeout after
            // 200 ms shows the app never connected.
            assertThrows(SocketTimeoutException::class.java) { socket.accept() }
            // The skipped sync leaves last_update unchanged.
            assertEquals(lastUpdate, CookiePrefs.prefs.getLong("last_update", 0))
        }
    }

    @Test
    fun cleanUpDeletesOrphanFilesAndKeepsThoseARecipeAWishOrAnExpiryNames() {
        // Privacy is accepted and the last update is fresh, so the splash skips the sync and opens
        // the main screen.
        CookiePrefs.setFlag("privacy_accepted", true)
        CookiePrefs.prefs.edit().putLong("last_update", System.currentTimeMillis()).commit()
        val dir = ImageCacheDir.imagesDir.apply { mkdirs() }
        val (orphan, recipe, wish, expiry) =
            listOf("orphan", "recipe", "wish", "expiry").map { File(dir, "$it.jpg").apply { writeText(it) } }
        val db = FlavorDatabase.getInstance(app)
        runBlocking {
            // Each of the other three files is named by a different table: a recipe image, a wish
            // and an expiry; the orphan by none.
            val recipeId = db.getRecipeImageDao().insertRecipes(Recipe(0, "Look", "", "", 0)).single()
            db.getExpiryDao().insertImages(RecipeImage(0, recipeId, recipe.absolutePath))
            db.wishDao().insert(Wish(0, "Blush", wish.absolutePath, "", 9f, ""))
            db.videoDao().insert(Expiry(0, "Cream", expiry.absolutePath, "", "", System.currentTimeMillis(), 0))
        }

        // Running the splash to the main screen triggers the cleanup.
        launch(runSplash(), MainActivity::class.java)
        assertFalse(orphan.exists())
        // Only the file no row names is deleted.
        assertTrue(recipe.exists() && wish.exists() && expiry.exists())
    }
}
