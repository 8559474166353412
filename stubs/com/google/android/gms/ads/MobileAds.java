// Stand-in for Google Mobile Ads (not the real SDK, which Maven cannot serve here): the entry point's
// two members the app calls. It ignores what it is given and never contacts an ad server.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
