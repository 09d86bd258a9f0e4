/*
 * Holds ad objects, retry counters and display flags for one MainActivity, and reacts to its
 * lifecycle through the f_2 callbacks. The static load methods request interstitial and rewarded
 * ads from Google Mobile Ads and the Yandex SDK, handing this manager to listener objects.
 * Callback n shows a stored app-open ad when App.appStarted is set and the last load is under an
 * hour old. Callback k drops every ad reference and resets the retry counters. Premium access
 * skips observer registration and every load.
 */
package com.belromex.intrace.extensions;

import androidx.appcompat.app.n0_2;
import androidx.lifecycle.f_2;
import androidx.lifecycle.u_2;

import com.belromex.intrace.App;
import com.belromex.intrace.ui.MainActivity;
import com.belromex.intrace.ui.PremiumActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentInformation;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.Date;

import ads.manager.InterstitialLoadListener;
import ads.manager.RewardedLoadCallback;

import geo.EventLogger;

import yandexrewards.YandexRewardedListener;

import yandexads.YandexInterstitialListener;

public class AdManager implements f_2 {
	public static boolean appOpenSuppressed = false;
	public final MainActivity activity;
	public InterstitialAd interstitialAd;
	public RewardedAd rewardedAd;
	public AppOpenAd appOpenAd;
	public com.yandex.mobile.ads.interstitial.InterstitialAd yandexInterstitialAd;
	public com.yandex.mobile.ads.rewarded.RewardedAd yandexRewardedAd;
	public com.yandex.mobile.ads.appopenad.AppOpenAd yandexAppOpenAd;
	public ConsentInformation consentInfo;
	public n0_2 loadingDialog;
	public long loadTime;
	public boolean isAdShowing = false;
	public boolean isAdDisplayed = false;
	public boolean isLoading = false;
	public int interstitialRetries = 0;
	public int rewardedRetries = 0;
	public int appOpenRetries = 0;
	public int yandexRetries = 0;

	/**
	 * The second argument is unused. With premium access the constructor does not register this
	 * manager as an observer, so its lifecycle callbacks are not driven by this activity.
	 */
	public AdManager(MainActivity activity, MainActivity adManager) {
		this.activity = activity;

		if (PremiumActivity.hasPremiumAccess()) {
			return;
		}
		activity.getLifecycle().addObserver(this);
	}

	public static void loadInterstitial(AdManager manager) {
		if (!PremiumActivity.hasPremiumAccess()) {
			try {
				// Exceptions from the load call are swallowed, so a failed request leaves the
				// manager's fields as they are.
				InterstitialAd.load(manager.activity, "ADMOB_INTERSTITIAL_UNIT_ID",
						new AdRequest.Builder().build(), new InterstitialLoadListener(manager));
			} catch (Exception e) {
			}
		}
	}

	public static void loadRewarded(AdManager manager) {
		if (!PremiumActivity.hasPremiumAccess()) {
			try {
				RewardedAd.load(manager.activity, "ADMOB_REWARDED_UNIT_ID", new AdRequest.Builder().build(),
						new RewardedLoadCallback(manager));
			} catch (Exception e) {
			}
		}
	}

	public static void loadYandexInterstitial(AdManager manager) {
		if (PremiumActivity.hasPremiumAccess()) {
			return;
		}
		// Unlike the Google loads, the Yandex loads are not wrapped in try, so their exceptions
		// reach the caller.
		InterstitialAdLoader loader = new InterstitialAdLoader(manager.activity);
		loader.setAdLoadListener(new YandexInterstitialListener(manager));
		loader.loadAd(new AdRequestConfiguration.Builder("YANDEX_INTERSTITIAL_UNIT_ID").build());
	}

	public static void loadYandexRewarded(AdManager manager) {
		if (PremiumActivity.hasPremiumAccess()) {
			return;
		}
		RewardedAdLoader loader = new RewardedAdLoader(manager.activity);
		loader.setAdLoadListener(new YandexRewardedListener(manager));
		loader.loadAd(new AdRequestConfiguration.Builder("YANDEX_REWARDED_UNIT_ID").build());
	}

	@Override
	public void a(u_2 owner) {

	}

	@Override
	public void h(u_2 owner) {

	}

	@Override
	public void k(u_2 owner) {
		dismissLoadingDialog();
        // The event listeners on the Yandex app-open and rewarded ads are cleared before the
        // references are dropped, so those ads stop calling back into this manager.
        if (yandexAppOpenAd != null) {
            yandexAppOpenAd.setAdEventListener(null);
            yandexAppOpenAd = null;
        }
        if (yandexRewardedAd != null) {
            yandexRewardedAd.setAdEventListener(null);
            yandexRewardedAd = null;
        }
		if (appOpenAd != null) {
			appOpenAd = null;
		}
		if (rewardedAd != null) {
			rewardedAd = null;
		}
		if (interstitialAd != null) {
			interstitialAd = null;
		}
        if (yandexInterstitialAd != null) {
            yandexInterstitialAd = null;
        }
		if (consentInfo != null) {
			consentInfo = null;
		}
		// The counters restart at zero, so a new load cycle does not inherit earlier counts.
		interstitialRetries = 0;
		appOpenRetries = 0;
		rewardedRetries = 0;
		yandexRetries = 0;
	}

	@Override
	public void n(u_2 owner) {
		// 3600000 ms is one hour, so an ad loaded more than an hour ago is not shown. Because
		// loadTime starts at 0, the difference is huge until a load sets it, and nothing is shown
		// before then.
		if (!appOpenSuppressed && App.appStarted && !isAdShowing && !isAdDisplayed
				&& (new Date().getTime() - loadTime < 3600000)) {
			// The flag is cleared before any show, even when no ad is available. The next n
			// callback therefore shows nothing until App's observer sets the flag again.
			App.appStarted = false;
			if (!PremiumActivity.hasPremiumAccess() && EventLogger.isActivityActive(activity)) {
				// The Google app-open ad takes priority; the Yandex one is tried only when
				// appOpenAd is null.
				if (appOpenAd != null) {
					// Both flags are set before show, so a repeated n callback during display is
					// stopped by the guard above.
					isAdShowing = true;
					isAdDisplayed = true;
					appOpenAd.setImmersiveMode(true);
					appOpenAd.show(activity);
				} else {
					if (!PremiumActivity.hasPremiumAccess() && EventLogger.isActivityActive(activity)) {
						if (yandexAppOpenAd != null) {
							isAdShowing = true;
							isAdDisplayed = true;
							yandexAppOpenAd.show(activity);
						}
					}
				}
			}
		}
	}

	@Override
	public void g(u_2 owner) {

	}

	@Override
	public void e(u_2 owner) {
		if (!PremiumActivity.hasPremiumAccess()) {

		} else {

		}
	}

	/**
	 * Dismisses only when the activity is active and the dialog exists and is showing. With
	 * premium access it does nothing.
	 */
	public final void dismissLoadingDialog() {
		if (!PremiumActivity.hasPremiumAccess() && EventLogger.isActivityActive(activity) && loadingDialog != null
				&& loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}


}
