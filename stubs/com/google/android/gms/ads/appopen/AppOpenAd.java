// Stand-in for Google Mobile Ads' AppOpenAd: loads at once (outcome from LoadAdError.failWithCode), records being shown.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public boolean shown;
    public boolean immersiveMode;
    private FullScreenContentCallback callback;

    public static void load(final Context context, final String adUnitId, final AdRequest request,
            final AppOpenAdLoadCallback loadCallback) {
        LoadAdError.deliver(loadCallback, new AppOpenAd());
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

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
