// Stand-in for Firebase Analytics (not the real SDK, which Maven cannot serve here): one instance per
// process that keeps the collection switch and the user properties it is given, readable by tests;
// nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private boolean analyticsCollectionEnabled = true;
    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        analyticsCollectionEnabled = enabled;
    }

    /** A null value removes the property, as in the SDK. */
    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /** For tests: forgets the instance, so the next getInstance starts with the defaults. */
    public static synchronized void resetForTest() {
        instance = null;
    }

    /** For tests: the last value given to setAnalyticsCollectionEnabled (true until then). */
    public boolean isAnalyticsCollectionEnabledForTest() {
        return analyticsCollectionEnabled;
    }

    /** For tests: the current value of a user property, null when unset. */
    public String getUserPropertyForTest(String name) {
        return userProperties.get(name);
    }
}
