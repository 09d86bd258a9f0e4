// Stand-in for Kotlin's Ref.ObjectRef (obfuscated name kotlin.jvm.internal.u_2): a value a lambda can replace.
package kotlin.jvm.internal;

public final class u_2 {
    public Object b;
}
