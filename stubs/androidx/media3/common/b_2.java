// Stand-in for media3's Format (obfuscated name b_2): a media format description.
package androidx.media3.common;

public class b_2 {
    /** The sample MIME type. */
    public String m;
    /** The channel count, -1 if unknown. */
    public int A = -1;
    /** The sample rate, -1 if unknown. */
    public int B = -1;
}
