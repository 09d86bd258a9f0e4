/*
 * Collects string keys for crash reports in insertion order; setting a key again overwrites its
 * value.
 */
package crash;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys attached to crash reports.
 */
public class CrashReporter {

    public final Map<String, String> customKeys = new LinkedHashMap<>();

    public void setCustomKey(final String key, final String value) {
        customKeys.put(key, value);
    }
}
