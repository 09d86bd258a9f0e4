package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.task.TaskRunnable;

/**
 * Watches the system volume settings and reports the music stream volume (0..1) to the listener
 * on the main handler whenever it changes.
 */
public final class VolumeObserver extends ContentObserver {

    public interface Listener {
        void onVolumeChanged(float volume);
    }

    public final AudioManager audioManager;
    public final Handler mainHandler;
    public final Listener listener;
    public final AtomicBoolean updateScheduled = new AtomicBoolean();
    public final AtomicReference<Float> lastVolume = new AtomicReference<>(-1f);

    public VolumeObserver(Context context, Handler mainHandler, Listener listener) {
        super(mainHandler);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.mainHandler = mainHandler;
        this.listener = listener;
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    /**
     * Queues one volume read at a time; TaskRunnable kind 23 clears the flag when it runs.
     */
    @Override
    public void onChange(boolean selfChange) {
        if (updateScheduled.compareAndSet(false, true)) {
            mainHandler.post(new TaskRunnable(this, 23));
        }
    }
}
