// Stand-in for DataStore's MutablePreferences (obfuscated name b1.c_2): key/value pairs being edited.
package b1;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class c_2 {
    private final Map<e_2, Object> values = new LinkedHashMap<>();

    /** A snapshot of every key and value. */
    public Map<e_2, Object> a() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** Removes the key. */
    public Object c(final e_2 key) {
        return values.remove(key);
    }

    /** Sets the value of the key. */
    public void d(final e_2 key, final Object value) {
        e(key, value);
    }

    /** Sets the value of the key; a set is stored as an unmodifiable copy, null removes the key. */
    public void e(final e_2 key, final Object value) {
        if (value == null) {
            values.remove(key);
        } else if (value instanceof Set) {
            values.put(key, Collections.unmodifiableSet(new HashSet<>((Set<?>) value)));
        } else {
            values.put(key, value);
        }
    }
}
