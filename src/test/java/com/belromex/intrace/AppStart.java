package com.belromex.intrace;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belromex.intrace.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as Android does (App, then MainActivity created, started, resumed and shown) and
 * lets its posted set-up run. The integrity checks close the screen in this build; the job tests
 * begin behind them, on the screen they closed.
 */
public final class AppStart {

    private AppStart() {
    }

    public static ActivityController<MainActivity> main() {
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertTrue("the integrity checks act on the main screen", controller.get().isFinishing());
        shadowOf(controller.get()).resetIsFinishing();
        return controller;
    }

    /** Runs what the main thread has due, including tasks posted with a delay of up to 2 s. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
