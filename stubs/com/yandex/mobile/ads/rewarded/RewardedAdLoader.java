// Stand-in for Yandex's RewardedAdLoader: answers at once, failing unless a test set AdRequestError.loadSucceeds.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class RewardedAdLoader {
    private final Context context;
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(final Context context) {
        this.context = context;
    }

    public void setAdLoadListener(final RewardedAdLoadListener listener) {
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
            listener.onAdLoaded(new RewardedAd());
        } else {
            listener.onAdFailedToLoad(new AdRequestError(AdRequestError.failureCode, "Ad request failed"));
        }
    }
}
