// Stand-in for the DiskLruCache entry source (obfuscated name cache.f_2): on close, releases its hold on the entry.
package cache;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class f_2 extends ForwardingSource {
    public final k_2 b;
    public final Entry c;
    public boolean closed;

    public f_2(final Source a, final k_2 b, final Entry c) {
        super(a);
        this.b = b;
        this.c = c;
    }

    /** The last source of an entry marked for removal removes it. */
    @Override
    public void close() throws IOException {
        super.close();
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
