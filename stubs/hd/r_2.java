// Stand-in for Kotlin's EmptyList (obfuscated name hd.r_2): b is kotlin-stdlib's empty list.
package hd;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class r_2 {
    public static final List<Object> b = CollectionsKt.emptyList();

    private r_2() {
    }
}
