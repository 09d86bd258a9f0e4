/*
 * Wraps a private SharedPreferences file named after the package plus "_preferences". Each static
 * helper builds a fresh instance on every call, then reads or writes one boolean or int key.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belromex.autodafe.AutodafeBridge;

/**
 * The app's settings: one SharedPreferences file of the running application.
 */
public class Prefs {

    public final SharedPreferences preferences;

    private Prefs(final Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Reads the running application each time, so a new application gets its own file. */
    public static Prefs getInstance() {
        return new Prefs(AutodafeBridge.instance());
    }

    public static boolean has(final String key) {
        return getInstance().preferences.contains(key);
    }

    public static boolean getBoolean(final String key) {
        // An absent key reads as false; use has to tell an absent key from a stored false.
        return getInstance().preferences.getBoolean(key, false);
    }

    public static void putBoolean(final String key, final boolean value) {
        // apply writes asynchronously, so the caller gets no result and sees no write error.
        getInstance().preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The default comes before the key here, the reverse of SharedPreferences.getInt.
     */
    public static int getInt(final int defaultValue, final String key) {
        return getInstance().preferences.getInt(key, defaultValue);
    }

    public static void putInt(final int value, final String key) {
        getInstance().preferences.edit().putInt(key, value).apply();
    }
}
