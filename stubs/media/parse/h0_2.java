// Stand-in for the media library's obfuscated track output type: marker interface.
package media.parse;

public interface h0_2 {
}
