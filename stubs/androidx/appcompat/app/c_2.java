// Stand-in for AppCompat's ActionBar (obfuscated c_2): hands on to the framework action bar.
package androidx.appcompat.app;

import android.app.ActionBar;

public final class c_2 {
    public final ActionBar bar;

    public c_2(final ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void o(final boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }
}
