/*
 * Checks the counters start-up keeps for the premium and rate prompts and which prompt screen it
 * opens. start launches the main screen, collects the short names of any Premium or Rate screens
 * started, then appends premiumCounter/mbuynumber and rateCounter/mratenumber, with -1 where
 * unset.
 */
package com.belromex.intrace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belromex.intrace.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.Prefs;

/** The premium and rate prompts AppController runs when Apphud hands over the paywalls at start. */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {

    /** Starts the app; the prompt screens it opened, then the stored counters. */
    private static String start() {
        final MainActivity main = AppStart.main().get();
        String opened = "";
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            final String name = intent.getComponent().getShortClassName();
            opened += name.matches(".*(Premium|Rate)Activity") ? name + " " : "";
        }
        return opened + Prefs.getInt(-1, "premiumCounter") + "/" + Prefs.getInt(-1, "mbuynumber") + " "
                + Prefs.getInt(-1, "rateCounter") + "/" + Prefs.getInt(-1, "mratenumber");
    }

    @Test
    public void premiumPromptOpensAfterItsPeriodUpToItsLimit() {
        Prefs.putBoolean("boarding", true);
        Prefs.putInt(4, "premiumCounter");
        // premiumCounter goes from 4 to 5 with no prompt; the unset rateCounter comes back as 2.
        assertEquals("5/-1 2/-1", start());
        Prefs.putInt(3, "rateCounter");
        // This start opens premium, resets its counter to 0 and sets mbuynumber to 1, while
        // rateCounter stays at 3.
        assertEquals(".ui.PremiumActivity 0/1 3/-1", start());
        Prefs.putInt(2, "mbuynumber");
        Prefs.putInt(5, "premiumCounter");
        // mbuynumber at 2 stops premium though its counter reaches 6, and rate at 3 opens instead,
        // resetting to 0 with mratenumber 1.
        assertEquals(".ui.RateActivity 6/2 0/1", start());
        Prefs.putInt(0, "mbuynumber");
        Prefs.putInt(5, "premiumCounter");
        Prefs.putBoolean("offerPremium", true);
        // offerPremium, and def_oo below, also stop premium while rate keeps counting.
        assertEquals("6/0 1/1", start());
        Prefs.putBoolean("offerPremium", false);
        Prefs.putBoolean("def_oo", true);
        assertEquals("6/0 2/1", start());
    }

    @Test
    public void ratePromptOpensAfterItsPeriodUntilOfferedOrUsedUp() {
        Prefs.putBoolean("boarding", true);
        Prefs.putBoolean("def_oo", true);
        assertEquals("-1/-1 2/-1", start());
        assertEquals("-1/-1 3/-1", start());
        // The counter came in at 3, so rate opens, resets to 0 and mratenumber becomes 1.
        assertEquals(".ui.RateActivity -1/-1 0/1", start());
        Prefs.putInt(3, "rateCounter");
        Prefs.putBoolean("offerRate", true);
        // offerRate blocks the prompt; the counter just goes from 3 to 4.
        assertEquals("-1/-1 4/1", start());
        Prefs.putBoolean("offerRate", false);
        Prefs.putInt(2, "mratenumber");
        // mratenumber at 2 blocks it too.
        assertEquals("-1/-1 5/2", start());
    }
}
