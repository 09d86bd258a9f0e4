// Stand-in for Yandex's InterstitialAdLoader: answers at once, failing unless a test set AdRequestError.loadSucceeds.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    private final Context context;
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(final Context context) {
        this.context = context;
    }

    public void setAdLoadListener(final InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the configuration and answers synchronously; Yandex's loader requests an ad over the
     * network.
     */
    public void loadAd(final AdRequestConfiguration configuration) {
        if (listener == null) {
            return;
        }
        if (AdRequestError.loadSucceeds) {
            listener.onAdLoaded(new InterstitialAd());
        } else {
            listener.onAdFailedToLoad(new AdRequestError(AdRequestError.failureCode, "Ad request failed"));
        }
    }
}
