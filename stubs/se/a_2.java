// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder (obfuscated name se.a_2): collects elements.
package se;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final String a;
    /** Annotations. */
    public List<?> b = kotlin.collections.CollectionsKt.emptyList();
    public final List<String> c = new ArrayList<>();
    public final List<g_2> d = new ArrayList<>();

    public a_2(final String a) {
        this.a = a;
    }

    /** element: adds an element with its descriptor. */
    public static void a(final a_2 builder, final String elementName, final g_2 descriptor) {
        builder.c.add(elementName);
        builder.d.add(descriptor);
    }
}
