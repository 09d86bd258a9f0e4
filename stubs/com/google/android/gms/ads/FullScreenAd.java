// Stand-in part shared by Google Mobile Ads' full-screen ads (app-open, interstitial): records being shown.
package com.google.android.gms.ads;

import android.app.Activity;

public class FullScreenAd {
    public boolean shown;
    public boolean immersiveMode;
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(final FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setImmersiveMode(final boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void show(final Activity activity) {
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
