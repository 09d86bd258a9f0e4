// Stand-in for media3's SntpClient (obfuscated name m2.a_2): locks and the cached clock offset.
package m2;

import android.os.SystemClock;

public final class a_2 {
    /** Loader lock. */
    public static final Object a = new Object();
    /** Value lock. */
    public static final Object b = new Object();
    /** Whether d holds the offset. */
    public static boolean c;
    /** Offset of wall-clock time from elapsedRealtime, in ms. */
    public static long d;

    private a_2() {
    }

    /** Offset of the device's wall clock from elapsedRealtime (no network time source here). */
    public static long a() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
