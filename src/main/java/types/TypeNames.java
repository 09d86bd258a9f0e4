package types;

/**
 * Names of the lookup providers, by their 1-based number.
 */
public final class TypeNames {

    private static final String[] NAMES = {"ip-api", "ip-api", "geoiplookup", "ipwhois", "ipinfo", "freeipapi", "ipapi", "ipify", "ident.me"};

    private TypeNames() {
    }

    public static String describe(final int type) {
        return type >= 1 && type <= NAMES.length ? NAMES[type - 1] : "null";
    }
}
