package com.belromex.intrace;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belromex.intrace.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import ipapi.IpApiServer;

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

    /** The ip-api stand-in on loopback, set as the JVM's HTTP and HTTPS proxy. */
    public static HttpServer startGeoServer() throws Exception {
        final HttpServer geo = IpApiServer.start(Path.of("stubs/ipapi/known.json"));
        for (final String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", geo.getAddress().getHostString());
            System.setProperty(scheme + ".proxyPort", Integer.toString(geo.getAddress().getPort()));
        }
        return geo;
    }

    public static void stopGeoServer(final HttpServer geo) {
        geo.stop(0);
        for (final String key : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(key);
        }
    }

    /** Waits for the running trace to end and draws what it found. */
    public static void awaitTrace(final MainActivity activity) throws Exception {
        final ExecutorService executor = (ExecutorService) ((androidx.appcompat.widget.a_2) activity.traceRunner.executorHolder).c;
        executor.shutdown();
        assertTrue(executor.awaitTermination(60, TimeUnit.SECONDS));
        idle();
    }

    /** Runs what the main thread has due, including tasks posted with a delay of up to 2 s. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
