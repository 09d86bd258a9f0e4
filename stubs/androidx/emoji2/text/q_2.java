// Stand-in for Play Core's internal logger (obfuscated name q_2); the (sql, flag) form is a plain SQL query holder.
package androidx.emoji2.text;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class q_2 {
    /** The tag, or the SQL text. */
    public final String a;
    /** Prefix put before every message. */
    public final String b;

    public q_2(final String tag) {
        this.a = tag;
        this.b = ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ").concat(tag);
    }

    public q_2(final String sql, final boolean ignored) {
        this.a = sql;
        this.b = sql;
    }

    /** The query text, read by the database stand-in. */
    public String getSql() {
        return a;
    }

    /** Debug message. */
    public void g(final String format, final Object... args) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", format(b, format, args));
        }
    }

    /** Error message under the given prefix; callers check Log.isLoggable first. */
    public static void i(final String prefix, final String format, final Object[] args) {
        Log.e("PlayCore", format(prefix, format, args));
    }

    private static String format(final String prefix, String format, final Object... args) {
        if (args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                format = format + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return prefix + " : " + format;
    }
}
