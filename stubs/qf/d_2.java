// Stand-in for okio's blackhole Sink (obfuscated name qf.d_2): discards what is written.
package qf;

public final class d_2 implements f0_2 {
    @Override
    public void write(final f_2 source, final long byteCount) throws java.io.IOException {
        source.a.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public j0_2 timeout() {
        return new j0_2(okio.Timeout.NONE);
    }

    @Override
    public void close() {
    }
}
