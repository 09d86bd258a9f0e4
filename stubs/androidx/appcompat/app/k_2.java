// Stand-in for AppCompat's AlertDialog (obfuscated k_2): a framework AlertDialog built from g_2.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

public final class k_2 extends n0_2 {
    /** The alert controller: after show(), i is the positive button. */
    public final Controller h = new Controller();

    public static final class Controller {
        public Button i;
    }

    public k_2(final g_2 p) {
        super(build(p));
    }

    private static AlertDialog build(final g_2 p) {
        final AlertDialog.Builder b = new AlertDialog.Builder(p.a).setTitle(p.e).setMessage(p.g)
                .setCancelable(p.n).setView(p.r);
        if (p.c != 0) {
            b.setIcon(p.c);
        }
        if (p.h != null) {
            b.setPositiveButton(p.h, p.i);
        }
        if (p.j != null) {
            b.setNegativeButton(p.j, p.k);
        }
        if (p.l != null) {
            b.setNeutralButton(p.l, p.m);
        }
        return b.create();
    }

    @Override
    public void show() {
        super.show();
        h.i = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
    }
}
