// Stand-in for Kotlin's TypeReference (obfuscated name kotlin.jvm.internal.y_2): a class with type arguments, written as Kotlin writes it.
package kotlin.jvm.internal;

import cache.CallbackDispatcher;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

public final class y_2 {
    public final Class<?> a;
    /** The type arguments (KTypeProjection). */
    public final List<?> b;
    public final boolean d;

    public y_2(final Class<?> a, final List<?> b, final boolean d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }

    /** asString: class name, arguments in angle brackets, "?" when nullable. */
    public String c(final boolean convertPrimitiveToWrapper) {
        final String klass = convertPrimitiveToWrapper && a.isPrimitive()
                ? JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(a)).getName()
                : a.getName();
        final String args = b.isEmpty() ? ""
                : CollectionsKt.joinToString(b, ", ", "<", ">", -1, "...", (Function1) new CallbackDispatcher(this, 8));
        return klass + args + (d ? "?" : "");
    }
}
