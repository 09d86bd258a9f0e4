// Stand-in for Google Mobile Ads' AdLoadCallback: load outcome of an ad of type T.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(final T ad) {
    }

    public void onAdFailedToLoad(final LoadAdError loadAdError) {
    }
}
