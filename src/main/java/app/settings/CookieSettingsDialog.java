/*
 * Builds the non-cancelable cookie settings dialog. The constructor loads the saved flags, the
 * option labels and the Firebase instance. create() then assembles a two-row multi-choice list
 * wired to CookieChoiceListener and stores the built dialog's ListView. The listener uses that
 * ListView to keep the rows in sync, so it works only on dialogs made through this create().
 */
package app.settings;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import sk.talberel.makeup.R;

public final class CookieSettingsDialog extends AlertDialog.Builder {
    public ListView listView;
    public final FirebaseAnalytics analytics;
    public final boolean analyticsEnabled;
    public final boolean marketingEnabled;
    public final String[] options;

    @Override
    public AlertDialog create() {
        setTitle(R.string.cookies_settings);
        setCancelable(false);
        // Save needs no listener, because every checkbox change is already persisted, and the
        // button only dismisses the dialog.
        setPositiveButton(R.string.save, null);
        // Multi-choice list: analytics and marketing cookies
        boolean[] checkedItems = {this.analyticsEnabled, this.marketingEnabled};
        String[] items = this.options;
        CookieChoiceListener listener = new CookieChoiceListener(this);
        setMultiChoiceItems(items, checkedItems, listener);
        AlertDialog create = super.create();
        // listView is only set after create() builds the dialog; the click listener reads it, so clicks
        // before creation would fail.
        ListView listView2 = create.getListView();
        this.listView = listView2;
        return create;
    }

    public CookieSettingsDialog(Context context) {
        super(context);
        CookiePrefs cookiePrefs = CookiePrefs.INSTANCE;
        this.analyticsEnabled = CookiePrefs.getFlag("analytical_cookies_enabled");
        this.marketingEnabled = CookiePrefs.getFlag("marketing_cookies_enabled");
        // The array's order must match the listener's rows: entry 0 is treated as analytics and
        // every other entry as marketing.
        String[] stringArray = context.getResources().getStringArray(R.array.cookies_settings);
        this.options = stringArray;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        this.analytics = instance;
    }
}
