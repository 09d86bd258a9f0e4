// Stand-in for Yandex's RewardedAd: records being shown and tells its event listener.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

public class RewardedAd {
    public boolean shown;
    private RewardedAdEventListener eventListener;

    public void setAdEventListener(final RewardedAdEventListener listener) {
        eventListener = listener;
    }

    public void show(final Activity activity) {
        shown = true;
        if (eventListener != null) {
            eventListener.onAdShown();
        }
    }
}
