// Stand-in for Kotlin's ClassReference (obfuscated name kotlin.jvm.internal.e_2): hands on to kotlin-stdlib's ClassReference.
package kotlin.jvm.internal;

public final class e_2 {
    public final Class<?> a;

    public e_2(final Class<?> a) {
        this.a = a;
    }

    /** The simple name, as Kotlin gives it. */
    public String g() {
        return new ClassReference(a).getSimpleName();
    }
}
