// Stand-in for the disk cache's okio FileSystem (no name of its own in the app): hands on to a real okio FileSystem.
package qf;

import java.io.IOException;

import okio.Okio;

public final class FileSystem {
    public final okio.FileSystem a;

    public FileSystem(final okio.FileSystem a) {
        this.a = a;
    }

    /** sink: writes the file, creating its directory first. */
    public a0_2 q(final z_2 file) throws IOException {
        final okio.Path parent = file.a.parent();
        if (parent != null) {
            a.createDirectories(parent);
        }
        return new a0_2(Okio.buffer(a.sink(file.a)));
    }

    /** source: reads the file; FileNotFoundException when it is missing. */
    public h_2 r(final z_2 file) throws IOException {
        return new h_2(Okio.buffer(a.source(file.a)));
    }
}
