// Stand-in for Kotlin's KTypeProjection (obfuscated name be.l_2): a variance (null for the star) and a type.
package be;

import kotlin.reflect.KVariance;

public final class l_2 {
    public final KVariance a;
    public final Object b;

    public l_2(final KVariance a, final Object b) {
        this.a = a;
        this.b = b;
    }
}
