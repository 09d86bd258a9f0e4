package app.events;

import com.belromex.intrace.ui.MainActivity;

/**
 * Carries the main screen to TaskRunnable kind 17, which hands it to EventLogger.handleActivity.
 */
public final class ActivityTask {

    public final MainActivity activity;

    public ActivityTask(MainActivity activity) {
        this.activity = activity;
    }
}
