// Stand-in for Guava's ImmutableList (obfuscated name y7.j0_2).
package y7;

public abstract class j0_2 extends h0_2 {
    /** The empty list. */
    public static final h0_2 c = new a1_2(new Object[0]);
}
