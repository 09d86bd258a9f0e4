package listeners;

import android.app.Activity;
import android.content.Intent;

import com.belromex.intrace.R;
import com.belromex.intrace.ui.RateActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import prefs.Prefs;

/**
 * Small holder of a kind and two values. Kind 23: a pending purchase (first the paywall screen,
 * second the product id), read by CallbackDispatcher kind 12. Kind 24: completion of the in-app
 * review request (first the request, second the main screen); a failed request opens RateActivity instead, a
 * successful one launches the review flow and counts as the rating having been offered.
 */
public class ResultListener implements OnCompleteListener {

    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public ResultListener(int kind, Object first, Object second) {
        this(kind, first, second, false);
    }

    public ResultListener(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Task task) {
        if (kind != 24) {
            return;
        }
        Activity activity = (Activity) second;
        if (task.isSuccessful()) {
            ((com.google.android.play.core.review.c_2) first).launchReviewFlow(activity, task.getResult());
            Prefs.putBoolean("offerRate", true);
        } else {
            activity.startActivity(new Intent(activity, RateActivity.class));
            activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
        }
    }
}
