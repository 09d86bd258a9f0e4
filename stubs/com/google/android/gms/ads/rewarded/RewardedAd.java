// Stand-in for Google Mobile Ads' RewardedAd: loads at once, with the outcome from LoadAdError.failWithCode.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(final Context context, final String adUnitId, final AdRequest request,
            final RewardedAdLoadCallback loadCallback) {
        LoadAdError.deliver(loadCallback, new RewardedAd());
    }

    public void setFullScreenContentCallback(final FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
