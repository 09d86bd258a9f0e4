// Stand-in for OkHttp's SocketAdapter (obfuscated name kf.n_2): hands on to the real OkHttp interface.
package kf;

import okhttp3.internal.platform.android.SocketAdapter;

public interface n_2 extends SocketAdapter {
}
