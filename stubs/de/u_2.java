// Stand-in for Kotlin's String.startsWith(prefix, ignoreCase) (obfuscated name de.u_2.c1): hands on to kotlin-stdlib.
package de;

import kotlin.text.StringsKt;

public final class u_2 {
    private u_2() {
    }

    public static boolean c1(final String text, final String prefix, final boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
