// Stand-in for an analytics event receiver (obfuscated name p0.x_2): gets an event bundle.
package p0;

import android.os.Bundle;

public interface x_2 {
    void x(Bundle bundle);
}
