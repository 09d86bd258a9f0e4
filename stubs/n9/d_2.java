// Stand-in for Crashlytics' KeysMap (obfuscated name n9.d_2): at most 64 custom keys, values cut to a maximum length.
package n9;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class d_2 {
    public static final int MAX_ENTRIES = 64;

    public final Map<String, String> a = new HashMap<>();
    public final int b;

    public d_2(final int maxEntryLength) {
        this.b = maxEntryLength;
    }

    /** setKey: true when the stored value changed. */
    public synchronized boolean b(final String key, final String value) {
        final String k = cut(key);
        if (a.size() >= MAX_ENTRIES && !a.containsKey(k)) {
            return false;
        }
        final String v = value == null ? "" : cut(value);
        if (Objects.equals(a.get(k), v)) {
            return false;
        }
        a.put(k, v);
        return true;
    }

    private String cut(final String s) {
        final String t = s.trim();
        return t.length() > b ? t.substring(0, b) : t;
    }
}
