// Stand-in for media3's MediaCodecAdapter (obfuscated name d2.k_2).
package d2;

public interface k_2 {
}
