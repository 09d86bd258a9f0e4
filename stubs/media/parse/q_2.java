// Stand-in for the media library's obfuscated extractor output: receives tracks and the seek map.
package media.parse;

public interface q_2 {

    h0_2 u(int trackId, int trackType);

    void p();

    void r(b0_2 seekMap);
}
