// Stand-in for Yandex's AppOpenAdEventListener: show events of a AppOpenAd (all optional).
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface AppOpenAdEventListener {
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
