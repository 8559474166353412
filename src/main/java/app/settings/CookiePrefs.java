/*
 * Keeps boolean cookie consent flags in one SharedPreferences file, opened in the static
 * initializer from AndroidApp.instance. That instance must therefore be set before this class is
 * first used. Missing keys read as false, and writes use apply, which is asynchronous.
 */
package app.settings;

import android.app.Application;
import android.content.SharedPreferences;

import sk.talberel.recipe.search.AndroidApp;

public final class CookiePrefs {
    public static final CookiePrefs INSTANCE = null;
    public static final SharedPreferences prefs;

    static {
        Application application = AndroidApp.instance;
        SharedPreferences sharedPreferences = application.getSharedPreferences("sk.talberel.makeup", 0);
        prefs = sharedPreferences;
    }

    public static final boolean getFlag(String key) {
        return prefs.getBoolean(key, false);
    }

    public static final void setFlag(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
