// Stand-in for media3's ID3 COMM frame.
package androidx.media3.extractor.metadata.id3;

import androidx.media3.common.Metadata;

public final class CommentFrame implements Metadata.Entry {
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(final String language, final String description, final String text) {
        this.language = language;
        this.description = description;
        this.text = text;
    }
}
