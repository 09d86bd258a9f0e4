// Stand-in for okio's BufferedSource (obfuscated name qf.h_2): hands on to a real okio BufferedSource.
package qf;

import java.io.IOException;

public class h_2 implements h0_2 {
    public final okio.BufferedSource a;

    public h_2(final okio.BufferedSource a) {
        this.a = a;
    }

    @Override
    public long read(final f_2 sink, final long byteCount) throws IOException {
        return a.read(sink.a, byteCount);
    }

    @Override
    public j0_2 timeout() {
        return new j0_2(a.timeout());
    }

    @Override
    public void close() throws IOException {
        a.close();
    }
}
