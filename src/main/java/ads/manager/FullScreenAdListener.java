/*
 * Reacts to full-screen ad events for three ad kinds. It picks its behaviour from type and casts
 * callback to the load callback that created it, so the pair must match: 0 with
 * InterstitialLoadListener, 1 with AppOpenLoadCallback, any other value with RewardedLoadCallback.
 * Clicks and impressions are logged to EventLogger under the same event names for every type.
 * Dismissal and show failure clear the stored ad on the shared AdManager. After a dismissal, the
 * interstitial and rewarded kinds request a fresh ad, while app open only clears isAdShowing.
 */
package ads.manager;

import com.belromex.intrace.extensions.AdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import geo.EventLogger;

import java.util.Objects;

public final class FullScreenAdListener extends FullScreenContentCallback {

    // 0: interstitial, 1: app open, any other: rewarded.
    public final int type;
    /**
     * Load callback whose manager field reaches the shared AdManager. A class that does not match
     * type throws ClassCastException in the dismiss, show-failure and show handlers.
     */
    public final AdLoadCallback callback;

    public FullScreenAdListener(AdLoadCallback callback, int type) {
        super();
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        switch (type) {
            case 0:
                EventLogger.logEvent("app_click");
                break;
            case 1:
                EventLogger.logEvent("app_click");
                break;
            default:
                EventLogger.logEvent("app_click");
                break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager manager;
        switch (type) {
            case 0:
                manager = ((InterstitialLoadListener)callback).manager;
                manager.interstitialAd = null;
                // interstitialAd is nulled before loadInterstitial is called, so the dismissed ad
                // is not kept while the next one loads.
                AdManager.loadInterstitial(manager);
                break;
            case 1:
                ((AppOpenLoadCallback)callback).manager.isAdShowing = false;
                break;
            default:
                manager = ((RewardedLoadCallback)callback).manager;
                manager.rewardedAd = null;
                AdManager.loadRewarded(manager);
                // isLoading is cleared after the next rewarded load is requested;
                // RewardedLoadCallback.onAdLoaded also sets it to false.
                if (manager.isLoading) {
                    manager.isLoading = false;
                }
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager manager;
        switch (type) {
            case 0:
                manager = ((InterstitialLoadListener)callback).manager;
                manager.interstitialAd = null;
                // Unlike the dismiss path, a show failure starts no reload; it only drops the ad
                // and closes the loading dialog.
                manager.dismissLoadingDialog();
                break;
            case 1:
                ((AppOpenLoadCallback)callback).manager.isAdShowing = false;
                break;
            default:
                Objects.toString(adError);
                manager = ((RewardedLoadCallback)callback).manager;
                manager.rewardedAd = null;
                manager.dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (type) {
            case 0:
                EventLogger.logEvent("app_impression");
                break;
            case 1:
                EventLogger.logEvent("app_impression");
                break;
            default:
                EventLogger.logEvent("app_impression");
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // For interstitial and rewarded ads, the loading dialog is closed once the ad is on
        // screen; app open takes no action here.
        switch (type) {
            case 0:
                ((InterstitialLoadListener)callback).manager.dismissLoadingDialog();
                break;
            case 1:
                break;
            default:
                ((RewardedLoadCallback)callback).manager.dismissLoadingDialog();
                break;
        }
    }
}
