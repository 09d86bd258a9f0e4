// Stand-in for OkHttp's Request.Builder (obfuscated name ye.z_2): hands on to the real OkHttp.
package ye;

import okhttp3.Request;

public final class z_2 {
    public final Request.Builder a = new Request.Builder();

    /** url: the address to request. */
    public z_2 d(final String url) {
        a.url(url);
        return this;
    }
}
