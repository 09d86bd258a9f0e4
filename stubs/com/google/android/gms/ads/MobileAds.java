// Stand-in for Google Mobile Ads' MobileAds entry point: initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static boolean initialized;

    private MobileAds() {
    }

    /**
     * Calls back at once here; the real initialize completes asynchronously.
     */
    public static void initialize(final Context context, final OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
