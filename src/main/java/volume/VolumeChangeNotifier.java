package volume;

import app.task.TaskRunnable;

/**
 * Hands a new volume to the observer's listener; source is the TaskRunnable (kind 23) that read it.
 */
public final class VolumeChangeNotifier implements Runnable {

    public final TaskRunnable source;
    public final float volume;

    public VolumeChangeNotifier(TaskRunnable source, float volume) {
        this.source = source;
        this.volume = volume;
    }

    @Override
    public void run() {
        ((VolumeObserver) source.target).listener.onVolumeChanged(volume);
    }
}
