// Stand-in for OkHttp's Call (no name of its own in the app): hands on to the real OkHttp.
package ye;

import java.io.IOException;

public final class Call {
    public final okhttp3.Call a;

    public Call(final okhttp3.Call a) {
        this.a = a;
    }

    /** execute: sends the request and blocks until the response headers arrive. */
    public j0_2 c() throws IOException {
        return new j0_2(a.execute());
    }
}
