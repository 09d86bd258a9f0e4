// Stand-in for Google Mobile Ads' AppOpenAd: loads at once (outcome from LoadAdError.failWithCode), records being shown.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
    public static void load(final Context context, final String adUnitId, final AdRequest request,
            final AppOpenAdLoadCallback loadCallback) {
        LoadAdError.deliver(loadCallback, new AppOpenAd());
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
