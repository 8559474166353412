// Stand-in for Google Mobile Ads (not the real SDK, which Maven cannot serve here): the entry point's
// two members the app calls. It keeps what it is given and never contacts an ad server.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration;
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
