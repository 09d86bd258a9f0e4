// Stand-in for OkHttp's DiskLruCache (obfuscated name cache.k_2): entry files on a real okio file system, without a journal.
package cache;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class k_2 {
    /** The directory holding the entry files. */
    public final Path b;
    /** The file system; writing a file creates its directory first. */
    public final FileSystem c;
    /** Set when writing the journal failed. */
    public boolean l;
    /** Whether files open for reading can be deleted (true on Unix file systems). */
    public final boolean m;
    public long nextSequenceNumber;

    public k_2(final FileSystem c, final Path b, final boolean m) {
        this.b = b;
        this.c = new ForwardingFileSystem(c) {
            @Override
            public Sink sink(final Path file, final boolean mustCreate) throws IOException {
                final Path parent = file.parent();
                if (parent != null) {
                    createDirectories(parent);
                }
                return super.sink(file, mustCreate);
            }
        };
        this.m = m;
    }

    /**
     * completeEdit: a successful edit moves the dirty files over the clean ones, a failed one
     * deletes them.
     */
    public synchronized void b(final Editor editor, final boolean success) throws IOException {
        final Entry entry = (Entry) editor.getHolder();
        if (entry.getCurrentEditor() != editor) {
            throw new IllegalStateException("Check failed.");
        }
        if (success && !entry.getReadable()) {
            // A new entry must have every value written.
            for (int i = 0; i < 2; i++) {
                if (!((boolean[]) editor.getWritten())[i]) {
                    editor.abort();
                    throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                }
                if (!c.exists(entry.getDirtyFiles().get(i))) {
                    editor.abort();
                    return;
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            final Path dirty = entry.getDirtyFiles().get(i);
            if (success && !entry.getHasErrors()) {
                if (c.exists(dirty)) {
                    final Path clean = entry.getCleanFiles().get(i);
                    c.atomicMove(dirty, clean);
                    final Long size = c.metadata(clean).getSize();
                    entry.getLength()[i] = size == null ? 0L : size;
                }
            } else {
                c.delete(dirty, false);
            }
        }
        entry.setCurrentEditor(null);
        if (entry.getHasErrors()) {
            s(entry);
            return;
        }
        if (entry.getReadable() || success) {
            entry.setReadable(true);
            if (success) {
                entry.setSequenceNumber(nextSequenceNumber++);
            }
        }
    }

    /**
     * removeEntry: deletes the clean files. While a source or an editor still holds the entry
     * on a file system that cannot delete open files, it is only marked for removal.
     */
    public synchronized boolean s(final Entry entry) throws IOException {
        if (!m && (entry.getSuccessCount() > 0 || entry.getCurrentEditor() != null)) {
            entry.setHasErrors(true);
            return true;
        }
        final Editor editor = entry.getCurrentEditor();
        if (editor != null) {
            editor.markErrored();
        }
        for (int i = 0; i < 2; i++) {
            c.delete(entry.getCleanFiles().get(i), false);
            entry.getLength()[i] = 0L;
        }
        return true;
    }
}
