// Stand-in for the framework SQLite open helper (obfuscated name n4.e_2): keeps what it is opened with.
package n4;

import android.content.Context;

import m8.g0_2;

public final class e_2 implements m4.b_2 {
    public final Context a;
    public final String b;
    public final g0_2 c;
    public final boolean d;

    public e_2(final Context context, final String name, final g0_2 callback, final boolean flag) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = flag;
    }
}
