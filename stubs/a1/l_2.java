// Stand-in for DataStore preferences' MIGRATE_ALL_KEYS holder (obfuscated name a1.l_2).
package a1;

import java.util.LinkedHashSet;
import java.util.Set;

public final class l_2 {
    /** The empty set meaning "every key". */
    public static final Set<String> a = new LinkedHashSet<>();

    private l_2() {
    }
}
