// Stand-in for OkHttp's OkHttpClient (obfuscated name ye.x_2): hands on to the real OkHttp.
package ye;

import okhttp3.OkHttpClient;

public final class x_2 {
    public final OkHttpClient b;

    public x_2(final w_2 builder) {
        this.b = builder.a.build();
    }

    /** newCall: prepares the request to be executed. */
    public Call a(final a0_2 request) {
        return new Call(b.newCall(request.a));
    }
}
