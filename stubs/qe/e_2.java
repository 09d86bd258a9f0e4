// Stand-in for kotlinx.serialization's PolymorphicSerializer (obfuscated name qe.e_2): a is the base class.
package qe;

public final class e_2 {
    public final kotlin.jvm.internal.ClassReference a;

    public e_2(final kotlin.jvm.internal.ClassReference a) {
        this.a = a;
    }
}
