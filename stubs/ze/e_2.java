// Stand-in for OkHttp's Source.discard (obfuscated name ze.e_2.g).
package ze;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import qf.f_2;
import qf.h0_2;
import qf.j0_2;

public final class e_2 {
    private e_2() {
    }

    /**
     * Reads the source to its end within timeoutMillis, dropping the bytes. False when that
     * fails or times out.
     */
    public static boolean g(final h0_2 source, final int timeoutMillis) {
        final long now = System.nanoTime();
        final j0_2 timeout = source.timeout();
        final long original = timeout.hasDeadline() ? timeout.deadlineNanoTime() - now : Long.MAX_VALUE;
        timeout.deadlineNanoTime(now + Math.min(original, TimeUnit.MILLISECONDS.toNanos(timeoutMillis)));
        try {
            final f_2 skipBuffer = new f_2();
            while (source.read(skipBuffer, 8192L) != -1L) {
                skipBuffer.a.clear();
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (original == Long.MAX_VALUE) {
                timeout.clearDeadline();
            } else {
                timeout.deadlineNanoTime(now + original);
            }
        }
    }
}
