// Stand-in for Guava's RegularImmutableList (obfuscated name y7.a1_2): a list over a fixed array.
package y7;

public final class a1_2 extends j0_2 {
    /** The empty list. */
    public static final a1_2 f = new a1_2(new Object[0]);

    private final Object[] items;

    public a1_2(final Object[] items) {
        this.items = items.clone();
    }

    @Override
    public Object get(final int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
