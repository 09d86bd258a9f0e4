// Stand-in for a library scroll listener (obfuscated name f4.c_2).
package f4;

public interface c_2 {
    void onScrollLimit(int position, int offset, int itemCount, boolean limitReached);

    void onScrollProgress(int position, int offset, int itemCount, int vertScrollOffset);
}
