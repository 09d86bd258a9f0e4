/*
 * Holds state whose meaning depends on the constructor chosen: a disk-cache entry edit, a keyed
 * value store with deferred flushing, a spatializer capability check, or a context and callback
 * pair. The entry edit, used with newSink, commit, abort and markErrored, does all its work under
 * the lock of the owning k_2, and done makes the edit one-shot. setValue guards its store with
 * this instance's lock and passes follow-up work to an executor. Only one task is queued at a
 * time, through the reference in written.
 */
package cache

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer

import io.appmetrica.analytics.impl.mp

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import m8.g0_2

import q1.s_2

import okio.Sink
import okio.blackholeSink

/**
 * The meaning of [holder], [owner], [written] and [done] depends on the constructor used.
 */
public class Editor {

    /**
     * Holds the Context, Spatializer, AtomicMarkableReference or Entry, depending on the
     * constructor.
     */
    val holder: Any?
    var owner: Any? = null
    /**
     * For entry edits, this becomes true after commit or abort, and any later call to them or to
     * newSink throws.
     */
    var done: Boolean = false
    var written: Any? = null

    public constructor(context: Context, name: String, callback: g0_2, enabled: Boolean) {
        this.holder = context
        this.written = name
        this.owner = callback
        this.done = enabled
    }

    public constructor(spatializer: Spatializer) {
        this.holder = spatializer
        // done records whether the spatializer reports a nonzero immersive audio level.
        this.done = spatializer.immersiveAudioLevel != 0
    }

    constructor(parent: r9.c_2, largeCapacity: Boolean) {
        this.owner = parent
        this.written = AtomicReference<kotlin.Any?>(null)
        this.done = largeCapacity
        // The key store gets a capacity of 8192 when largeCapacity is set, and 1024 otherwise.
        val keys = n9.d_2(if (largeCapacity) 8_192 else 1_024)
        this.holder = AtomicMarkableReference(keys, false)
    }

    constructor(cache: k_2, entry: Entry) {
        this.owner = cache
        this.holder = entry
        // Only a never-readable entry gets a two-slot array, one slot per file, recording which
        // files this edit has written.
        this.written = if (entry.readable) null else BooleanArray(2)
    }

    public fun newSink(index: Int): Sink {
        val cache = owner as k_2
        synchronized(cache) {

            if (done) {
                throw IllegalStateException("Check failed.")
            }

            val entry = holder as Entry
            if (entry.currentEditor == this) {
                // Marks index as written; index must be 0 or 1, matching the entry's two dirty
                // files.
                if (!entry.readable) {
                    (written as BooleanArray)[index] = true
                }
                val file = entry.dirtyFiles[index]
                val sink = try {
                    cache.c.sink(file)
                } catch (e: FileNotFoundException) {
                    // If the dirty file cannot be opened, writes go to a sink that discards them
                    // rather than failing.
                    return blackholeSink()
                }
                // The wrapping sink runs ActionCallback id 0 on an IOException, which marks this
                // editor as errored.
                return l_2(sink, ActionCallback(0, cache, this))
            }
            // An editor that is no longer the entry's current editor also gets a discarding sink.
            return blackholeSink()
        }
    }

    public fun setValue(key: String, value: String): Boolean {
        synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val keys = holder as AtomicMarkableReference<n9.d_2>
            // A false result from b means nothing changed, so no flush is scheduled.
            if (!keys.reference.b(key, value)) {
                return false
            }
            keys.set(keys.reference, true)
        }

        val task = mp(this, 6)
        @Suppress("UNCHECKED_CAST")
        val pending = written as AtomicReference<Any?>
        // Only one task is queued at a time: the compare-and-set succeeds only while no task is
        // pending. If another task is already pending, the loop ends and this change is left to
        // that task.
        do {
            if (pending.compareAndSet(null, task)) {
                ((owner as r9.c_2).d as m9.f_2).b.a(task)
                return true
            }
        } while (pending.get() == null)
        return true
    }

    public fun commit() {
        val ownerCache = owner as k_2
        synchronized(ownerCache) {

            if (this.done) {
                throw IllegalStateException("Check failed.")
            }

            if ((holder as Entry).currentEditor == this) {
                // Passing true to b commits the edit; abort passes false. A stale editor skips
                // this step but is still marked done.
                ownerCache.b(this, true)
            }
            done = true

        }
    }

    public fun abort() {
        val ownerCache = owner as k_2
        synchronized(ownerCache) {

            if (this.done) {
                throw IllegalStateException("Check failed.")
            }

            if ((holder as Entry).currentEditor == this) {
                ownerCache.b(this, false)
            }
            done = true

        }
    }

    /**
     * The caller must hold the owning cache's lock. When cache.m is set, the edit is aborted at
     * once; otherwise the entry is only flagged as having errors.
     */
    public fun markErrored() {
        val entry = (this.holder as Entry)
        if (entry.currentEditor == this) {
            val cache = (owner as k_2)
            if (cache.m) {
                cache.b(this, false)
                return
            }
            entry.hasErrors = true
        }
    }

    public fun canSpatialize(format: androidx.media3.common.b_2, audioAttributes: n1.e_2): Boolean {
        val sampleMimeType = format.m
        val channelCount = format.A
        // An "audio/eac3-joc" format with 16 channels is checked as 12 channels; every other
        // format uses its own channel count.
        val effectiveChannelCount = (if ("audio/eac3-joc" == sampleMimeType && channelCount == 16) {
            12
        } else {
            channelCount
        })
        val channelConfig = s_2.o(effectiveChannelCount)

        // A zero channel configuration from s_2.o means no mask is known, so the format is
        // reported as not spatializable.
        if (channelConfig == 0) {
            return false
        }

        val builder = AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setChannelMask(channelConfig)
        val sampleRate = format.B
        // A sample rate of -1 leaves the builder's default rate in place.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }

        val attributes = audioAttributes.a().c as AudioAttributes
        val audioFormat = builder.build()
        val spatializer = this.holder as Spatializer
        return spatializer.canBeSpatialized(attributes, audioFormat)
    }
}
