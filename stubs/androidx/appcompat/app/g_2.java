// Stand-in for AppCompat's AlertController.AlertParams (obfuscated g_2): what an alert dialog shows.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class g_2 {
    public final Context a;
    /** Icon resource id. */
    public int c;
    /** Title. */
    public CharSequence e;
    /** Message. */
    public CharSequence g;
    /** Positive button text and listener. */
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    /** Negative button text and listener. */
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    /** Neutral button text and listener. */
    public CharSequence l;
    public DialogInterface.OnClickListener m;
    /** Cancelable. */
    public boolean n = true;
    /** Custom view. */
    public View r;

    public g_2(final Context context) {
        a = context;
    }
}
