// Stand-in for Firebase's heartbeat DataStore wrapper (obfuscated name v9.a_2), kept in SharedPreferences by name.
package v9;

import android.content.Context;
import android.content.SharedPreferences;

import b1.c_2;
import b1.e_2;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    /** The preferences name. */
    public final String a;
    private final SharedPreferences preferences;

    public a_2(final Context context, final String name) {
        this.a = name;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Everything stored, as mutable preferences. */
    public synchronized c_2 b() {
        final c_2 data = new c_2();
        for (final Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            data.e(new e_2(entry.getKey()), entry.getValue());
        }
        return data;
    }

    /** Applies the edit to the stored preferences and writes the result back at once. */
    public synchronized void a(final Function1 transform) {
        final c_2 data = b();
        transform.invoke(data);
        final SharedPreferences.Editor editor = preferences.edit().clear();
        for (final Map.Entry<e_2, Object> entry : data.a().entrySet()) {
            final String key = entry.getKey().a;
            final Object value = entry.getValue();
            if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else {
                editor.putString(key, String.valueOf(value));
            }
        }
        // This blocks on the caller's thread, whereas DataStore's edit suspends.
        editor.commit();
    }
}
