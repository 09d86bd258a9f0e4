// Stand-in for OkHttp's FaultHidingSink (obfuscated name cache.l_2): after the first write error, reports it and drops further writes.
package cache;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import qf.f0_2;
import qf.f_2;
import qf.j0_2;

public final class l_2 implements f0_2 {
    public final f0_2 a;
    public final Function1<Object, Object> b;
    public boolean hasErrors;

    public l_2(final f0_2 a, final Function1<Object, Object> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void write(final f_2 source, final long byteCount) throws IOException {
        if (hasErrors) {
            source.a.skip(byteCount);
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
    public j0_2 timeout() {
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
