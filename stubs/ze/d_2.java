// Stand-in for OkHttp's closeQuietly (obfuscated name ze.d_2.b).
package ze;

import java.io.Closeable;

public final class d_2 {
    private d_2() {
    }

    /** Closes, ignoring checked exceptions; runtime exceptions still surface. */
    public static void b(final Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
