/*
 * Bundles the opened sources of one entry with its key and sequence number. Closing it closes
 * every source quietly, ignoring failures.
 */
package cache

import java.io.Closeable
import java.util.ArrayList

import okhttp3.internal.closeQuietly

import okio.Source

public class Snapshot(public val cache: k_2, public val key: String, public val sequenceNumber: Long, public val sources: ArrayList<Source>, lengths: LongArray) : Closeable {

    override fun close() {
        val iterator = sources.iterator()
        while (iterator.hasNext()) {
            val source = iterator.next()
            source.closeQuietly()
        }
    }
}
