// Stand-in for Yandex's InterstitialAd: records being shown and tells its event listener.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public class InterstitialAd {
    public boolean shown;
    private InterstitialAdEventListener eventListener;

    public void setAdEventListener(final InterstitialAdEventListener listener) {
        eventListener = listener;
    }

    public void show(final Activity activity) {
        shown = true;
        if (eventListener != null) {
            eventListener.onAdShown();
        }
    }
}
