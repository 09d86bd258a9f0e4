// Stand-in for Google Mobile Ads' LoadAdError; also holds the outcome every stand-in ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Loads succeed while this is negative; a test sets an error code (0 internal, 3 no fill ...) to fail them. */
    public static int failWithCode = -1;

    public LoadAdError(final int code, final String message, final String domain) {
        super(code, message, domain);
    }

    /** Hands a load its outcome: the new ad, or the error a test chose. */
    public static <T> void deliver(final AdLoadCallback<T> callback, final T ad) {
        if (failWithCode >= 0) {
            callback.onAdFailedToLoad(new LoadAdError(failWithCode, "Ad failed to load", "com.google.android.gms.ads"));
        } else {
            callback.onAdLoaded(ad);
        }
    }
}
