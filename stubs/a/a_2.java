// Stand-in for top-level library functions merged into one class (obfuscated name a.a_2): buildSerialDescriptor and listOf.
package a;

import java.util.List;

import kotlin.collections.CollectionsKt;

import se.g_2;
import se.h_2;

public final class a_2 {
    private a_2() {
    }

    /** buildSerialDescriptor with no elements. */
    public static g_2 j(final String serialName, final Object kind, final g_2[] typeParameters) {
        return new h_2(serialName, kind, new String[0], new g_2[0]);
    }

    /** listOf(element) */
    public static List<Object> I(final Object element) {
        return CollectionsKt.listOf(element);
    }
}
