// Stand-in for Kotlin's NoWhenBranchMatchedException (obfuscated name androidx.fragment.app.x_2): maps to kotlin-stdlib's.
package androidx.fragment.app;

public final class x_2 extends kotlin.NoWhenBranchMatchedException {
}
