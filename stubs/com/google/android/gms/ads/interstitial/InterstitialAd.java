// Stand-in for Google Mobile Ads' InterstitialAd: loads at once (outcome from LoadAdError.failWithCode), records being shown.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd extends FullScreenAd {
    public static void load(final Context context, final String adUnitId, final AdRequest request,
            final InterstitialAdLoadCallback loadCallback) {
        LoadAdError.deliver(loadCallback, new InterstitialAd());
    }
}
