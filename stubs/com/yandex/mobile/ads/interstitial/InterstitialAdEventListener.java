// Stand-in for Yandex's InterstitialAdEventListener: show events of a InterstitialAd (all optional).
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface InterstitialAdEventListener {
    default void onAdShown() {
    }

    default void onAdFailedToShow(AdError adError) {
    }

    default void onAdDismissed() {
    }

    default void onAdClicked() {
    }

    default void onAdImpression(ImpressionData impressionData) {
    }
}
