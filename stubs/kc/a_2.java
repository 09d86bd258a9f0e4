// Stand-in for a media3 converter function (obfuscated name kc.a_2); kind 3 turns a cue into its bundle.
package kc;

import android.os.Bundle;

public final class a_2 {
    public final int a;

    public a_2(final int kind) {
        this.a = kind;
    }

    /** Kind 3: a bundle stays as it is; any other cue becomes a bundle with its text under "0". */
    public Object apply(final Object item) {
        if (item instanceof Bundle) {
            return item;
        }
        final Bundle bundle = new Bundle();
        bundle.putCharSequence("0", item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
        return bundle;
    }
}
