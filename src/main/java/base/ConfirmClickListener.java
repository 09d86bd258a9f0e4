package base;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Yes" of a confirmation dialog. Kind 1: leave the screen (paywall close confirmation).
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final int kind;

    public ConfirmClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.finish();
        }
    }
}
