// Stand-in for okio's Source (obfuscated name qf.h0_2).
package qf;

import java.io.Closeable;
import java.io.IOException;

public interface h0_2 extends Closeable {
    /** Reads up to byteCount bytes into sink; -1 when exhausted. */
    long read(f_2 sink, long byteCount) throws IOException;

    j0_2 timeout();
}
