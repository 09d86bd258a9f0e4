// Stand-in for media3's SubtitleParser.Factory (obfuscated name m3.j).
package m3;

import androidx.media3.common.b_2;

public interface j {
    boolean n(b_2 format);

    int c(b_2 format);

    l_2 m(b_2 format);
}
