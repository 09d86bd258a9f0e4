package je;

import android.app.Activity;
import android.content.Intent;

import com.belromex.intrace.R;
import com.belromex.intrace.ui.RateActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import prefs.Prefs;

/**
 * Small holder of a kind and two values. Kind 23: a pending purchase (c the paywall screen, d the
 * product id), read by CallbackDispatcher kind 12. Kind 24: completion of the in-app review
 * request (c the request, d the main screen); a failed request opens RateActivity instead, a
 * successful one launches the review flow and counts as the rating having been offered.
 */
public class m_2 implements OnCompleteListener {

    public final int a;
    public final boolean b;
    public final Object c;
    public final Object d;

    public m_2(int kind, Object c, Object d) {
        this(kind, c, d, false);
    }

    public m_2(int kind, Object c, Object d, boolean b) {
        this.a = kind;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onComplete(Task task) {
        if (a != 24) {
            return;
        }
        Activity activity = (Activity) d;
        if (task.isSuccessful()) {
            ((com.google.android.play.core.review.c_2) c).launchReviewFlow(activity, task.getResult());
            Prefs.putBoolean("offerRate", true);
        } else {
            activity.startActivity(new Intent(activity, RateActivity.class));
            activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
        }
    }
}
