/*
 * Runs one of three main-screen steps chosen by kind. Kind 1 builds the trace runner and empty
 * marker and hop lists, finds the progress view, registers the connectivity receiver and requests
 * the map. Kind 2 runs the package-name and Xposed checks, and any other kind shows the
 * interstitial through a TaskRunnable of kind 16.
 */
package screen;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.belromex.autodafe.AutodafeBridge;
import com.belromex.intrace.Class;
import com.belromex.intrace.R;
import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.maps.MapView;

import java.util.ArrayList;

import app.events.ActivityTask;
import app.events.ShowInterstitialTask;
import app.task.TaskRunnable;
import trace.TraceRunner;

/**
 * Main-screen steps by kind. 1: the set-up after onCreate (map, trace state, progress indicator,
 * connectivity receiver). 2: the integrity checks on resume. 3: the interstitial after the user
 * position is placed.
 */
public final class ActivityRunnable implements Runnable {

    public final MainActivity activity;
    public final int kind;

    public ActivityRunnable(final MainActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The runner and lists are created before getMapAsync, so they already exist when
                // the activity receives its map.
                activity.traceRunner = new TraceRunner(activity);
                activity.traceMarkers = new ArrayList();
                activity.hops = new ArrayList();
                activity.progressIndicator = activity.findViewById(R.id.progress);
                activity.registerReceiver(activity.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                ((MapView) activity.findViewById(R.id.map)).getMapAsync(activity);
                break;
            case 2:
                // The first check returning true is enough, and the second is then not evaluated.
                if (Class.isPackageNameHashMismatch() || Class.isXposedDetected()) {
                    androidx.appcompat.widget.a_2.d(activity, new TaskRunnable(new ActivityTask(activity), 17));
                } else {
                    AutodafeBridge.debug();
                }
                break;
            default:
                // kind is not compared with 3, so every value other than 1 and 2 ends up here.
                new TaskRunnable(new ShowInterstitialTask(activity), 16).run();
                break;
        }
    }
}
