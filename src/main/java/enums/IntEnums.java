package enums;

/**
 * The lookup provider numbers (1-based) as 0-based ordinals.
 */
public final class IntEnums {

    private IntEnums() {
    }

    public static int ordinal(final int value) {
        return value - 1;
    }
}
