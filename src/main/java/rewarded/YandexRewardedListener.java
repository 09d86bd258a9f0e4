package rewarded;

import com.belromex.intrace.extensions.AdManager;

/**
 * Same listener as yandexrewards.YandexRewardedListener, under the name AdManager uses.
 */
public class YandexRewardedListener extends yandexrewards.YandexRewardedListener {

    public YandexRewardedListener(AdManager manager) {
        super(manager);
    }
}
