// Stand-in for the media library's obfuscated seek map type: marker interface for seek maps.
package media.parse;

public interface b0_2 {
}
