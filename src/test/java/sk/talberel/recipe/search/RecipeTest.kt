/*
 * Exercises the user's own recipes end to end: creating one with picked images, searching by name,
 * replacing an image, deleting after a confirm, rejecting an empty name, and opening the
 * full-screen image viewer. Recipes are seeded through RecipeViewModel.insert and read back
 * through the recipe image DAO, while each next screen is built from the intent the previous
 * screen recorded on its shadow, so every step follows the app's own navigation. The row and image
 * helpers wait for a RecyclerView to both report and lay out the expected count before fetching
 * view holders, since unlaid rows have none. Image files hold plain text, so checks compare file
 * text instead of pixels.
 */
package sk.talberel.recipe.search

import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ImageGridAdapter
import app.adapter.RecipeListAdapter
import app.model.Recipe
import app.model.RecipeImage
import app.model.RecipeWithImages
import app.viewmodel.RecipeViewModel
import app.viewmodel.insert
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import sk.talberel.makeup.R
import sk.talberel.recipe.search.db.FlavorDatabase
import sk.talberel.recipe.search.ui.activities.ImageActivity
import sk.talberel.recipe.search.ui.activities.MyRecipeActivity
import sk.talberel.recipe.search.ui.activities.RecipeDetailActivity
import sk.talberel.recipe.search.ui.fragments.MyRecipesFragment
import java.io.File
import java.time.Duration

class RecipeTest : AppTest() {

    /**
     * A getter, not a stored value, so the DAO is fetched from FlavorDatabase.getInstance on every
     * use.
     */
    private val dao get() = FlavorDatabase.getInstance(app).getRecipeImageDao()

    private fun openRecipes(): MyRecipesFragment = openTab(R.id.nav_recipes)

    /** The recipe rows, once the list shows [count] of them. */
    private fun MyRecipesFragment.rows(count: Int): List<RecipeListAdapter.RecipeViewHolder> {
        val list = binding.list
        // childCount is checked too because the adapter count can run ahead of layout, and the
        // casts below need laid-out holders.
        waitUntil("$count rows") { list.adapter!!.itemCount == count && list.childCount == count }
        return (0 until count).map { list.findViewHolderForAdapterPosition(it) as RecipeListAdapter.RecipeViewHolder }
    }

    private fun <T : Activity> launch(from: Activity, type: Class<T>): ActivityController<T> {
        // Asserts which screen was started and builds it from that very intent, so its extras
        // reach the new activity.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup()
    }

    /** Picks images in the form as the GET_CONTENT chooser returns them: content URIs in clip data, the first also as data. */
    private fun pickImages(form: MyRecipeActivity, vararg contents: String) {
        // The count before the pick lets the wait below expect exactly the added images, which
        // matters when the form already holds some.
        val before = form.selectedImages.size
        form.binding.addImage.performClick()
        // The add button starts a chooser for a result; its request intent is needed to route the
        // result back to the form.
        val request = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
        val uris = contents.map { Uri.parse("content://picker/${it.hashCode()}") }
        // Each URI gets a stream with its text, so the form can read and copy the text as the
        // image bytes.
        uris.forEachIndexed { i, uri -> shadowOf(app.contentResolver).registerInputStream(uri, contents[i].byteInputStream()) }
        val data = Intent().apply {
            setData(uris[0])
            // The first URI goes in as the data and as the first clip item, and the rest follow as
            // extra clip items, as a multi-select picker returns them.
            clipData = ClipData.newRawUri("", uris[0]).also { clip -> uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) } }
        }
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, data)
        // The form copies the picked images asynchronously, so the wait is on the selected list
        // growing by the number of contents.
        waitUntil("images copied") { form.selectedImages.size == before + contents.size }
    }

    /** Saves the form; the form closes, and Android then destroys it. */
    private fun save(form: ActivityController<MyRecipeActivity>) {
        form.get().binding.buttonLayout.saveButton.performClick()
        // On valid input saving finishes the form at once, without idling.
        assertTrue(form.get().isFinishing)
        // Destroying the finished form runs its teardown, as Android would after finish.
        form.pause().stop().destroy()
    }

    private fun RecipeDetailActivity.images(count: Int): List<ImageGridAdapter.ImageViewHolder> {
        val grid = binding.recyclerView
        waitUntil("$count images") { grid.adapter!!.itemCount == count && grid.childCount == count }
        return (0 until count).map { grid.findViewHolderForAdapterPosition(it) as ImageGridAdapter.ImageViewHolder }
    }

    /**
     * Sorted so grid order does not matter; each image's uri is a file path whose text is read
     * back.
     */
    private fun RecipeDetailActivity.imageTexts() = imagesAdapter.currentList.map { File(it.uri).readText() }.sorted()

    private fun saveRecipe(name: String, vararg images: String): Long {
        // The ids passed in are 0 and the recipe's real id is read back from the DAO afterwards.
        RecipeViewModel(app).insert(RecipeWithImages(Recipe(0, name, "", "", 0), images.map { RecipeImage(0, 0, it) }))
        // single() means two saved recipes with the same name would fail this lookup.
        return dao.observeAll().await { list -> list.any { it.recipe.name == name } }.single { it.recipe.name == name }.recipe.id
    }

    /** The detail screen of a saved recipe "Smokey eyes" whose image files hold [texts]. */
    private fun openDetail(vararg texts: String): RecipeDetailActivity {
        // Writes each text to filesDir as its index plus .jpg, for example "old a" to 0.jpg and
        // "old b" to 1.jpg, and saves those paths as the images.
        val id = saveRecipe("Smokey eyes", *texts.mapIndexed { i, text -> File(app.filesDir, "$i.jpg").apply { writeText(text) }.path }.toTypedArray())
        return Robolectric.buildActivity(RecipeDetailActivity::class.java,
            Intent(app, RecipeDetailActivity::class.java).putExtra("recipe_id", id)).setup().get()
    }

    @Test
    fun recipeSavedWithTwoImagesShowsInTheListAndItsDetailShowsBoth() {
        val list = openRecipes()
        // The header shows while the list is empty and hides once a row arrives.
        waitUntil("empty text") { list.binding.header.root.visibility == View.VISIBLE }
        list.requireActivity().findViewById<View>(R.id.fab).performClick()
        val form = launch(list.requireActivity(), MyRecipeActivity::class.java)
        form.get().binding.name.setText("Smokey eyes")
        form.get().binding.description.setText("Dark shadow")
        pickImages(form.get(), "first image", "second image")
        save(form)

        val row = list.rows(1).single()
        assertEquals("Smokey eyes", row.binding.text.text.toString())
        assertEquals(View.GONE, list.binding.header.root.visibility)
        row.itemView.performClick()
        val detail = launch(list.requireActivity(), RecipeDetailActivity::class.java).get()
        detail.images(2)
        assertEquals(listOf("first image", "second image"), detail.imageTexts())
        assertEquals("Smokey eyes", detail.supportActionBar!!.title)
        assertEquals("Dark shadow", detail.binding.description.text.toString())
        // No link was entered in the form, so the link section stays hidden.
        assertEquals(View.GONE, detail.binding.linkLayout.visibility)
        detail.binding.share.performClick()
        // Sharing goes through a chooser whose EXTRA_INTENT holds the send intent; its text is the
        // name, a newline, then the description.
        val share = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Smokey eyes\nDark shadow", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun searchFiltersByNameAfterThePause() {
        saveRecipe("Smokey eyes")
        saveRecipe("Everyday look")
        val list = openRecipes()
        list.rows(2)
        // Searched through the whole window because the search view is not part of the fragment's
        // own binding.
        val search = findSearchView(list.requireActivity().window.decorView)
        search.setQuery("smok", false)
        // After 200 ms the filter has not run yet and both rows remain; another 50 ms, 250 in all,
        // lets "smok" match "Smokey eyes" regardless of case.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(2, list.binding.list.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(listOf("Smokey eyes"), list.rows(1).map { it.recipe.name })

        search.setQuery("", false)
        // Clearing the query waits the same 250 ms before both rows return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        list.rows(2)
    }

    /**
     * Depth-first; runCatching turns a branch with no search view into null, and first() throws
     * when no child has one, which the caller's runCatching catches in turn.
     */
    private fun findSearchView(view: View): SearchView = when (view) {
        is SearchView -> view
        is ViewGroup -> (0 until view.childCount).mapNotNull { runCatching { findSearchView(view.getChildAt(it)) }.getOrNull() }.first()
        else -> throw NoSuchElementException()
    }

    @Test
    fun editReplacesTheImages() {
        val detail = openDetail("old a", "old b")
        // Two images before editing, read back as "old a" and "old b".
        detail.images(2)
        assertEquals(listOf("old a", "old b"), detail.imageTexts())

        detail.binding.edit.performClick()
        val form = launch(detail, MyRecipeActivity::class.java)
        // The form loads the recipe asynchronously; two selected images show that it has arrived.
        waitUntil("recipe loaded") { form.get().selectedImages.size == 2 }
        assertEquals("Smokey eyes", form.get().binding.name.text.toString())
        val grid = form.get().binding.recyclerView
        waitUntil("form images") { grid.childCount == 2 }
        (grid.findViewHolderForAdapterPosition(0) as ImageGridAdapter.ImageViewHolder).binding.firstImage.performClick()
        // Tapping the first image's view marks it for replacement, so the next pick swaps "old a"
        // for "new c" and keeps "old b".
        pickImages(form.get(), "new c")
        save(form)

        // The detail screen updates from the database after the form closes; sorted, the texts
        // read "new c", "old b".
        waitUntil("images replaced") { detail.imageTexts() == listOf("new c", "old b") }
        // The stored paths equal exactly those the detail shows, and a count of 2 means the old
        // row was replaced, not added to.
        assertEquals(detail.imagesAdapter.currentList.map { it.uri }.toSet(), runBlocking { dao.getImagePaths() }.toSet())
        assertEquals(2, runBlocking { dao.getImagePaths() }.size)
    }

    @Test
    fun deleteAfterConfirmRemovesTheRecipeAndItsImages() {
        // These image paths need not exist on disk; only their rows in the database matter here.
        saveRecipe("Everyday look", "/images/x.jpg")
        val id = saveRecipe("Smokey eyes", "/images/a.jpg", "/images/b.jpg")
        val list = openRecipes()
        list.rows(2).single { it.recipe.name == "Everyday look" }.onMenuItemClick(RoboMenuItem(R.id.delete))
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        list.rows(2).single { it.recipe.name == "Everyday look" }.onMenuItemClick(RoboMenuItem(R.id.delete))
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The confirmed delete removes only "Everyday look".
        assertEquals(listOf("Smokey eyes"), list.rows(1).map { it.recipe.name })

        // From the detail screen, which closes after the confirm.
        val detail = Robolectric.buildActivity(RecipeDetailActivity::class.java,
            Intent(app, RecipeDetailActivity::class.java).putExtra("recipe_id", id)).setup()
        // Waits for both images so the delete starts from a fully loaded screen.
        detail.get().images(2)
        detail.get().binding.delete.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming on the detail screen deletes the recipe and also finishes that screen.
        assertTrue(detail.get().isFinishing)
        detail.pause().stop().destroy()
        // The list fragment, still open, updates to empty and shows its header again.
        waitUntil("empty list") { list.binding.header.root.visibility == View.VISIBLE }
        // No image path of either deleted recipe is left in the database.
        assertEquals(emptyList<String>(), runBlocking { dao.getImagePaths() })
    }

    @Test
    fun emptyNameKeepsTheFormOpenWithItsError() {
        // The name is left empty while a description is entered.
        val form = Robolectric.buildActivity(MyRecipeActivity::class.java).setup()
        form.get().binding.description.setText("Dark shadow")
        form.get().binding.buttonLayout.saveButton.performClick()
        idle()
        // The error appears on the name field, the form stays open and nothing is saved.
        assertEquals(app.getString(R.string.name_error), form.get().binding.name.error)
        assertFalse(form.get().isFinishing)
        assertEquals(emptyList<RecipeWithImages>(), dao.observeAll().await())
    }

    @Test
    fun imageViewerStartsAtTheTappedImage() {
        val detail = openDetail("a", "b")
        // Taps the second image, at index 1.
        detail.images(2)[1].itemView.performClick()
        val viewer = launch(detail, ImageActivity::class.java).get()
        idle()
        val pager = viewer.findViewById<ViewPager2>(R.id.pager)
        assertEquals(2, pager.adapter!!.itemCount)
        // The pager opens at the tapped index 1, and the title reads position plus one over the
        // count: "2 / 2".
        assertEquals(1, pager.currentItem)
        assertEquals("2 / 2", viewer.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(viewer.findViewById<TextView>(R.id.title).isShown)

        // The expiry screen passes one path as a plain string.
        val single = Robolectric.buildActivity(ImageActivity::class.java,
            Intent(app, ImageActivity::class.java).putExtra("images", "/images/e.jpg").putExtra("selected_image", "/images/e.jpg")).setup().get()
        idle()
        // A single string extra gives one page, titled "1 / 1".
        assertEquals(1, single.findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
        assertEquals("1 / 1", single.findViewById<TextView>(R.id.title).text.toString())
    }
}
