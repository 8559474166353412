// Stand-in for Google Mobile Ads (not the real SDK): the error a failed load reports. This stand-in
// never fills a request, so every load ends with ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
