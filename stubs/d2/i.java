// Stand-in for media3's MediaCodecAdapter.Configuration (obfuscated name d2.i).
package d2;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * Has no Format or flags, unlike media3's Configuration.
 */
public final class i {
    public final l_2 a;
    public final MediaFormat b;
    public final Surface d;
    public final MediaCrypto e;

    public i(final l_2 codecInfo, final MediaFormat mediaFormat, final Surface surface, final MediaCrypto crypto) {
        this.a = codecInfo;
        this.b = mediaFormat;
        this.d = surface;
        this.e = crypto;
    }
}
