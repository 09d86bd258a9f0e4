/*
 * Tests for Entry editing on a k_2 over the system file system in a temporary folder, and for
 * FaultHidingSource. The edit helper registers an Editor as the entry's current editor and writes
 * values 0 and 1 as files. Commit, abort and failure callbacks then decide which files and lengths
 * the Entry keeps. The last test checks that a body copies what it reads into a cache request and
 * aborts the request when reading fails.
 */
package cache;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;

import okhttp3.internal.cache.CacheRequest;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Path;
import okio.Sink;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiskCacheTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void editCommitsThenAbortKeepsCommittedValues() throws IOException {
        final k_2 cache = cache(true);
        final Entry entry = new Entry(cache, "k");
        // A new entry with nothing committed gives no snapshot.
        assertNull(entry.snapshot());
        final Editor first = edit(cache, entry, "meta", "body!");
        first.commit();
        assertTrue(entry.getReadable());
        // Lengths are the byte counts of the two values: "meta" is 4 and "body!" is 5.
        assertArrayEquals(new long[]{4, 5}, entry.getLength());
        // Once committed, an editor is done: a second commit or a new sink throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, first::commit);
        assertThrows(IllegalStateException.class, () -> first.newSink(0));

        // Aborting an edit that wrote only value 1 removes k.1.tmp, and the snapshot still reads
        // the committed values.
        edit(cache, entry, null, "other").abort();
        assertFalse(file("k.1.tmp").exists());
        final Snapshot snapshot = entry.snapshot();
        assertEquals("meta", Okio.buffer(snapshot.getSources().get(0)).readUtf8());
        assertEquals("body!", Okio.buffer(snapshot.getSources().get(1)).readUtf8());
        snapshot.close();
    }

    @Test
    public void writeFailuresAndMissingFilesDropTheEntry() throws IOException {
        final k_2 unix = cache(true);
        final Entry a = new Entry(unix, "a");
        final Editor failing = edit(unix, a, "x", "y");
        // After kind 0 reports a write failure for this editor, the entry has no editor, is not
        // readable and has no temporary file.
        new ActionCallback(0, unix, failing).invoke(new IOException("disk full"));
        assertNull(a.getCurrentEditor());
        assertFalse(a.getReadable() || file("a.0.tmp").exists());
        // Kind 0 given an IOException leaves l set on the k_2.
        new CallbackDispatcher(unix, 0).invoke(new IOException("journal"));
        assertTrue(unix.l);

        edit(unix, a, "x", "y").commit();
        // When a committed file vanishes outside the cache, snapshot gives null and the other
        // file, a.0, is removed too.
        assertTrue(file("a.1").delete());
        assertNull(a.snapshot());
        assertFalse(file("a.0").exists());

        // Where open files cannot be deleted, removal waits for the last reader.
        final k_2 locked = cache(false);
        final Entry b = new Entry(locked, "b");
        edit(locked, b, "x", "y").commit();
        // This open snapshot keeps b.0 in use while the failing second edit commits.
        final Snapshot reader = b.snapshot();
        final Editor second = edit(locked, b, "z", null);
        new ActionCallback(0, locked, second).invoke(new IOException());
        second.commit();
        // The entry gives no new snapshot, yet b.0 stays on disk while the reader is open.
        assertNull(b.snapshot());
        assertTrue(file("b.0").exists());
        // Closing the last reader lets the delayed removal delete b.0.
        reader.close();
        assertFalse(file("b.0").exists());
    }

    @Test
    public void faultHidingSourceCachesWhatIsReadAndAbortsOnFailure() throws IOException {
        // Counts calls to abort; an array lets the anonymous class change it.
        final int[] aborts = {0};
        final Buffer cached = new Buffer();
        final CacheRequest request = new CacheRequest() {
            @Override
            public Sink body() {
                return cached;
            }

            @Override
            public void abort() {
                aborts[0]++;
            }
        };
        // The source holds "hello", and cached bytes go through a buffered sink over the same
        // Buffer the request returns as body.
        final FaultHidingSource body = new FaultHidingSource(new Buffer().writeUtf8("hello"),
                request, Okio.buffer((Sink) cached));
        final Buffer out = new Buffer();
        assertEquals(2, body.read(out, 2));
        body.close(); // The rest is read within 100 ms, so the cache entry completes.
        assertEquals("he", out.readUtf8());
        // All five bytes reached the cache, not just the two that were read, and abort was never
        // called.
        assertEquals("hello", cached.readUtf8());
        assertEquals(0, aborts[0]);

        // Every read of this source throws, to drive the failure path.
        final BufferedSource reset = Okio.buffer(new ForwardingSource(new Buffer()) {
            @Override
            public long read(final Buffer sink, final long byteCount) throws IOException {
                throw new IOException("reset");
            }
        });
        final FaultHidingSource broken = new FaultHidingSource(reset, request, Okio.buffer((Sink) new Buffer()));
        // The read passes the IOException on to the caller; after close, abort has been called
        // once in all.
        assertThrows(IOException.class, () -> broken.read(new Buffer(), 1));
        broken.close();
        assertEquals(1, aborts[0]);
    }

    /**
     * The flag says whether open files can be deleted; false gives the case where removal waits
     * for readers.
     */
    private k_2 cache(final boolean canDeleteOpenFiles) {
        return new k_2(okio.FileSystem.SYSTEM, Path.get(dir.getRoot()), canDeleteOpenFiles);
    }

    private File file(final String name) {
        return new File(dir.getRoot(), name);
    }

    /** Starts an edit of the entry and writes the given values (null leaves one unwritten). */
    private static Editor edit(final k_2 cache, final Entry entry, final String... values) throws IOException {
        final Editor editor = new Editor(cache, entry);
        entry.setCurrentEditor(editor);
        // Only indexes 0 and 1 are used, so values must have at least two elements.
        for (int i = 0; i < 2; i++) {
            if (values[i] != null) {
                final Sink sink = editor.newSink(i);
                // The string length is used as the byte count, which matches the UTF-8 size only
                // for ASCII text like these values.
                sink.write(new Buffer().writeUtf8(values[i]), values[i].length());
                sink.close();
            }
        }
        return editor;
    }
}
