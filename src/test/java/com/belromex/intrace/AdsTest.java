/*
 * Robolectric tests of AdManager as MainActivity uses it, steered by static hooks on the ad
 * classes. LoadAdError.failWithCode makes AdMob loads fail with that code (-1 lets them succeed),
 * and AdRequestError.loadSucceeds decides the Yandex loads. Each test starts the app through
 * AppStart.main, which has already run two seconds of posted work. The after helper then advances
 * the looper to reach retries posted five seconds out. Placing a map position and resuming the
 * activity are what show the interstitial and the app-open ad. resetAdsAndLocale puts every hook,
 * the locale and App.appStarted back, so no test leaks state.
 */
package com.belromex.intrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.apphud.sdk.Apphud;
import com.belromex.intrace.extensions.AdManager;
import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.UserMessagingPlatform;
import com.yandex.mobile.ads.common.AdRequestError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import ads.manager.AdType;
import ads.manager.InitCompleteListener;

/** AdManager's loads, retries, Yandex fallback, shows, destroy, premium and consent. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Any position does; only the long press matters.
     */
    private static final LatLng POS = new LatLng(52.52, 13.40);
    /**
     * Read when each test instance is built, so resetAdsAndLocale can restore what the test
     * changes.
     */
    private final Locale locale = Locale.getDefault();
    private final boolean appStarted = App.appStarted;

    @After
    public void resetAdsAndLocale() {
        LoadAdError.failWithCode = -1;
        AdRequestError.loadSucceeds = false;
        Apphud.setPaidForTest(false);
        Locale.setDefault(locale);
        App.appStarted = appStarted;
    }

    private static void after(final int seconds) {
        // Moves the main looper clock forward and runs every task that falls due on the way,
        // delayed retries included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Long press on the map: the user position is placed and ActivityRunnable 3 runs TaskRunnable 16. */
    private static void placePosition(final MainActivity activity) {
        activity.onMapLongClick(POS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaves and re-enters the screen, then begins behind the integrity check again. */
    private static void resume(final ActivityController<MainActivity> controller) {
        controller.pause().resume();
        shadowOf(controller.get()).resetIsFinishing();
    }

    private static void openAdLoad(final AdManager manager) {
        // Sends an init-complete listener for OPEN_AD alone, which loads the app-open ad.
        MobileAds.initialize(manager.activity, new InitCompleteListener(manager,
                Collections.singletonList(AdType.OPEN_AD)));
    }

    @Test
    public void startInitialisesMobileAdsWhichLoadsOnlyTheInterstitial() {
        final AdManager manager = AppStart.main().get().adManager;
        // Start-up loads only the interstitial; the rewarded, app-open and Yandex slots stay empty
        // until asked for.
        assertNotNull(manager.interstitialAd);
        assertNull(manager.rewardedAd);
        assertNull(manager.appOpenAd);
        assertNull(manager.yandexInterstitialAd);
    }

    @Test
    public void failedLoadsAreRetriedTwiceAfterFiveSeconds() {
        LoadAdError.failWithCode = 1;
        final AdManager manager = AppStart.main().get().adManager; // 2 s after the failed load
        assertNull(manager.interstitialAd);
        // The interstitial's failures are counted in appOpenRetries: one so far.
        assertEquals(1, manager.appOpenRetries);
        // At 4 s the retry posted for 5 s is not yet due, so the count stays 1.
        after(2);
        assertEquals(1, manager.appOpenRetries);
        after(2); // 5 s: the first retry (TaskRunnable 9) fails again
        assertEquals(2, manager.appOpenRetries);
        LoadAdError.failWithCode = -1;
        after(5); // the second retry loads, and the count starts over
        assertNotNull(manager.interstitialAd);
        assertEquals(0, manager.appOpenRetries);

        // Rewarded (TaskRunnable 11): after two failed retries nothing more is tried.
        LoadAdError.failWithCode = 1;
        // Rewarded failures are counted in interstitialRetries; the first failure sets it to 1.
        AdManager.loadRewarded(manager);
        assertEquals(1, manager.interstitialRetries);
        after(5);
        assertEquals(2, manager.interstitialRetries);
        // The second retry fails too, and with the count at 2 nothing more is tried, so even
        // succeeding loads leave both rewarded slots empty.
        after(5);
        LoadAdError.failWithCode = -1;
        after(20);
        assertNull(manager.rewardedAd);
        assertNull(manager.yandexRewardedAd);
    }

    @Test
    public void listedErrorCodesFallBackToYandex() {
        // Code 3 is one of the codes that switch to Yandex, and the Yandex load is set to succeed.
        LoadAdError.failWithCode = 3;
        AdRequestError.loadSucceeds = true;
        final MainActivity activity = AppStart.main().get();
        final AdManager manager = activity.adManager;
        assertNull(manager.interstitialAd);
        final com.yandex.mobile.ads.interstitial.InterstitialAd yandexAd = manager.yandexInterstitialAd;
        assertNotNull(yandexAd);
        // Falling back to Yandex does not count as a retry.
        assertEquals(0, manager.appOpenRetries);
        placePosition(activity); // with no AdMob ad the Yandex one is shown
        assertTrue(yandexAd.shown);

        // Codes 0, 2 and 9 fall back as code 3 does.
        for (final int code : new int[] {0, 2, 9}) {
            manager.yandexInterstitialAd = null;
            LoadAdError.failWithCode = code;
            AdManager.loadInterstitial(manager);
            assertNotNull("code " + code, manager.yandexInterstitialAd);
        }
        // With code 9 still set, the rewarded load falls back the same way and leaves its retry
        // count at 0.
        AdManager.loadRewarded(manager);
        assertNotNull(manager.yandexRewardedAd);
        assertEquals(0, manager.interstitialRetries);

        manager.yandexInterstitialAd = null;
        LoadAdError.failWithCode = 1; // other codes stay with AdMob's retries
        AdManager.loadInterstitial(manager);
        // Code 1 gives no Yandex ad and one AdMob retry instead.
        assertNull(manager.yandexInterstitialAd);
        assertEquals(1, manager.appOpenRetries);

        // A failed Yandex load is retried after 5 s too (TaskRunnable 10).
        LoadAdError.failWithCode = 3;
        AdRequestError.loadSucceeds = false;
        // The failed Yandex load sets yandexRetries to 1 and posts its retry 5 s later.
        AdManager.loadYandexInterstitial(manager);
        assertEquals(1, manager.yandexRetries);
        AdRequestError.loadSucceeds = true;
        after(5);
        // The retry loads the ad and sets the count back to 0.
        assertNotNull(manager.yandexInterstitialAd);
        assertEquals(0, manager.yandexRetries);
    }

    @Test
    public void placingTheUserPositionShowsTheInterstitial() {
        // The start-up interstitial load fails, so no ad is ready; from here on loads succeed.
        LoadAdError.failWithCode = 1;
        final MainActivity activity = AppStart.main().get();
        final AdManager manager = activity.adManager;
        LoadAdError.failWithCode = -1;
        placePosition(activity); // nothing loaded yet: TaskRunnable 16 asks for one
        final InterstitialAd ad = manager.interstitialAd;
        assertNotNull(ad);
        assertFalse(ad.shown);
        // The second press finds the loaded ad and shows it in immersive mode.
        placePosition(activity);
        assertTrue(ad.shown);
        assertTrue(ad.immersiveMode);
    }

    @Test
    public void appOpenAdShowsOnceWhenTheAppStartsWithAFreshAd() {
        final ActivityController<MainActivity> controller = AppStart.main();
        final AdManager manager = controller.get().adManager;
        openAdLoad(manager);
        final AppOpenAd stale = manager.appOpenAd;
        assertNotNull(stale);
        // A fresh app-open ad is not shown while App.appStarted is false.
        App.appStarted = false;
        resume(controller);
        assertFalse(stale.shown);

        App.appStarted = true;
        manager.loadTime -= 3600001; // loaded over an hour ago
        // Moving loadTime back 3,600,001 ms, one millisecond over an hour, makes the ad too old:
        // it is not shown and appStarted stays true.
        resume(controller);
        assertFalse(stale.shown);
        assertTrue(App.appStarted);

        openAdLoad(manager);
        final AppOpenAd ad = manager.appOpenAd;
        // A freshly loaded ad with appStarted true is shown once in immersive mode, and showing it
        // clears appStarted.
        resume(controller);
        assertTrue(ad.shown);
        assertTrue(ad.immersiveMode);
        assertFalse(App.appStarted);

        openAdLoad(manager);
        App.appStarted = true;
        // A second fresh ad is not shown on this resume, even with appStarted set again.
        resume(controller);
        assertFalse(manager.appOpenAd.shown);
    }

    @Test
    public void destroyDropsEveryAdAndPendingRetry() {
        LoadAdError.failWithCode = 1;
        final ActivityController<MainActivity> controller = AppStart.main();
        final AdManager manager = controller.get().adManager;
        // Leaves a pending rewarded AdMob retry, a loaded Yandex interstitial and a failed Yandex
        // rewarded load with its retry pending, so yandexRetries is 1.
        AdManager.loadRewarded(manager);
        AdRequestError.loadSucceeds = true;
        AdManager.loadYandexInterstitial(manager);
        AdManager.loadYandexRewarded(manager);
        AdRequestError.loadSucceeds = false;
        AdManager.loadYandexRewarded(manager);
        LoadAdError.failWithCode = -1;
        openAdLoad(manager);
        assertNotNull(manager.appOpenAd);
        assertNotNull(manager.consentInfo);
        assertEquals(1, manager.yandexRetries);

        // Destroying the activity empties every ad slot and the consent info and sets all three
        // retry counts to 0.
        controller.pause().stop().destroy();
        assertNull(manager.interstitialAd);
        assertNull(manager.appOpenAd);
        assertNull(manager.yandexInterstitialAd);
        assertNull(manager.consentInfo);
        assertEquals(0, manager.appOpenRetries + manager.interstitialRetries + manager.yandexRetries);
        AdRequestError.loadSucceeds = true;
        after(10); // the retries due now find the screen gone
        // Retries posted before destroy load nothing, although loads would now succeed.
        assertNull(manager.interstitialAd);
        assertNull(manager.rewardedAd);
        assertNull(manager.yandexRewardedAd);
    }

    @Test
    public void premiumUsersGetNoAdsAndNoConsentForm() {
        // Paid status is on, with a German locale, a form available and consent required: without
        // the paid status this shows the form.
        Apphud.setPaidForTest(true);
        Locale.setDefault(Locale.GERMANY);
        final ConsentInformation info = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        info.consentFormAvailable = true;
        info.consentStatus = ConsentStatus.REQUIRED;
        final ActivityController<MainActivity> controller = AppStart.main();
        final MainActivity activity = controller.get();
        final AdManager manager = activity.adManager;
        // No ad loads, the consent info is not kept and the status stays REQUIRED, so no form ran.
        assertNull(manager.interstitialAd);
        assertNull(manager.consentInfo);
        assertEquals(ConsentStatus.REQUIRED, info.consentStatus);

        // Each later path, placing a position, Yandex loads and app-open set-up, also leaves every
        // slot empty.
        placePosition(activity);
        AdRequestError.loadSucceeds = true;
        AdManager.loadYandexInterstitial(manager);
        AdManager.loadYandexRewarded(manager);
        openAdLoad(manager);
        assertNull(manager.interstitialAd);
        assertNull(manager.yandexInterstitialAd);
        assertNull(manager.yandexRewardedAd);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void consentFormIsShownInTheEeaWhenConsentIsRequired() {
        Locale.setDefault(Locale.GERMANY);
        final ConsentInformation info = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        info.consentFormAvailable = true;
        info.consentStatus = ConsentStatus.REQUIRED;
        // In Germany, with a form available and consent required, start-up keeps the consent info
        // and runs the form.
        final ActivityController<MainActivity> controller = AppStart.main();
        assertSame(info, controller.get().adManager.consentInfo);
        assertEquals(ConsentStatus.OBTAINED, info.consentStatus); // shown and answered

        // With a US locale the form is not shown and the status stays REQUIRED.
        Locale.setDefault(Locale.US);
        info.consentStatus = ConsentStatus.REQUIRED;
        resume(controller);
        assertEquals(ConsentStatus.REQUIRED, info.consentStatus);

        // France is in the EEA, but with no form available nothing changes.
        Locale.setDefault(Locale.FRANCE);
        info.consentFormAvailable = false;
        resume(controller);
        assertEquals(ConsentStatus.REQUIRED, info.consentStatus);

        // NOT_REQUIRED keeps the form away even when one is available.
        info.consentFormAvailable = true;
        info.consentStatus = ConsentStatus.NOT_REQUIRED;
        resume(controller);
        assertEquals(ConsentStatus.NOT_REQUIRED, info.consentStatus);

        // France, a form available and REQUIRED again: resuming shows the form and it is answered.
        info.consentStatus = ConsentStatus.REQUIRED;
        resume(controller);
        assertEquals(ConsentStatus.OBTAINED, info.consentStatus);
    }
}
