// Stand-in for DataStore's "should the migration run" step (obfuscated name a1.k_2): a the keys to migrate.
package a1;

import java.util.Set;

public final class k_2 {
    public final Set<String> a;
    public final Object b;
    public final int c;

    public k_2(final Set<String> a, final Object b, final int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
