/*
 * Tracks one cache key, owning two clean files and two matching ".tmp" dirty files, plus their
 * lengths, the current editor and error state. snapshot opens the clean files for reading.
 */
package cache

import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList

import okhttp3.internal.closeQuietly

import okio.Path
import okio.Source

public class Entry(public val cache: k_2, public val key: String) {

    public var successCount: Int = 0

    public var currentEditor: Editor? = null
    public var sequenceNumber: Long = 0L
    public var hasErrors: Boolean = false
    public var readable: Boolean = false

    public val cleanFiles: ArrayList<Path> = ArrayList()
    public val dirtyFiles: ArrayList<Path> = ArrayList()
    public val length: LongArray = LongArray(2)

    init {
        // Each name is built by appending the index to "key." and then ".tmp", then cutting back
        // to "key."; key "abc" yields abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        with(StringBuilder(key)) {
            append('.')
            val truncateTo: Int = length
            for (i: Int in 0 until 2) {
                append(i)
                cleanFiles += cache.b.resolve(toString())
                append(".tmp")
                dirtyFiles += cache.b.resolve(toString())
                setLength(truncateTo)
            }
        }
    }

    public fun snapshot(): Snapshot? {
        if (!readable) {
            return null
        }
        // If cache.m is not set, a snapshot is only given when no editor is active and no error is
        // recorded.
        if (!cache.m && !(currentEditor == null && !this.hasErrors)) {
            return null
        }

        val sources = ArrayList<Source>()
        val lengths = this.length.clone()
        try {
            for (i in 0 until 2) {

                var source: Source = cache.c.source(this.cleanFiles[i])

                if (!cache.m) {
                    // successCount goes up once per opened file, so a full snapshot adds two.
                    this.successCount++
                    source = f_2(source, cache, this)
                }

                sources.add(source)

            }
        } catch (e: FileNotFoundException) {

            // A missing clean file closes the sources already opened and passes the entry to
            // cache.s; any IOException from that still yields null.
            for (source in sources) {
                source.closeQuietly()
            }

            return try {
                cache.s(this)
                null
            } catch (ignored: IOException) {
                null
            }

        }
        return Snapshot(cache, key, sequenceNumber, sources, lengths)
    }
}
