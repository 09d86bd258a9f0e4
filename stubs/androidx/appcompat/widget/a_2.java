// Stand-in for a small task-executor helper (obfuscated a_2): posts to the main thread and holds a
// worker pool (a: created, b: thread count, c: the ExecutorService).
package androidx.appcompat.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean a;
    public final int b;
    public Object c;

    public a_2(final int threads) {
        b = threads;
    }

    /** Runs on the activity's UI thread. */
    public static void d(final Activity activity, final Runnable task) {
        activity.runOnUiThread(task);
    }

    /** Posts to the main thread. */
    public static void e(final Runnable task) {
        MAIN.post(task);
    }

    /** Posts to the main thread after delay ms. */
    public static void f(final Runnable task, final long delay) {
        MAIN.postDelayed(task, delay);
    }
}
