// Stand-in for OkHttp's DeferredSocketAdapter.Factory (obfuscated name kf.l_2).
package kf;

import javax.net.ssl.SSLSocket;

public interface l_2 {
    boolean matchesSocket(SSLSocket sslSocket);

    n_2 create(SSLSocket sslSocket) throws NoSuchMethodException;
}
