// Stand-in for DataStore's preference key factory (obfuscated name b_2): string-set keys by name.
package androidx.appcompat.app;

import b1.e_2;

public final class b_2 {
    private b_2() {
    }

    public static e_2 s0(final String name) {
        return new e_2(name);
    }
}
