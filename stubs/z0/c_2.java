// Stand-in for DataStore's SharedPreferencesMigration (obfuscated name z0.c_2): which preferences file and keys move into the store.
package z0;

import android.content.Context;

import java.util.Set;

public final class c_2 {
    public final Context a;
    public final String b;
    public final Set<String> c;
    public final Object d;
    public final Object e;

    public c_2(final Context a, final String b, final Set<String> c, final Object d, final Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
