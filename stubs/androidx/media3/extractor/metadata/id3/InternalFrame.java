// Stand-in for media3's ID3 "----" (internal) frame.
package androidx.media3.extractor.metadata.id3;

import androidx.media3.common.Metadata;

public final class InternalFrame implements Metadata.Entry {
    public final String domain;
    public final String description;
    public final String text;

    public InternalFrame(final String domain, final String description, final String text) {
        this.domain = domain;
        this.description = description;
        this.text = text;
    }
}
