// Stand-in for media3's Loader.Loadable (obfuscated name j9.a_2): load and cancel.
package j9;

import java.io.IOException;

public interface a_2 {
    void b() throws IOException;

    void d();
}
