// Stand-in for Google Mobile Ads' InterstitialAd: loads at once (outcome from LoadAdError.failWithCode), records being shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public boolean shown;
    public boolean immersiveMode;
    private FullScreenContentCallback callback;

    public static void load(final Context context, final String adUnitId, final AdRequest request,
            final InterstitialAdLoadCallback loadCallback) {
        LoadAdError.deliver(loadCallback, new InterstitialAd());
    }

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
