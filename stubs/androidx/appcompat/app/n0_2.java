// Stand-in for AppCompat's AppCompatDialog (obfuscated n0_2): wraps a framework dialog.
package androidx.appcompat.app;

import android.app.Dialog;

public class n0_2 {
    public final Dialog dialog;

    public n0_2(final Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
