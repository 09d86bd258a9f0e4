/*
 * Receives app-open ad load results and records them on the shared AdManager. A failure clears
 * manager.appOpenAd. A success stores the ad, stamps manager.loadTime in epoch milliseconds and
 * attaches a FullScreenAdListener of type 1, so a later dismissal or show failure resets
 * manager.isAdShowing.
 */
package ads.manager;

import androidx.annotation.NonNull;

import com.belromex.intrace.extensions.AdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.Objects;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AdManager manager;

    public AppOpenLoadCallback(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        manager.appOpenAd = null;
        Objects.toString(loadAdError);
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        manager.loadTime = new Date().getTime();
        manager.appOpenAd = appOpenAd;
        appOpenAd.setFullScreenContentCallback(new FullScreenAdListener(this, 1));
    }
}
