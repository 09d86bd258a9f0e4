// Stand-in for okio's Buffer (obfuscated name qf.f_2): hands on to the real okio Buffer.
package qf;

public final class f_2 {
    public final okio.Buffer a;

    public f_2() {
        this(new okio.Buffer());
    }

    public f_2(final okio.Buffer a) {
        this.a = a;
    }

    /** The size in bytes (read as the property c). */
    public long getC() {
        return a.size();
    }

    /** copyTo: copies byteCount bytes from offset into out, leaving this buffer unchanged. */
    public f_2 e(final f_2 out, final long offset, final long byteCount) {
        a.copyTo(out.a, offset, byteCount);
        return this;
    }
}
