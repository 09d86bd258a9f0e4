// Stand-in for OkHttp's Request (obfuscated name ye.a0_2): hands on to the real OkHttp.
package ye;

import okhttp3.Request;

public final class a0_2 {
    public final Request a;

    public a0_2(final z_2 builder) {
        this.a = builder.a.build();
    }
}
