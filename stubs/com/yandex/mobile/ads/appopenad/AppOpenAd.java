// Stand-in for Yandex's AppOpenAd: records being shown and tells its event listener.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

public class AppOpenAd {
    public boolean shown;
    private AppOpenAdEventListener eventListener;

    public void setAdEventListener(final AppOpenAdEventListener listener) {
        eventListener = listener;
    }

    public void show(final Activity activity) {
        shown = true;
        if (eventListener != null) {
            eventListener.onAdShown();
        }
    }
}
