/*
 * Drives the wish-list tab end to end under Robolectric: it opens the tab, adds wishes through the
 * form, deletes them through the row menu and follows a row's shop search. Every test expects the
 * list to open with two wishes, Matte Lipstick and Mascara Waterproof, totalling 21.00. The list
 * updates asynchronously, so row polls until both the row count and the wanted row agree before
 * any assertion reads the screen. addWish opens the form from the FAB, then fills and saves it;
 * each caller decides what to wait for afterwards.
 */
package sk.talberel.recipe.search

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapter.WishAdapter
import app.model.Wish
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import sk.talberel.makeup.R
import sk.talberel.recipe.search.db.FlavorDatabase
import sk.talberel.recipe.search.ui.activities.WishActivity
import sk.talberel.recipe.search.ui.fragments.ShopItemFragment

class WishTest : AppTest() {
    private fun openWishList(): ShopItemFragment = openTab(R.id.nav_wishlist)

    private fun ShopItemFragment.total() = bindings.binding!!.title.text.toString()

    /**
     * The total counts as shown only while the footer is visible; the empty-list test expects it
     * hidden once no wish is left.
     */
    private fun ShopItemFragment.totalShown() = bindings.binding!!.footer.visibility == View.VISIBLE

    /** The row showing [name], once the list holds [count] wishes (scrolled into view, as a user does). */
    private fun ShopItemFragment.row(name: String, count: Int): WishAdapter.WishViewHolder {
        val list = bindings.binding!!.recyclerView
        var row: WishAdapter.WishViewHolder? = null
        // Both conditions must hold, so a list that still shows the old count keeps the test
        // waiting even if the named row already exists.
        waitUntil("$name among $count rows") {
            val position = (list.adapter as WishAdapter).currentList.indexOfFirst { (it as Wish).name == name }
            // Only attached children have view holders, so the list scrolls first to bind a row
            // that may lie off screen.
            if (position >= 0) list.scrollToPosition(position)
            idle()
            row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as WishAdapter.WishViewHolder }
                .firstOrNull { it.wish.name == name }
            list.adapter!!.itemCount == count && row != null
        }
        return row!!
    }

    /** Opens the wish form from the list's FAB, fills name and price and saves. */
    private fun addWish(list: ShopItemFragment, name: String, price: String): WishActivity {
        list.requireActivity().findViewById<View>(R.id.fab).performClick()
        // Robolectric only records the started intent, so the test builds the form activity itself
        // from that intent.
        val started = shadowOf(list.requireActivity()).nextStartedActivity
        assertEquals(WishActivity::class.java.name, started.component!!.className)
        val form = Robolectric.buildActivity(WishActivity::class.java, started).setup().get()
        // A read of form.wish that throws counts as not loaded yet, so the fields are filled only
        // after it succeeds.
        waitUntil("wish loaded") { runCatching { form.wish }.isSuccess }
        form.binding.name.setText(name)
        form.binding.price.setText(price)
        form.binding.buttonLayout.saveButton.performClick()
        return form
    }

    @Test
    fun wishAddedThroughTheFormShowsInTheListWithTheTotal() {
        val list = openWishList()
        list.row("Matte Lipstick", 2)
        // Totals print with two decimals, a space and the currency symbol.
        assertEquals("21.00 $", list.total())

        val form = addWish(list, "Blush", "9.5")
        waitUntil("form closed") { form.isFinishing }

        val blush = list.row("Blush", 3)
        assertEquals("9.50 $", blush.binding.price.text.toString())
        // 21.00 from the two starting wishes plus 9.50 gives 30.50.
        assertEquals("30.50 $", list.total())
        assertTrue(list.totalShown())
    }

    @Test
    @Config(qualifiers = "en")
    fun aLocaleWithoutACountryStartsAndShowsPricesWithoutASymbol() {
        val list = openWishList()
        waitUntil("total") { list.totalShown() }
        // A locale without a country gives no currency symbol, which leaves only the trailing
        // space after the number.
        assertEquals("21.00 ", list.total())
    }

    @Test
    fun emptyNameKeepsTheFormOpenAndPriceThatIsNotANumberSavesAsZero() {
        val list = openWishList()
        val form = addWish(list, "", "5")
        idle()
        assertEquals(app.getString(R.string.name_error), form.binding.name.error)
        assertFalse(form.isFinishing)

        form.binding.name.setText("Comb")
        form.binding.price.setText(".")
        // The field accepts a bare dot, so this save does reach the database.
        assertEquals(".", form.binding.price.text.toString())
        form.binding.buttonLayout.saveButton.performClick()
        waitUntil("form closed") { form.isFinishing }
        // The test waits on the database for the third row rather than on the list, then checks
        // the stored price.
        val wishes = FlavorDatabase.getInstance(app).wishDao().getAll().await { it.size == 3 }
        assertEquals(0f, wishes.single { it.name == "Comb" }.price)
        // A price of 0 leaves the starting total unchanged.
        assertEquals("21.00 $", list.total())
    }

    @Test
    fun deleteAfterConfirmRemovesTheWishAndTheTotalFollows() {
        val list = openWishList()
        // The menu action is called on the row's holder with a fake item, so no popup menu has to
        // open.
        list.row("Matte Lipstick", 2).onMenuItemClick(RoboMenuItem(R.id.delete))
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // 21.00 minus the 6.00 still shown means the deleted Matte Lipstick cost 15.00.
        val left = list.row("Mascara Waterproof", 1)
        assertEquals("6.00 $", list.total())

        left.onMenuItemClick(RoboMenuItem(R.id.delete))
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The header becoming visible marks the empty state.
        waitUntil("empty list") { list.bindings.binding!!.header.root.visibility == View.VISIBLE }
        assertFalse(list.totalShown())
    }

    @Test
    fun shopSearchCarriesTheEncodedName() {
        val list = openWishList()
        // This waits for the two starting rows before inserting, so the list then holds exactly
        // three.
        FlavorDatabase.getInstance(app).wishDao().getAll().await { it.size == 2 }
        runBlocking {
            FlavorDatabase.getInstance(app).wishDao().insert(Wish(0, "Nail & cuticle oil", "", "", 4f, ""))
        }
        list.row("Nail & cuticle oil", 3).binding.googleButton.performClick()

        val search = shadowOf(list.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, search.action)
        // The space becomes + and the ampersand %26, so the name stays one query parameter.
        assertEquals("https://google.com/search?tbm=shop&q=Nail+%26+cuticle+oil", search.dataString)
    }
}
