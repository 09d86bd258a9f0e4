package common;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.g_2;
import androidx.appcompat.app.k_2;

/**
 * Builds the app's alert dialogs: callers fill params (title e, message g, icon c, buttons, view r,
 * cancelable n) and create the dialog.
 */
public final class AlertBuilder {

    public final g_2 params;

    public AlertBuilder(final Context context) {
        params = new g_2(context);
    }

    public AlertBuilder setPositiveButton(final CharSequence text, final DialogInterface.OnClickListener listener) {
        params.h = text;
        params.i = listener;
        return this;
    }

    public k_2 create() {
        return new k_2(params);
    }
}
