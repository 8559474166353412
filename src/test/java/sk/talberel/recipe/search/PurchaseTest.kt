/*
 * Drives the ad-removal purchase and the two ad formats through the running app under Robolectric,
 * using the app object and helpers (idle, waitUntil, await, openTab) from the AppTest base. Every
 * purchase is built from store-style JSON plus one fixed signature that the app's key does not
 * verify, so any path that reaches signature checking leaves ads on.
 * BillingClient.addPurchaseForTest pushes purchases into app.purchases, and results are read from
 * that live value, from app.adsRemoved and from ShadowLog messages tagged BillingManager and
 * BillingSecurity. Opening the purchase screen and calling idle() first lets the store connection
 * come up before a buy or purchase is sent.
 */
package sk.talberel.recipe.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.billing.ViewModelHolder
import app.model.Wish
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sk.talberel.makeup.R
import sk.talberel.recipe.search.db.FlavorDatabase
import sk.talberel.recipe.search.ui.activities.MainActivity
import sk.talberel.recipe.search.ui.activities.PurchaseActivity
import sk.talberel.recipe.search.ui.activities.WishActivity

class PurchaseTest : AppTest() {

    /** A purchase as the store reports it; no signature the app's key verifies can be made here. */
    private fun purchase(product: String, token: String, state: Int = 0, acknowledged: Boolean = true) = Purchase(
        """{"productId":"$product","purchaseToken":"$token","purchaseState":$state,"acknowledged":$acknowledged}""",
        "c2lnbmF0dXJlIG9mIHNvbWVvbmUgZWxzZQ==")

    /**
     * Keeps only the message texts ShadowLog recorded under the tag, so checks can match by prefix
     * or by equality; ShadowLog.clear() empties what this returns.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun removeAdsRowOpensPurchaseActivityAndABuyThroughTheStoreLeavesAdsOn() {
        // The settings fragment's host activity holds the remove-ads row and also records the
        // intent the row starts.
        val main = openTab<Fragment>(R.id.nav_settings).requireActivity()
        val row = main.findViewById<View>(R.id.remove_ads)
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        // The click only records the intent on the shadow, and the purchase screen is then built
        // from that same intent, extras included.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        // Idling lets the product details arrive, so the title and the localized price are filled
        // in before they are read.
        idle()
        assertEquals("Remove ads (Makeup)", activity.binding.title.text.toString())
        assertEquals("€1.99", activity.binding.subtitle.text.toString())
        activity.binding.button.performClick()
        idle()
        // 1 is BillingClient's USER_CANCELED response code, so the flow ends without a purchase
        // and the screen stays open.
        assertTrue(logs("BillingManager").any { it.startsWith("Purchase flow ended: 1") })
        assertFalse(activity.isFinishing)
        // The posted value is an empty list rather than null, and it stays empty after the
        // cancelled flow.
        assertEquals(emptyList<Purchase>(), app.purchases.value)
        assertFalse(app.adsRemoved)
    }

    @Test
    fun aListOfThreeGetsTheLoadedAdAtIndexThree() {
        // Adds a third wish to the two the database starts with, so the wish list should show
        // exactly three rows before any ad arrives.
        runBlocking { FlavorDatabase.getInstance(app).wishDao().insert(Wish(0, "Blush", "", "", 5f, "")) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The recycler is looked up again after each selection instead of being kept, because
        // leaving the tab and coming back can give a new view.
        fun showWishes(): RecyclerView {
            main.binding.bottomNav.selectedItemId = R.id.nav_wishlist
            idle()
            return main.findViewById(R.id.recycler_view)
        }
        var list = showWishes()
        // The ads stand-in never fills: the three wishes show without an ad.
        waitUntil("three wishes") { list.adapter?.itemCount == 3 }

        // Fixed texts with no icon and no media are enough for the ad row to bind its headline.
        val ad = object : NativeAd() {
            override fun getHeadline() = "Ad headline"
            override fun getBody() = "Ad body"
            override fun getAdvertiser() = "Advertiser"
            override fun getCallToAction() = "Install"
            override fun getIcon(): Image? = null
            override fun getMediaContent(): MediaContent? = null
        }
        // The list only picks up the loaded ad after the tab is left and reopened, which is why
        // settings is selected before the list is shown again.
        ViewModelHolder(app).onNativeAdLoaded(ad)
        main.binding.bottomNav.selectedItemId = R.id.nav_settings
        list = showWishes()
        waitUntil("the ad in the list") { list.adapter?.itemCount == 4 }
        // With three wishes the ad goes after them: three rows plus the ad give an item count of
        // 4, and the ad itself sits at index 3.
        assertSame(ad, (list.adapter as ListAdapter<*, *>).currentList[3])
        // Scrolling first is needed because findViewHolderForAdapterPosition returns null for a
        // row that has not been laid out.
        list.scrollToPosition(3)
        idle()
        val holder = list.findViewHolderForAdapterPosition(3)!!
        assertEquals("Ad headline", holder.itemView.findViewById<TextView>(R.id.headline).text.toString())
    }

    @Test
    fun aReadyInterstitialIsShownAfterASaveAndTheScreenClosesWhenItIsDismissed() {
        // Takes the first of the two seeded wishes once the DAO's observed list reports both of
        // them.
        val seeded = FlavorDatabase.getInstance(app).wishDao().getAll().await { it.size == 2 }[0]
        val intent = Intent(app, WishActivity::class.java).putExtra("id", seeded.id)
        val activity = Robolectric.buildActivity(WishActivity::class.java, intent).setup().get()
        waitUntil("the wish loaded") { activity.binding.name.text.toString() == seeded.name }
        var callback: FullScreenContentCallback? = null
        var shownIn: Activity? = null
        // This ad records the callback and the activity instead of showing anything, so the test
        // can dismiss it by hand later.
        app.interstitialAd = object : InterstitialAd() {
            override fun setFullScreenContentCallback(c: FullScreenContentCallback) { callback = c }
            override fun show(a: Activity) { shownIn = a }
        }
        activity.binding.buttonLayout.saveButton.performClick()
        // Saving shows the ad at once, without idling, in the wish screen itself, and the screen
        // does not close yet.
        assertSame(activity, shownIn)
        assertFalse(activity.isFinishing)
        // Only the dismissal through the captured callback closes the screen, after which the app
        // no longer reports an interstitial as ready.
        callback!!.onAdDismissedFullScreenContent()
        assertTrue(activity.isFinishing)
        assertFalse(app.isInterstitialReady)
    }

    @Test
    fun aPurchaseWhoseSignatureDoesNotVerifyIsNotValidAndLeavesAdsOn() {
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        idle()
        // A remove_ads purchase in state 0 with the fixed signature, pushed once the connection is
        // up.
        BillingClient.addPurchaseForTest(purchase("remove_ads", "t1"))
        waitUntil("the purchase posted") { app.purchases.value?.size == 1 }
        // The purchase reaches app.purchases but fails the check, which logs "Signature
        // verification failed." under BillingSecurity.
        assertFalse(app.billingManager.isPurchaseValid(app.purchases.value!![0]))
        assertTrue("Signature verification failed." in logs("BillingSecurity"))
        // A failed check removes no ads and does not close the purchase screen.
        assertFalse(app.adsRemoved)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPurchaseOfAnotherProductRemovesNoAdsWhateverItsSignature() {
        idle()
        // Idling before clearing leaves only the log lines written by the two checks below.
        ShadowLog.clear()
        // The product is checked first: the signature is not even looked at.
        assertFalse(app.billingManager.isAdsRemovalPurchase(purchase("coffee", "t2")))
        // No BillingSecurity line at all shows that the product mismatch returned before any
        // verification ran.
        assertEquals(emptyList<String>(), logs("BillingSecurity"))
        // The matching product does reach verification, fails it, and logs exactly one line.
        assertFalse(app.billingManager.isAdsRemovalPurchase(purchase("remove_ads", "t3")))
        assertEquals(listOf("Signature verification failed."), logs("BillingSecurity"))
    }

    @Test
    fun onlyPurchasedUnacknowledgedPurchasesAreAcknowledged() {
        idle()
        // Unacknowledged and in the default purchased state, so it is the only one that must be
        // acknowledged.
        val bought = purchase("remove_ads", "bought", acknowledged = false)
        BillingClient.addPurchaseForTest(bought)
        // State 4 is the pending case, which must stay unacknowledged.
        BillingClient.addPurchaseForTest(purchase("remove_ads", "pending", state = 4, acknowledged = false))
        BillingClient.addPurchaseForTest(purchase("remove_ads", "done"))
        // The posted list is replaced once the first purchase is acknowledged, so the wait is for
        // three entries with the first one acknowledged.
        val posted = app.purchases.await { it.size == 3 && it[0].isAcknowledged }
        // Order follows the pushes: "bought" is acknowledged now, "pending" is left alone, and
        // "done" was acknowledged from the start.
        assertEquals(listOf(true, false, true), posted.map { it.isAcknowledged })
        // Acknowledging keeps the JSON and the signature that the store signed.
        assertEquals(bought.originalJson to bought.signature, posted[0].originalJson to posted[0].signature)
        // 0 is BillingClient's OK response code; exactly one acknowledge call is logged, for
        // "bought".
        assertEquals(1, logs("BillingManager").count { it.startsWith("Acknowledged: 0") })
    }

    @Test
    fun purchaseScreenRetriesAfterTheStoreCouldNotBeReached() {
        // Opened before the store connection is up, the screen offers a retry, which then shows the product.
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        // No idle runs before these reads, so the store connection is not up yet and the screen
        // shows the unavailable text.
        assertEquals(activity.getString(R.string.purchase_unavailable), activity.binding.subtitle.text.toString())
        assertEquals(activity.getString(R.string.purchase_retry), activity.binding.button.text.toString())
        // The retry click plus an idle connect and load the product, and the button then reads as
        // a buy button.
        activity.binding.button.performClick()
        idle()
        assertEquals("Remove ads (Makeup)", activity.binding.title.text.toString())
        assertEquals(activity.getString(R.string.buy), activity.binding.button.text.toString())
    }
}
