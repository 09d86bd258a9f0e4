package yandex;

import com.belromex.intrace.extensions.AdManager;

/**
 * Same listener as yandexads.YandexInterstitialListener, under the name AdManager uses.
 */
public class YandexInterstitialListener extends yandexads.YandexInterstitialListener {

    public YandexInterstitialListener(AdManager manager) {
        super(manager);
    }
}
