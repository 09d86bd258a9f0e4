// Stand-in for media3's SubtitleParser (obfuscated name m3.l_2).
package m3;

public interface l_2 {
}
