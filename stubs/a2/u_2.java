// Stand-in for media3's SynchronousMediaCodecAdapter (obfuscated name a2.u_2): wraps a started MediaCodec.
package a2;

import android.media.MediaCodec;

import d2.k_2;

public final class u_2 implements k_2 {
    public final MediaCodec a;

    public u_2(final MediaCodec codec) {
        this.a = codec;
    }
}
