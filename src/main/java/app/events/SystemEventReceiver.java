/*
 * One receiver class serves three broadcast kinds, chosen by kind. Kind 0 forwards connectivity
 * changes to the event logger. Kind 1 tracks screen on and off in the shared ScreenMonitor
 * instance. Any other value records the HDMI audio plug state in AudioOutput's static field. The
 * MainActivity constructor ignores its argument and selects kind 0.
 */
package app.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;

import com.belromex.intrace.ui.MainActivity;

import geo.EventLogger;
import media.AudioOutput;

public final class SystemEventReceiver extends BroadcastReceiver {
    public final int kind;

    public SystemEventReceiver(int kind) {
        this.kind = kind;
    }

    public SystemEventReceiver(MainActivity _ignored) {
        this.kind = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                String action = intent.getAction();
                // A null or empty action is dropped before the comparison, and the comparison
                // ignores case.
                if (action != null && !TextUtils.isEmpty(action) && action.equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {
                    EventLogger.onConnectivityChanged();
                }
                return;
            }
            case 1: {
                screen.ScreenMonitor monitor = screen.ScreenMonitor.INSTANCE;
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    // onScreenChanged runs before screenOff is updated, so during the call the
                    // field still holds the previous state.
                    monitor.onScreenChanged(true, monitor.active);
                    monitor.screenOff = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    monitor.onScreenChanged(false, monitor.active);
                    monitor.screenOff = false;
                }
                return;
            }
            default: {
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    // A plug state of 0 (unplugged) sets hdmiState to 1, and 1 (plugged) sets it
                    // to 2. A missing extra reads as -1 and leaves hdmiState unchanged.
                    int audioState = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                    if (audioState == 0) {
                        AudioOutput.hdmiState = 1;
                    } else if (audioState == 1) {
                        AudioOutput.hdmiState = 2;
                    }
                }
            }
        }
    }
}
