package yandexrewards;

import app.task.TaskRunnable;

import com.belromex.intrace.extensions.AdManager;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

/**
 * Fallback rewarded loader callback: keeps the loaded ad on the manager, retries a failed load
 * twice after 5 seconds (TaskRunnable kind 12), then closes the loading dialog.
 */
public class YandexRewardedListener implements RewardedAdLoadListener {

    public final Object owner;

    public YandexRewardedListener(AdManager manager) {
        this.owner = manager;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        AdManager manager = (AdManager) owner;
        manager.yandexRetries = 0;
        manager.isLoading = false;
        manager.yandexRewardedAd = rewardedAd;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        AdManager manager = (AdManager) owner;
        manager.yandexRewardedAd = null;
        if (manager.yandexRetries < 2) {
            manager.yandexRetries++;
            androidx.appcompat.widget.a_2.f(new TaskRunnable(this, 12), 5000L);
        } else {
            manager.dismissLoadingDialog();
        }
    }
}
