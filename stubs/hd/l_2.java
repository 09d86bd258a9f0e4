// Stand-in for Kotlin's collection functions (obfuscated name hd.l_2): hands on to kotlin-stdlib.
package hd;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    /** last: the list's last element. */
    public static Object z0(final List<?> list) {
        return CollectionsKt.last(list);
    }
}
