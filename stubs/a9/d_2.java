// Stand-in for Kotlin's string template helper (obfuscated name a9.d_2.l): prefix followed by the value.
package a9;

public final class d_2 {
    private d_2() {
    }

    public static String l(final Object value, final String prefix) {
        return prefix + value;
    }
}
