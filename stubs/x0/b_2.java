// Stand-in for DataStore's CorruptionException (obfuscated name x0.b_2): the stored data could not be read.
package x0;

import java.io.IOException;

public final class b_2 extends IOException {
    public b_2(final String message, final Throwable cause) {
        super(message, cause);
    }
}
