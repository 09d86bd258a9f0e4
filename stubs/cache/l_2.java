// Stand-in for OkHttp's FaultHidingSink (obfuscated name cache.l_2): after the first write error, reports it and drops further writes.
package cache;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class l_2 implements Sink {
    public final Sink a;
    public final Function1<Object, Object> b;
    public boolean hasErrors;

    public l_2(final Sink a, final Function1<Object, Object> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void write(final Buffer source, final long byteCount) throws IOException {
        if (hasErrors) {
            source.skip(byteCount);
            return;
        }
        try {
            a.write(source, byteCount);
        } catch (IOException e) {
            hasErrors = true;
            b.invoke(e);
        }
    }

    @Override
    public void flush() {
        if (hasErrors) {
            return;
        }
        try {
            a.flush();
        } catch (IOException e) {
            hasErrors = true;
            b.invoke(e);
        }
    }

    @Override
    public Timeout timeout() {
        return a.timeout();
    }

    @Override
    public void close() {
        try {
            a.close();
        } catch (IOException e) {
            hasErrors = true;
            b.invoke(e);
        }
    }
}
