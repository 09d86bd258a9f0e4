// Stand-in for OkHttp's Response (obfuscated name ye.j0_2): hands on to the real OkHttp.
package ye;

import java.io.Closeable;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class j0_2 implements Closeable {
    public final Response a;
    /** The body. */
    public final ResponseBody h;

    public j0_2(final Response a) {
        this.a = a;
        this.h = a.body();
    }

    @Override
    public void close() {
        a.close();
    }
}
