/*
 * Handles checkbox changes in the cookie settings list by saving each choice to CookiePrefs at
 * once and mirroring it in Firebase Analytics. Row 0 means analytics, and any other row means
 * marketing. Marketing cannot stay on without analytics, so each branch clicks the other row
 * through the dialog's ListView when the two disagree.
 */
package app.settings;

import android.content.DialogInterface;
import android.widget.ListView;

public final class CookieChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final CookieSettingsDialog dialog;

    public CookieChoiceListener(CookieSettingsDialog settings) {
        this.dialog = settings;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        if (which == 0) {
            CookiePrefs cookiePrefs = CookiePrefs.INSTANCE;

            CookiePrefs.setFlag("analytical_cookies_enabled", isChecked);
            // Turning analytics off also turns marketing off
            if (!isChecked) {
                CookiePrefs.setFlag("marketing_cookies_enabled", false);
                // Clicking row 1 off re-enters this method with which 1 and false. For example,
                // unchecking analytics while marketing is on clears both flags and both
                // checkboxes, and disables collection.
                ListView listView2 = dialog.listView;
                if (listView2.isItemChecked(1)) {
                    ListView listView3 = dialog.listView;
                    listView3.performItemClick(listView3, 1, 0);
                }
                dialog.analytics.setUserProperty("allow_personalized_ads", "false");
            }
            // This runs on both check and uncheck, so collection always follows the analytics box.
            dialog.analytics.setAnalyticsCollectionEnabled(isChecked);
        } else {
            CookiePrefs cookiePrefs2 = CookiePrefs.INSTANCE;

            CookiePrefs.setFlag("marketing_cookies_enabled", isChecked);
            // Marketing requires analytics, so turning it on checks analytics too
            if (isChecked) {
                dialog.analytics.setUserProperty("allow_personalized_ads", "true");
                dialog.analytics.setAnalyticsCollectionEnabled(true);
                CookiePrefs.setFlag("analytical_cookies_enabled", true);
                ListView listView4 = dialog.listView;
                // Row 0 is clicked only when it is unchecked, because clicking an already checked
                // row would toggle analytics off and clear marketing again.
                if (!listView4.isItemChecked(0)) {
                    ListView listView5 = dialog.listView;
                    listView5.performItemClick(listView5, 0, 0);
                }
            } else {
                dialog.analytics.setUserProperty("allow_personalized_ads", "false");
            }
        }
    }
}
