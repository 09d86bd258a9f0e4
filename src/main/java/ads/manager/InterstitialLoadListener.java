/*
 * Handles interstitial load results for the shared AdManager. A success stores the ad, resets the
 * retry counter manager.appOpenRetries to 0 and attaches a FullScreenAdListener of type 0. A
 * failure clears the ad and then does one of three things: hands off to the fallback loader,
 * schedules a retry, or closes the loading dialog once retries run out.
 */
package ads.manager;

import androidx.annotation.NonNull;

import com.belromex.intrace.extensions.AdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.task.TaskRunnable;

import java.util.Objects;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {

    public final AdManager manager;

    public InterstitialLoadListener(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Objects.toString(loadAdError);
        manager.interstitialAd = null;
        int code = loadAdError.getCode();
        // These codes switch to the fallback network; others are retried twice after 5 seconds.
        if (code == 0
                || code == 2
                || code == 9
                || code == 3) {
            AdManager.loadYandexInterstitial(manager);
        } else if (manager.appOpenRetries < 2) {
            // The counter is reset only by onAdLoaded. A retry is scheduled while it is 0 or 1, so
            // the third consecutive non-fallback failure finds it at 2 and gives up.
            manager.appOpenRetries++;
            androidx.appcompat.widget.a_2.f(new TaskRunnable(this, 9), 5000L);
        } else {
            manager.dismissLoadingDialog();
        }
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        manager.appOpenRetries = 0;
        manager.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenAdListener(this, 0));
    }
}
