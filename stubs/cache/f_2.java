// Stand-in for the DiskLruCache entry source (obfuscated name cache.f_2): on close, releases its hold on the entry.
package cache;

import java.io.IOException;

import qf.h0_2;
import qf.j0_2;

public final class f_2 implements h0_2 {
    public final h0_2 a;
    public final k_2 b;
    public final Entry c;
    public boolean closed;

    public f_2(final h0_2 a, final k_2 b, final Entry c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public long read(final qf.f_2 sink, final long byteCount) throws IOException {
        return a.read(sink, byteCount);
    }

    @Override
    public j0_2 timeout() {
        return a.timeout();
    }

    /** The last source of an entry marked for removal removes it. */
    @Override
    public void close() throws IOException {
        a.close();
        if (!closed) {
            closed = true;
            synchronized (b) {
                c.setSuccessCount(c.getSuccessCount() - 1);
                if (c.getSuccessCount() == 0 && c.getHasErrors()) {
                    b.s(c);
                }
            }
        }
    }
}
