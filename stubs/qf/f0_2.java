// Stand-in for okio's Sink (obfuscated name qf.f0_2).
package qf;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface f0_2 extends Closeable, Flushable {
    /** Removes byteCount bytes from source and writes them. */
    void write(f_2 source, long byteCount) throws IOException;

    j0_2 timeout();
}
