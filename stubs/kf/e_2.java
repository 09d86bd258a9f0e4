// Stand-in for OkHttp's AndroidSocketAdapter (obfuscated name kf.e_2): hands on to the real OkHttp class.
package kf;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

public final class e_2 extends AndroidSocketAdapter implements n_2 {
    @SuppressWarnings("unchecked")
    public e_2(final Class<?> sslSocketClass) {
        super((Class<? super SSLSocket>) sslSocketClass);
    }
}
