/*
 * Walks the onboarding chain a first start opens: board, rate, permissions, then premium when the
 * paywall config asks for it, and checks what start-up opens once onboarding is done. Each screen
 * is built from the intent the previous screen started, through open, which idles the looper and
 * clears the finishing flag the integrity checks set, so the screen's own closing can still be
 * asserted. Static paywall and Config state is reset after each test.
 */
package com.belromex.intrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.apphud.sdk.Apphud;
import com.apphud.sdk.domain.ApphudPaywall;
import com.belromex.intrace.ui.BoardActivity;
import com.belromex.intrace.ui.PermissionsActivity;
import com.belromex.intrace.ui.PremiumActivity;
import com.belromex.intrace.ui.RateActivity;

import config.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @After
    public void resetPaywalls() {
        // Paywalls and Config.showPremium are static, so without this the first test's paywall
        // would reach the next test.
        Apphud.setPaywallsForTest(null);
        Config.showPremium = false;
    }

    /** Builds the screen an intent opens; the integrity checks close it, the walk goes on behind them. */
    private static <T extends Activity> T open(final java.lang.Class<T> screen, final Intent intent) {
        // Fails if the previous screen started something other than the expected screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        final T activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppStart.idle();
        // The integrity checks finish the screen on resume; clearing the flag leaves isFinishing
        // to report only the screen's own decisions.
        shadowOf(activity).resetIsFinishing();
        return activity;
    }

    @Test
    public void walksFromTheStartThroughBoardRateAndPermissionsToPremium() {
        // The paywall config asks for the premium screen after onboarding.
        Apphud.setPaywallsForTest(Collections.singletonList(new ApphudPaywall("paywall_master",
                Map.of("showPaywallAfterOnBoarding", true), new ArrayList<>())));
        // No boarding flag is stored yet, so the main screen starts the board screen.
        final Activity main = AppStart.main().get();

        final BoardActivity board = open(BoardActivity.class, shadowOf(main).getNextStartedActivity());
        board.onBackPressed();
        assertFalse("back is swallowed", board.isFinishing());
        board.eulaButton.performClick();
        assertEquals("https://devstudio.example/eula", shadowOf(board).getNextStartedActivity().getDataString());
        // Next closes the board and starts rate with from_onboarding set.
        board.nextButton.performClick();
        assertTrue(board.isFinishing());

        final Intent toRate = shadowOf(board).getNextStartedActivity();
        assertTrue(toRate.getBooleanExtra("from_onboarding", false));
        final RateActivity rate = open(RateActivity.class, toRate);
        rate.nextButton.performClick();

        final PermissionsActivity permissions = open(PermissionsActivity.class, shadowOf(rate).getNextStartedActivity());
        // Next requests permissions with code 1011, and boarding stays unset until the result
        // comes back.
        permissions.nextButton.performClick();
        assertEquals(1011, shadowOf(permissions).getLastRequestedPermission().requestCode);
        assertFalse(Prefs.has("boarding"));
        // A denial still ends onboarding: boarding is stored, the screen closes and, with the
        // paywall flag true, premium starts.
        permissions.onRequestPermissionsResult(1011, new String[0], new int[] {PackageManager.PERMISSION_DENIED});

        assertTrue(Prefs.getBoolean("boarding"));
        assertTrue(permissions.isFinishing());
        assertEquals(PremiumActivity.class.getName(), shadowOf(permissions).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterOnboardingTheStartAsksForLocationOnlyWhenNotGranted_andClosingSkipsPremiumByDefault() {
        // Built as the start opens it after onboarding, with from_onboarding set.
        final Intent fromStart = new Intent().putExtra("from_onboarding", true)
                .setClassName("com.belromex.intrace", PermissionsActivity.class.getName());
        final PermissionsActivity permissions = open(PermissionsActivity.class, fromStart);
        // Close stores boarding without starting premium, as showPremium is false.
        permissions.closeButton.performClick();
        assertTrue(Prefs.getBoolean("boarding"));
        assertEquals(null, shadowOf(permissions).getNextStartedActivity());

        final Activity main = AppStart.main().get();
        // Boarding is done but location is not granted, so start-up opens the permissions screen
        // with showNext false.
        final Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), asked.getComponent().getClassName());
        assertFalse(asked.getBooleanExtra("showNext", true));

        // With both location permissions granted, a new start opens nothing.
        shadowOf(main.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        assertEquals(null, shadowOf(AppStart.main().get()).getNextStartedActivity());
    }
}
