/*
 * Drives the explore tab of MainActivity. It covers the category grid filled from the database and
 * the search results, whose Web tab loads a video search URL and whose Library tab scans device
 * videos. It also covers the permission flow that Dexter runs through its own activity. A
 * FakeMediaStore registered under the MediaStore authority supplies the videos, from a static list
 * set before each scan. settle() advances the main looper by 50 ms, and waitUntil repeats it
 * because scans and database reads finish on other threads.
 */
package sk.talberel.recipe.search

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.VideoCategory
import app.video.ExploreSearchFragment
import app.video.WebSearchObserver
import app.video.VideoLibraryFragment
import app.video.WebViewFragment
import app.viewmodel.VideoViewModel
import com.karumi.dexter.DexterActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sk.talberel.makeup.R
import sk.talberel.recipe.search.db.FlavorDatabase
import sk.talberel.recipe.search.ui.activities.MainActivity
import sk.talberel.recipe.search.ui.fragments.ExploreFragment
import java.time.Duration

class ExploreTest : AppTest() {

    /** The device's MediaStore videos, as the test sets them. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Builds a MatrixCursor with the requested columns and fills each row by looking up every
         * column name in the row map. A column the map lacks comes back null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Kept in the companion because Robolectric creates the provider instance itself. The
             * rows must be set before the provider is registered.
             */
            var rows: List<Map<String, Any>> = emptyList()
        }
    }

    private fun media(vararg rows: Map<String, Any>) {
        FakeMediaStore.rows = rows.toList()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }

    /**
     * One MediaStore row, with size in bytes and duration in milliseconds. DATE_ADDED is fixed at
     * 0, and the data path is built from the name.
     */
    private fun video(id: Long, name: String, size: Long, duration: Long) = mapOf(
        MediaStore.Video.Media._ID to id, MediaStore.Video.Media.DISPLAY_NAME to name,
        MediaStore.Video.Media.SIZE to size, MediaStore.Video.Media.DATE_ADDED to 0L,
        MediaStore.MediaColumns.DATA to "/sdcard/$name", MediaStore.Video.Media.DURATION to duration
    )

    /**
     * idleFor advances the looper clock by 50 ms, so short delayed posts also run, not just work
     * that is already due.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Collects visible TextView texts depth first, in child order. Buttons count as TextViews.
     * Only each view's own visibility is checked, so text under a hidden parent still counts.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (visibility == View.VISIBLE) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Only the children currently attached, which are the rows laid out so far.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    private lateinit var activity: MainActivity

    private fun explore(): ExploreFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The cast assumes MainActivity opens on the explore tab.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as ExploreFragment
    }

    /**
     * Null while no results are shown, for example after Back.
     */
    private fun ExploreFragment.results() =
        childFragmentManager.findFragmentByTag("explore_search") as ExploreSearchFragment?

    /** Types [query] into the explore search field and submits it; the results shown. */
    private fun search(query: String): ExploreSearchFragment {
        val explore = explore()
        // Passing true submits the query, as pressing search would.
        explore.searchView!!.setQuery(query, true)
        settle()
        return explore.results()!!
    }

    /** Types [query] into the explore search field, submits it and opens the library tab (its list shown, empty). */
    private fun openLibrary(query: String): VideoLibraryFragment {
        val results = search(query)
        // Index 1 is Library; the tab titles are asserted elsewhere as Web, then Library.
        results.binding.tabs.getTabAt(1)!!.select()
        var library: VideoLibraryFragment? = null
        waitUntil("library page") {
            settle()
            library = results.childFragmentManager.fragments.filterIsInstance<VideoLibraryFragment>().firstOrNull()
            // The library is ready once its view exists and its empty-list header is visible.
            library?.view != null && library!!.binding.header.root.visibility == View.VISIBLE
        }
        return library!!
    }

    @Test
    fun categoriesFromTheDatabaseShowInTheGridAndATapOpensTheirResults() {
        runBlocking {
            FlavorDatabase.getInstance(app).categoryDao
                .insertCategories(VideoCategory(0, "", "Lipstick"), VideoCategory(0, "", "Eyeliner"))
        }
        val explore = explore()
        val grid = explore.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("category grid") { settle(); grid.childCount == 2 }
        // Two columns, with the rows in insertion order.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Lipstick", "Eyeliner"), grid.rows().flatMap { it.texts() })

        grid.rows()[1].performClick()
        settle()
        assertEquals("Eyeliner", explore.searchView!!.query.toString())
        val results = explore.results()!!
        assertEquals(listOf("Web", "Library"), (0..1).map { results.binding.tabs.getTabAt(it)!!.text.toString() })
        val web = results.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        // The URL is the constant with the query appended exactly as typed.
        assertEquals(WebSearchObserver.VIDEO_SEARCH_URL + "Eyeliner",
            shadowOf(web.webViewHolder.binding!!.webView).lastLoadedUrl)

        // Back returns to the grid; leaving the tab and coming back does not push the old results again.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertNull(explore.results())
        activity.binding.bottomNav.selectedItemId = R.id.nav_settings
        settle()
        activity.binding.bottomNav.selectedItemId = R.id.nav_explore
        settle()
        // The tab's fragment is looked up again rather than reusing the earlier explore reference.
        val again = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as ExploreFragment
        assertNull(again.results())
        assertEquals("Eyeliner", again.searchView!!.query.toString())
    }

    @Test
    fun grantedLibraryListsTheDeviceVideosMatchingTheQueryAndATapPlaysOne() {
        // Three videos, two of which match eyeliner regardless of case. 125,000 ms shows as 02:05,
        // and 3,725,400 ms shows as 01:02:05, because 400 ms is dropped from one hour, two minutes
        // and five seconds. 1,572,864 bytes shows as 1.50 MB, since 1.5 × 1,048,576 equals that
        // size, and 512 bytes shows as 512 B. Holiday.mp4 is filtered out.
        media(
            video(1, "Eyeliner basics.mp4", 1_572_864, 125_000),
            video(2, "Holiday.mp4", 512, 60_000),
            video(3, "eyeliner wings.mp4", 512, 3_725_400)
        )
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        val library = openLibrary("eyeliner")
        // The permission is already granted, so the button starts the scan.
        library.binding.button.performClick()
        val list = library.binding.recyclerView
        waitUntil("video rows") { settle(); list.childCount == 2 }
        assertEquals(
            listOf(listOf("02:05", "Eyeliner basics.mp4", "1.50 MB"), listOf("01:02:05", "eyeliner wings.mp4", "512 B")),
            list.rows().map { it.texts() }
        )
        assertEquals(View.GONE, library.binding.progressBar.visibility)
        assertEquals(View.GONE, library.binding.button.visibility)

        list.rows()[0].performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        // The content URI is built from the video's MediaStore _ID, which is 1 here.
        assertEquals(Uri.parse("content://media/external/video/media/1"), play.data)
    }

    @Test
    fun aDeniedPermissionBringsTheButtonBack() {
        // No permission is granted here, so the click goes to Dexter.
        val library = openLibrary("eyeliner")
        library.binding.button.performClick()
        // The spinner shows and the button hides as soon as it is clicked, before any answer
        // arrives.
        assertEquals(View.VISIBLE, library.binding.progressBar.visibility)
        assertEquals(View.GONE, library.binding.button.visibility)

        // Dexter asks through its own activity; the user denies there.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        assertEquals(View.VISIBLE, library.binding.button.visibility)
        assertEquals(View.GONE, library.binding.progressBar.visibility)
    }

    @Test
    fun aRationaleDialogContinuesTheRequestOnOk() {
        media()
        // With a rationale due, Dexter shows the app's explanation dialog before asking, so no
        // request exists yet at the null check below.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true)
        val library = openLibrary("eyeliner")
        library.binding.button.performClick()
        // Built from the intent MainActivity recorded, as the system would launch it.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        settle()
        assertNull(shadowOf(dexter).lastRequestedPermission)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The first two visible texts are the dialog's title and its message.
        assertEquals(listOf(R.string.permission_required, R.string.permission_external_storage).map { app.getString(it) },
            dialog.window!!.decorView.texts().take(2))

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        val request = shadowOf(dexter).lastRequestedPermission
        assertEquals(listOf(READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Granted on the shadow before the result arrives, so later permission checks see it.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil("scan ends") { settle(); library.binding.progressBar.visibility == View.GONE }
        assertEquals(View.GONE, library.binding.button.visibility)
    }

    @Test
    fun aRationaleDialogClosedWithoutItsButtonDeniesAndAllowsAnotherRequest() {
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true)
        val library = openLibrary("eyeliner")
        library.binding.button.performClick()
        Robolectric.buildActivity(DexterActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).cancel()
        settle()
        assertEquals(View.VISIBLE, library.binding.button.visibility)
        assertEquals(View.GONE, library.binding.progressBar.visibility)

        library.binding.button.performClick()
        // A second click launches DexterActivity again, so the cancelled request does not block a
        // new one.
        assertEquals(DexterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFullScreenWebVideoReplacesThePageAndHidesTheTabsUntilItEnds() {
        val results = search("eyeliner")
        val web = results.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        val binding = web.webViewHolder.binding!!
        val client = shadowOf(binding.webView).webChromeClient
        val video = View(activity)
        var hidden = false
        // The callback records that the app has asked the page to leave full screen.
        client.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden = true })
        settle()
        assertEquals(binding.container, video.parent)
        assertEquals(View.VISIBLE, binding.container.visibility)
        // INVISIBLE, not GONE, so the WebView keeps its layout while the container shows the
        // video.
        assertEquals(View.INVISIBLE, binding.webView.visibility)
        assertEquals(View.GONE, results.binding.tabs.visibility)

        client.onHideCustomView()
        settle()
        // onHideCustomView called the callback and detached the video view.
        assertTrue(hidden)
        assertNull(video.parent)
        assertEquals(View.VISIBLE, binding.webView.visibility)
        assertEquals(View.VISIBLE, results.binding.tabs.visibility)
    }

    @Test
    fun anEmptyScanStopsTheSpinnerAndShowsTheEmptyText() {
        media()
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        val library = openLibrary("eyeliner")
        library.binding.button.performClick()
        assertEquals(View.VISIBLE, library.binding.progressBar.visibility)
        // The scan runs off the main thread, so a single settle may not finish it.
        waitUntil("spinner stops") { settle(); library.binding.progressBar.visibility == View.GONE }
        assertEquals(View.VISIBLE, library.binding.header.root.visibility)
        assertEquals("No videos found", library.binding.header.text.text.toString())
    }

    @Test
    fun aRescanUpdatesRowsByVideoIdAndDeletesVanishedOnes() {
        val viewModel = VideoViewModel(app)
        media(video(1, "a.mp4", 100, 1000), video(2, "b.mp4", 200, 2000))
        // join() waits for the scan job to finish before the table is read.
        val before = runBlocking { viewModel.updateVideosInDb().join(); viewModel.videoDao.getAllVideos() }

        // In the second scan, video 1 is renamed and resized, video 2 is gone and video 3 is new.
        media(video(1, "a renamed.mp4", 150, 1000), video(3, "c.mp4", 300, 3000))
        val after = runBlocking { viewModel.updateVideosInDb().join(); viewModel.videoDao.getAllVideos() }
        assertEquals(listOf(1L, 3L), after.map { it.videoId }.sorted())
        val renamed = after.single { it.videoId == 1L }
        // The stored row for video 1 keeps its own id, so the rescan updated it in place rather
        // than replacing it.
        assertEquals(before.single { it.videoId == 1L }.id, renamed.id)
        assertEquals("a renamed.mp4" to 150L, renamed.name to renamed.size)
    }
}
