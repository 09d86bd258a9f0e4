// Stand-in for DataStore migrations' MIGRATE_ALL_KEYS holder (obfuscated name z0.d_2).
package z0;

import java.util.LinkedHashSet;
import java.util.Set;

public final class d_2 {
    /** The empty set meaning "every key". */
    public static final Set<String> a = new LinkedHashSet<>();

    private d_2() {
    }
}
