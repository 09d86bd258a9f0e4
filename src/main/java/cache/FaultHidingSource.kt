package cache

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.discard

import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout

/**
 * Source that copies everything it reads into [cacheSink]. A failure reading [source]
 * aborts the cache write through [onFailure]; closing before the source is exhausted
 * aborts it as well.
 */
class FaultHidingSource(val source: BufferedSource, val onFailure: CacheRequest, val cacheSink: BufferedSink) : Source {
    var closed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesIn: Long
        try {
            bytesIn = source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                onFailure.abort()
            }
            throw e
        }
        if (bytesIn == -1L) {
            if (!closed) {
                closed = true
                cacheSink.close()
            }
            return -1
        }
        sink.copyTo(cacheSink.buffer, sink.size - bytesIn, bytesIn)
        cacheSink.emitCompleteSegments()
        return bytesIn
    }

    override fun timeout(): Timeout = source.timeout()

    @Throws(IOException::class)
    override fun close() {
        if (!closed) {
            // Try to read the rest of the source within 100 ms so the cache entry can complete.
            val discarded = try {
                discard(100, TimeUnit.MILLISECONDS)
            } catch (e: IOException) {
                false
            }
            if (!discarded) {
                closed = true
                onFailure.abort()
            }
        }
        source.close()
    }
}
