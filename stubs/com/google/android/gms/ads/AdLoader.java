// Stand-in for Google Mobile Ads (not the real SDK): a native ad loader. It never fills a request:
// loadAd logs the "no fill" result and no native ad is ever delivered to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final String adUnitId;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "Native ad " + adUnitId + " failed to load: no fill");
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            this.adUnitId = adUnitId;
        }

        /**
         * Listener dropped; the real SDK calls it with each loaded ad.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId);
        }
    }
}
