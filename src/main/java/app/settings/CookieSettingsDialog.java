package app.settings;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

import com.google.firebase.analytics.FirebaseAnalytics;

import d.b.c.j_2;

import sk.talberel.makeup.R;

public final class CookieSettingsDialog extends j_2.a {
    public ListView listView;
    public final FirebaseAnalytics analytics;
    public final boolean analyticsEnabled;
    public final boolean marketingEnabled;
    public final String[] options;

    @Override
    public j_2 a() {
        d(R.string.cookies_settings);
        a.k = false;
        c(R.string.save, null);
        // Multi-choice list: analytics and marketing cookies
        boolean[] checkedItems = {this.analyticsEnabled, this.marketingEnabled};
        String[] items = this.options;
        CookieChoiceListener listener = new CookieChoiceListener(this);
        AlertController.b_2 params = this.a;
        params.m = items;
        params.t = listener;
        params.p = checkedItems;
        params.q = true;
        j_2 create = super.a();
        // listView is only set after a() builds the dialog; the click listener reads it, so clicks
        // before creation would fail.
        ListView listView2 = create.p_3.g;
        this.listView = listView2;
        return create;
    }

    public CookieSettingsDialog(Context context) {
        super(context);
        CookiePrefs cookiePrefs = CookiePrefs.INSTANCE;
        // Read once at construction; the initial checks don't change if the flags change later.
        this.analyticsEnabled = CookiePrefs.getFlag("analytical_cookies_enabled");
        this.marketingEnabled = CookiePrefs.getFlag("marketing_cookies_enabled");
        String[] stringArray = context.getResources().getStringArray(R.array.cookies_settings);
        this.options = stringArray;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        this.analytics = instance;
    }
}
