/*
 * Covers the rate and premium screens: restoring and acting on a saved rating, feedback for a low
 * one, a failed purchase and its retry, closing with an exit offer, restore, and the three ways
 * hasPremiumAccess turns true. openedByMainScreen reaches a screen the way start-up opens it and
 * clears the finishing flag the integrity checks leave; click presses a button on the latest
 * dialog and idles the looper. Static Apphud, Config, PremiumActivity and billing state is put
 * back after each test.
 */
package com.belromex.intrace;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.widget.*;

import com.android.billingclient.api.ProductDetails;
import com.apphud.sdk.Apphud;
import com.apphud.sdk.domain.*;
import com.belromex.intrace.ui.*;

import config.Config;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class RatePremiumTest {

    /** The paywall config and the Apphud stand-in outlive a test. */
    @After
    public void resetStatics() {
        // Each line undoes a change a test below, or the paywall config it installs, can make.
        Apphud.setPaidForTest(false);
        Apphud.setPaywallsForTest(null);
        Config.buyRequestPeriod = 5;
        Config.productHome = "intrace_premium";
        Config.offerOnExit = false;
        PremiumActivity.premiumType = 0;
        billing.BillingState.productDetails.clear();
    }

    /** Starts the app after onboarding; opens the screen of the type it started, behind the checks. */
    private static <T extends Activity> T openedByMainScreen(final java.lang.Class<T> type) {
        Prefs.putBoolean("boarding", true);
        final Activity main = AppStart.main().get();
        Intent intent;
        // Skips other started screens until the wanted one; a null pointer exception follows if
        // start-up never opened it.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        final T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Behind the integrity checks the screen finishes at once, and clearing the flag lets the
        // test see its own close.
        assertTrue(activity.isFinishing());
        shadowOf(activity).resetIsFinishing();
        return activity;
    }

    private static void click(final int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppStart.idle();
    }

    private static void saveRating(final float rating) {
        // Stored as a float straight in the preferences, where RateActivity reads the saved
        // rating.
        Prefs.getInstance().preferences.edit().putFloat("savedRating", rating).apply();
    }

    @Test
    public void goodSavedRatingIsRestoredAndLeavesForTheStore() {
        saveRating(5f);
        Prefs.putInt(3, "rateCounter");
        final RateActivity rate = openedByMainScreen(RateActivity.class);
        assertEquals(5f, rate.ratingBar.getRating(), 0f);
        // A good rating opens the store page by ACTION_VIEW and sets offerRate, which stops later
        // rate prompts.
        rate.rateButton.performClick();
        AppStart.idle();
        final Intent market = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.belromex.intrace", market.getDataString());
        assertTrue(Prefs.getBoolean("offerRate"));
    }

    @Test
    public void lowRatingIsNotRestoredAndAsksForFeedback() {
        saveRating(3f);
        // Built directly, not through start-up.
        final RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        shadowOf(rate).resetIsFinishing();
        // A saved 3 is not restored, so the bar starts at 0.
        assertEquals(0f, rate.ratingBar.getRating(), 0f);
        rate.ratingBar.setRating(2f);
        // A rating of 2 opens a dialog whose view is an EditText; sending it thanks, closes the
        // screen and leaves offerRate unset.
        rate.rateButton.performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("slow");
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(rate.getString(R.string.app_thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isFinishing());
        assertFalse(Prefs.getBoolean("offerRate"));
    }

    @Test
    public void purchaseFailsUnpaidAndItsRetrySucceedsWhenPaid() {
        // buyRequestPeriod 0 lets start-up open premium at once, and home is both the home product
        // id and the one product, priced $4.
        Apphud.setPaywallsForTest(List.of(new ApphudPaywall("PAYWALL_MASTER", Map.of("buyRequestPeriod", 0,
                "productHomeId", "home"), List.of(new ApphudProduct("home", new ProductDetails("home", "", "", "$4"))))));
        final PremiumActivity premium = openedByMainScreen(PremiumActivity.class);
        // Opening the choice dialog already sets offerPremium.
        premium.premiumButton.performClick();
        final RadioButton homeButton = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.premium_radio_home);
        assertEquals("Home\n$4", homeButton.getText().toString());
        assertTrue(Prefs.getBoolean("offerPremium"));
        // Unpaid, the purchase fails and the message shows in a dialog whose positive button
        // retries.
        homeButton.performClick();
        assertEquals(premium.getString(R.string.app_premium_fail) + "\nMessage: Purchase is not available",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Apphud.setPaidForTest(true);
        // Paid now, the retry thanks, closes, and stores def_oo.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(premium.getString(R.string.app_thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(premium.isFinishing());
        assertTrue(Prefs.getBoolean("def_oo"));
    }

    @Test
    public void closeAsksFirstRestoreNeedsAPurchaseAndAccessHasThreeSources() {
        // With offerOnExit, close shows a dialog instead of finishing, and its neutral button
        // finishes.
        Config.offerOnExit = true;
        final PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(premium).resetIsFinishing();
        premium.closeButton.performClick();
        assertFalse(premium.isFinishing());
        click(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(premium.isFinishing());
        shadowOf(premium).resetIsFinishing();

        // Without a purchase, restore toasts the failure and grants no access.
        premium.restoreButton.performClick();
        assertEquals(premium.getString(R.string.app_premium_fail) + "\nNo active purchases found",
                ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumActivity.hasPremiumAccess());
        // Paid, restore closes the screen; access then stays true after the paid flag is cleared,
        // and again with def_oo cleared and rus set.
        Apphud.setPaidForTest(true);
        premium.restoreButton.performClick();
        assertTrue(premium.isFinishing());
        Apphud.setPaidForTest(false);
        assertTrue(PremiumActivity.hasPremiumAccess());
        Prefs.putBoolean("def_oo", false);
        Prefs.putBoolean("rus", true);
        assertTrue(PremiumActivity.hasPremiumAccess());
    }
}
