/*
 * Checks the settings tab: the cookie dialog's two checkbox items, how they depend on each other,
 * how they are saved in CookiePrefs and passed to FirebaseAnalytics, and the rows that open the
 * privacy, terms and support intents. Every test starts from the settings tab opened through the
 * AppTest base, and each dialog is taken as the latest one ShadowDialog recorded after a click.
 */
package sk.talberel.recipe.search

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.settings.CookiePrefs
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sk.talberel.makeup.R
import sk.talberel.recipe.search.ui.activities.MainActivity

class SettingsTest : AppTest() {

    private fun openSettings(): MainActivity = openTab<Fragment>(R.id.nav_settings).requireActivity() as MainActivity

    private fun openCookieDialog(activity: MainActivity): AlertDialog {
        activity.findViewById<View>(R.id.cookies_settings).performClick()
        idle()
        // The click shows the dialog; idling lets it appear before ShadowDialog is asked for the
        // latest one.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun cookieChoicesAreSavedHandedToAnalyticsAndLinked() {
        val activity = openSettings()
        var dialog = openCookieDialog(activity)
        val analytics = FirebaseAnalytics.getInstance(app)
        var list = dialog.listView

        // Marketing on turns analytics on.
        list.performItemClick(list, 1, 1)
        idle()
        // Item 0 is analytics and item 1 marketing: checking marketing also checks analytics.
        assertTrue(list.isItemChecked(0) && list.isItemChecked(1))
        // The flags are saved on the tap itself, before the positive button is pressed.
        assertTrue(CookiePrefs.getFlag("analytical_cookies_enabled") && CookiePrefs.getFlag("marketing_cookies_enabled"))
        assertTrue(analytics.isAnalyticsCollectionEnabledForTest)
        // The personalized ads property is stored as the string "true", not a boolean.
        assertEquals("true", analytics.getUserPropertyForTest("allow_personalized_ads"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)

        // Reopened, the dialog shows the saved choices; analytics off turns marketing off.
        dialog = openCookieDialog(activity)
        list = dialog.listView
        // Reopened, the dialog starts from the saved flags, both checked.
        assertTrue(list.isItemChecked(0) && list.isItemChecked(1))
        list.performItemClick(list, 0, 0)
        idle()
        // Unchecking analytics also unchecks marketing, and both flags and analytics collection go
        // off at once.
        assertFalse(list.isItemChecked(0) || list.isItemChecked(1))
        assertFalse(CookiePrefs.getFlag("analytical_cookies_enabled") || CookiePrefs.getFlag("marketing_cookies_enabled"))
        assertFalse(analytics.isAnalyticsCollectionEnabledForTest)
        assertEquals("false", analytics.getUserPropertyForTest("allow_personalized_ads"))
    }

    @Test
    fun privacyTermsAndSupportRowsOpenTheirPagesAndMail() {
        val activity = openSettings()
        fun click(id: Int): Intent {
            activity.findViewById<View>(id).performClick()
            // Each click records one started intent, and this returns the next one not yet taken.
            return shadowOf(activity).nextStartedActivity
        }
        val privacy = click(R.id.privacy)
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(Uri.parse(activity.getString(R.string.privacy_url)), privacy.data)
        val terms = click(R.id.terms)
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(Uri.parse(activity.getString(R.string.terms_url)), terms.data)
        val support = click(R.id.support)
        assertEquals(Intent.ACTION_SENDTO, support.action)
        // Support opens a mailto URI built from the support address in the string resources.
        assertEquals(Uri.parse("mailto:" + activity.getString(R.string.support_email)), support.data)
    }
}
