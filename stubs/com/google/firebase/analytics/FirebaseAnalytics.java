// Stand-in for Firebase Analytics (not the real SDK, which Maven cannot serve here): one instance per
// process that keeps the collection switch and the user properties it is given, readable by tests;
// nothing is sent anywhere. The switch starts at the manifest's firebase_analytics_collection_enabled
// meta-data (on when absent) and a value set is kept across starts in the stand-in's own preferences.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final String COLLECTION_ENABLED = "firebase_analytics_collection_enabled";
    private static FirebaseAnalytics instance;

    private final SharedPreferences prefs;
    private boolean analyticsCollectionEnabled;
    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics(Context context) {
        prefs = context.getSharedPreferences("firebase_analytics", Context.MODE_PRIVATE);
        boolean enabledByManifest = true;
        try {
            final Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                enabledByManifest = metaData.getBoolean(COLLECTION_ENABLED, true);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        analyticsCollectionEnabled = prefs.getBoolean(COLLECTION_ENABLED, enabledByManifest);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        analyticsCollectionEnabled = enabled;
        prefs.edit().putBoolean(COLLECTION_ENABLED, enabled).apply();
    }

    /** A null value removes the property, as in the SDK. */
    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            // Any name and value are kept; the SDK rejects names over 24 characters and values
            // over 36.
            userProperties.put(name, value);
        }
    }

    /** For tests: forgets the instance, as a new start of the process does; the kept switch stays. */
    public static synchronized void resetForTest() {
        instance = null;
    }

    /** For tests: the collection switch (the manifest's value until one is set). */
    public boolean isAnalyticsCollectionEnabledForTest() {
        return analyticsCollectionEnabled;
    }

    /** For tests: the current value of a user property, null when unset. */
    public String getUserPropertyForTest(String name) {
        return userProperties.get(name);
    }
}
