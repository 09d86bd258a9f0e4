// Stand-in for media3's AudioAttributes (obfuscated name n1.e_2): builds the platform AudioAttributes.
package n1;

import android.media.AudioAttributes;

public final class e_2 {
    public final int contentType;
    public final int flags;
    public final int usage;
    private V21 v21;

    public e_2(final int contentType, final int flags, final int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    /** The platform attributes, built once. */
    public synchronized V21 a() {
        if (v21 == null) {
            v21 = new V21(new AudioAttributes.Builder()
                    .setContentType(contentType)
                    .setFlags(flags)
                    .setUsage(usage)
                    .build());
        }
        return v21;
    }

    /** Holder of the platform attributes. */
    public static final class V21 {
        public final AudioAttributes c;

        public V21(final AudioAttributes c) {
            this.c = c;
        }
    }
}
