package cache

import java.io.IOException

import qf.a0_2
import qf.h0_2
import qf.j0_2

import u1.m_2

/**
 * Source that copies everything it reads into [cacheSink]. A failure reading [source]
 * aborts the cache write through [onFailure]; closing before the source is exhausted
 * aborts it as well.
 */
class FaultHidingSource(val source: qf.h_2, val onFailure: m_2, val cacheSink: a0_2) : h0_2 {
    var closed = false

    override fun read(sink: qf.f_2, byteCount: Long): Long {
        val bytesIn: Long
        try {
            bytesIn = source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                onFailure.h()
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
        sink.e(cacheSink.c, sink.c - bytesIn, bytesIn)
        cacheSink.b()
        return bytesIn
    }

    override fun timeout(): j0_2 = source.timeout()

    @Throws(IOException::class)
    override fun close() {
        if (!closed) {
            // Try to read the rest of the source within 100 ms so the cache entry can complete.
            val discarded = try {
                ze.e_2.g(this, 100)
            } catch (e: IOException) {
                false
            }
            if (!discarded) {
                closed = true
                onFailure.h()
            }
        }
        source.close()
    }
}
