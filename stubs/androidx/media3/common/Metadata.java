// Stand-in for media3's Metadata: a list of metadata entries.
package androidx.media3.common;

public final class Metadata {

    /** One metadata entry. */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(final Entry... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public Entry get(final int index) {
        return entries[index];
    }
}
