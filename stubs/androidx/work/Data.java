// Stand-in for WorkManager's Data: the key/value input of a worker.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    private final Map<String, Object> values;

    public Data(final Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    /** The string stored under key, or null when there is none or it is not a string. */
    public String getString(final String key) {
        final Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
