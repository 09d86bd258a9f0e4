package enums;

/**
 * Constants of an enumeration stored as 1-based ints: values(n) lists them, ordinal gives the
 * 0-based position of one.
 */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    public static int[] values(final int count) {
        final int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static int ordinal(final int value) {
        return value - 1;
    }
}
