/*
 * Handles rewarded ad load results for the shared AdManager. A success resets the retry counter
 * manager.interstitialRetries to 0, clears isLoading, stores the ad and attaches a
 * FullScreenAdListener of type 2. A failure clears the ad and then does one of three things: hands
 * off to the fallback loader, schedules a retry, or closes the loading dialog once retries run
 * out.
 */
package ads.manager;

import androidx.annotation.NonNull;

import com.belromex.intrace.extensions.AdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.task.TaskRunnable;

import java.util.Objects;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final AdManager manager;

    public RewardedLoadCallback(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Objects.toString(loadAdError);
        manager.rewardedAd = null;
        int code = loadAdError.getCode();
        // These codes switch to the fallback network; others are retried twice after 5 seconds.
        if (code == 0
                || code == 2
                || code == 9
                || code == 3) {
            AdManager.loadYandexRewarded(manager);
        } else if (manager.interstitialRetries < 2) {
            // The counter is reset only by onAdLoaded. A retry is scheduled while it is 0 or 1, so
            // the third consecutive non-fallback failure finds it at 2 and gives up.
            manager.interstitialRetries++;
            androidx.appcompat.widget.a_2.f(new TaskRunnable(this, 11), 5000L);
        } else {
            manager.dismissLoadingDialog();
        }
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        manager.interstitialRetries = 0;
        manager.isLoading = false;
        manager.rewardedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(new FullScreenAdListener(this, 2));
    }
}
