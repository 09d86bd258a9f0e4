package screen;

import android.content.DialogInterface;

import com.belromex.intrace.R;
import com.belromex.intrace.ui.MainActivity;

import geo.EventLogger;

/**
 * "Share" of the trace log dialog (kind 0): hands the log text to the share sheet.
 */
public final class ShareClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final String text;
    public final int kind;

    public ShareClickListener(final MainActivity activity, final String text, final int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        EventLogger.shareText(activity, text, activity.getString(R.string.app_share));
    }
}
