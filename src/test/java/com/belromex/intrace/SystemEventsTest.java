/*
 * Tests broadcast handling for connectivity, screen on/off and HDMI audio plugs. The connectivity
 * receiver is the one the main screen registers, checked through real broadcasts and its removal
 * on destroy. The screen and HDMI paths call SystemEventReceiver.onReceive directly with a null
 * context, built with 1 and 2, and read the static ScreenMonitor and AudioOutput fields.
 */
package com.belromex.intrace;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;

import com.belromex.intrace.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.events.SystemEventReceiver;
import media.AudioOutput;
import screen.ScreenMonitor;

@RunWith(RobolectricTestRunner.class)
public class SystemEventsTest {

    /**
     * Reused for every broadcast and for the receiver lookup at the end.
     */
    private static final Intent NET = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

    /** The main screen's connectivity receiver toasts only when offline, and goes with the screen. */
    @Test
    public void connectivityReceiverWarnsWhenOffline() {
        final ActivityController<MainActivity> controller = AppStart.main();
        final Context app = RuntimeEnvironment.getApplication();
        // Clears toasts left by start-up so the null check sees only this broadcast.
        ShadowToast.reset();
        app.sendBroadcast(NET);
        AppStart.idle();
        assertNull("online", ShadowToast.getLatestToast());
        // No active network makes the next broadcast count as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(NET);
        AppStart.idle();
        assertEquals(app.getString(R.string.app_online_fail), ShadowToast.getTextOfLatestToast());
        // Destroying the screen unregisters its receiver.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(NET));
    }

    /** Screen off/on pause and resume the monitor only while it is active; HDMI plug states 0/1 map to 1/2. */
    @Test
    public void screenAndHdmiBroadcasts() {
        final ScreenMonitor monitor = ScreenMonitor.INSTANCE;
        final SystemEventReceiver screen = new SystemEventReceiver(1);
        // ScreenMonitor.INSTANCE is shared, so its flags are reset before the checks.
        monitor.active = monitor.screenOff = monitor.paused = false;
        // While inactive, screen off is recorded but nothing pauses.
        screen.onReceive(null, new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(monitor.screenOff);
        assertFalse(monitor.paused);
        screen.onReceive(null, new Intent(Intent.ACTION_SCREEN_ON));
        // Once active, screen off pauses and screen on resumes.
        monitor.active = true;
        screen.onReceive(null, new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(monitor.paused);
        screen.onReceive(null, new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(monitor.paused);

        final SystemEventReceiver hdmi = new SystemEventReceiver(2);
        AudioOutput.hdmiState = 0;
        // Without the plug state extra the value stays 0.
        hdmi.onReceive(null, new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        assertEquals("no plug state", 0, AudioOutput.hdmiState);
        hdmi.onReceive(null, new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1));
        assertEquals(2, AudioOutput.hdmiState);
        // Unplugged gives 1, not 0, so it differs from the untouched value.
        hdmi.onReceive(null, new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0));
        assertEquals(1, AudioOutput.hdmiState);
    }
}
