// Stand-in for media3's MediaCodecInfo (obfuscated name d2.l_2): the codec's name.
package d2;

public final class l_2 {
    public final String a_5;

    public l_2(final String name) {
        this.a_5 = name;
    }
}
