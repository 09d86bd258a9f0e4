// Stand-in for WorkManager's Logger (obfuscated methods a/b): the build stripped the tags and messages of
// a() and b(), so only a thrown error is written, to logcat.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    /** A debug line whose text was stripped. */
    public void a() {
    }

    /** An error line whose text was stripped. */
    public void b() {
    }

    public void a(final Throwable error) {
        Log.e("WM-Logger", String.valueOf(error), error);
    }
}
