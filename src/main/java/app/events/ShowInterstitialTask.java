package app.events;

import com.belromex.intrace.ui.MainActivity;

/**
 * Carries the main screen to TaskRunnable kind 16, which shows an interstitial through its
 * adManager.
 */
public final class ShowInterstitialTask {

    public final MainActivity activity;

    public ShowInterstitialTask(MainActivity activity) {
        this.activity = activity;
    }
}
