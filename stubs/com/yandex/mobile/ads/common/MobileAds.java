// Stand-in for the Yandex Mobile Ads entry point: initialisation completes at once.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    public static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(final Context context, final InitializationListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitializationCompleted();
        }
    }
}
