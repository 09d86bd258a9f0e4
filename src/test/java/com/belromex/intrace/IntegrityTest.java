package com.belromex.intrace;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.belromex.intrace.ui.BoardActivity;
import com.belromex.intrace.ui.PermissionsActivity;
import com.belromex.intrace.ui.PremiumActivity;
import com.belromex.intrace.ui.RateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntegrityTest {

    /** This build's package name does not hash to the expected value, so every screen is closed on resume. */
    @Test
    public void checksStayInForceAndCloseEachScreenOnResume() {
        assertTrue(Class.isPackageNameHashMismatch());
        assertFalse(Class.isXposedDetected());
        // No signing certificate here matches the listed ones.
        assertTrue(Class.hasBlacklistedApp());
        for (final java.lang.Class<? extends Activity> screen : java.util.List.of(BoardActivity.class,
                RateActivity.class, PermissionsActivity.class, PremiumActivity.class)) {
            final Activity activity = Robolectric.buildActivity(screen, new Intent()).create().start().resume().get();
            AppStart.idle();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
        // AppStart.main() asserts the same of the main screen.
        AppStart.main();
    }
}
