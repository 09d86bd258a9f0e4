// Stand-in for media3's MediaCodecAdapter.Factory (obfuscated name d2.j).
package d2;

import java.io.IOException;

public interface j {
    k_2 e(i configuration) throws IOException;
}
