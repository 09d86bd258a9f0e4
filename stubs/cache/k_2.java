// Stand-in for OkHttp's DiskLruCache (obfuscated name cache.k_2): entry files on a real okio file system, without a journal.
package cache;

import java.io.IOException;

import qf.FileSystem;
import qf.z_2;

public final class k_2 {
    /** The directory holding the entry files. */
    public final z_2 b;
    public final FileSystem c;
    /** Set when writing the journal failed. */
    public boolean l;
    /** Whether files open for reading can be deleted (true on Unix file systems). */
    public final boolean m;
    public long nextSequenceNumber;

    public k_2(final FileSystem c, final z_2 b, final boolean m) {
        this.b = b;
        this.c = c;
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
        final okio.FileSystem fs = c.a;
        if (success && !entry.getReadable()) {
            // A new entry must have every value written.
            for (int i = 0; i < 2; i++) {
                if (!((boolean[]) editor.getWritten())[i]) {
                    editor.abort();
                    throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                }
                if (!fs.exists(entry.getDirtyFiles().get(i).a)) {
                    editor.abort();
                    return;
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            final okio.Path dirty = entry.getDirtyFiles().get(i).a;
            if (success && !entry.getHasErrors()) {
                if (fs.exists(dirty)) {
                    final okio.Path clean = entry.getCleanFiles().get(i).a;
                    fs.atomicMove(dirty, clean);
                    final Long size = fs.metadata(clean).getSize();
                    entry.getLength()[i] = size == null ? 0L : size;
                }
            } else {
                fs.delete(dirty, false);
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
            c.a.delete(entry.getCleanFiles().get(i).a, false);
            entry.getLength()[i] = 0L;
        }
        return true;
    }
}
