/*
 * When the mobile ads SDK reports initialization complete, starts a load for each requested AdType
 * in a fixed order: rewarded, then app open, then interstitial. App-open loading is also skipped
 * for premium users and is started directly with an AppOpenLoadCallback. The other two kinds go
 * through AdManager's static loaders. A BANNER entry in adTypes starts nothing here.
 */
package ads.manager;

import androidx.annotation.NonNull;

import com.belromex.intrace.extensions.AdManager;
import com.belromex.intrace.ui.PremiumActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;
import java.util.Objects;

public final class InitCompleteListener implements OnInitializationCompleteListener {

    public final AdManager manager;
    /**
     * The formats to load; only contains is checked, so duplicates and list order make no
     * difference.
     */
    public final List<AdType> adTypes;

    public InitCompleteListener(AdManager manager, List<AdType> adTypes) {
        this.manager = manager;
        this.adTypes = adTypes;
    }

    @Override
    public void onInitializationComplete(@NonNull InitializationStatus status) {
        if (adTypes.contains(AdType.REWARDED)) {
            AdManager.loadRewarded(manager);
        }
        if (adTypes.contains(AdType.OPEN_AD) && !PremiumActivity.hasPremiumAccess()) {
            final AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(manager.activity, "ca-app-pub-0000000000000000/0000000000", request,
                    new AppOpenLoadCallback(manager));
        }
        if (adTypes.contains(AdType.INTERSTITIAL)) {
            AdManager.loadInterstitial(manager);
        }
        Objects.toString(status);
    }
}
