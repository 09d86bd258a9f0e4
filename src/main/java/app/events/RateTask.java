/*
 * Runnable whose action depends on mode. Mode 0 runs two integrity checks before acting. Any other
 * mode logs a rate-app event and records that rating was offered.
 */
package app.events;

import app.task.TaskRunnable;

import com.belromex.autodafe.AutodafeBridge;
import com.belromex.intrace.ui.RateActivity;

import geo.EventLogger;
import prefs.Prefs;

public final class RateTask implements Runnable {

    public final int mode;
    public final RateActivity activity;

    public RateTask(RateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                // The debug call runs only when neither the package-name hash check nor the Xposed
                // check reports a problem. If either does, a TaskRunnable built from this task and
                // 22 is passed on together with the activity.
                if (!com.belromex.intrace.Class.isPackageNameHashMismatch() && !com.belromex.intrace.Class.isXposedDetected()) {
                    AutodafeBridge.debug();
                    return;
                }
                androidx.appcompat.widget.a_2.d(this.activity, new TaskRunnable(this, 22));
                return;
            }
            default: {
                EventLogger.rateApp(this.activity);
                // The flag is written after the event is logged.
                Prefs.putBoolean("offerRate", true);
                return;
            }
        }
    }
}
