// Stand-in for Kotlin's string concatenation helper (obfuscated name r1.a_2.w).
package r1;

public final class a_2 {
    private a_2() {
    }

    public static String w(final String first, final Object second) {
        return first + second;
    }
}
