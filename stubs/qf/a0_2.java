// Stand-in for okio's RealBufferedSink (obfuscated name qf.a0_2): hands on to a real okio BufferedSink.
package qf;

import java.io.IOException;

public class a0_2 implements f0_2 {
    public final okio.BufferedSink a;

    public a0_2(final okio.BufferedSink a) {
        this.a = a;
    }

    /** The sink's buffer (read as the property c). */
    public f_2 getC() {
        return new f_2(a.getBuffer());
    }

    /** emitCompleteSegments: writes the buffered complete segments to the underlying sink. */
    public a0_2 b() throws IOException {
        a.emitCompleteSegments();
        return this;
    }

    @Override
    public void write(final f_2 source, final long byteCount) throws IOException {
        a.write(source.a, byteCount);
    }

    @Override
    public void flush() throws IOException {
        a.flush();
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
