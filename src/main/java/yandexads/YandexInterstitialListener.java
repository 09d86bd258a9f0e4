package yandexads;

import app.task.TaskRunnable;

import com.belromex.intrace.extensions.AdManager;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

/**
 * Fallback interstitial loader callback: keeps the loaded ad on the manager, retries a failed load
 * twice after 5 seconds (TaskRunnable kind 10), then closes the loading dialog.
 */
public class YandexInterstitialListener implements InterstitialAdLoadListener {

    public final Object owner;

    public YandexInterstitialListener(AdManager manager) {
        this.owner = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdManager manager = (AdManager) owner;
        manager.yandexRetries = 0;
        manager.yandexInterstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        AdManager manager = (AdManager) owner;
        manager.yandexInterstitialAd = null;
        if (manager.yandexRetries < 2) {
            manager.yandexRetries++;
            androidx.appcompat.widget.a_2.f(new TaskRunnable(this, 10), 5000L);
        } else {
            manager.dismissLoadingDialog();
        }
    }
}
