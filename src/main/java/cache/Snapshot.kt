package cache

import java.io.Closeable
import java.util.ArrayList

import qf.h0_2

public class Snapshot(public val cache: k_2, public val key: String, public val sequenceNumber: Long, public val sources: ArrayList<h0_2>, lengths: LongArray) : Closeable {

    override fun close() {
        val iterator = sources.iterator()
        while (iterator.hasNext()) {
            val source = iterator.next()
            ze.d_2.b(source)
        }
    }
}
