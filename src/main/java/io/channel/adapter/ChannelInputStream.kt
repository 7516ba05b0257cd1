/*
 * Presents three kinds of byte sources as one InputStream, chosen by type. Type 0 is a t_2 channel
 * whose suspend calls are bridged by blocking the caller. Type 1 is a BufferedSource whose buffer
 * is refilled from upstream in 8192-byte requests. Any other value delegates to another
 * ChannelInputStream. type and source are fixed at construction, and every call casts source by
 * type. available, toString and transferTo handle only some types themselves and otherwise fall
 * back to the InputStream defaults.
 */
package io.channel.adapter

import bytes.BufferedSource
import bytes.ByteRanges
import bytes.Segment
import bytes.SegmentBuffer
import bytes.SegmentPool
import coroutine.dispatch.CoroutineLauncher
import io.ktor.utils.io.K_2
import io.ktor.utils.io.t_2
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.min

class ChannelInputStream : InputStream, AutoCloseable {

    /** 0: [source] is a t_2 channel, 1: a [BufferedSource], 2: another [ChannelInputStream] to delegate to */
    val type: Int

    val source: Any

    /**
     * Nothing checks that source matches type; a mismatched pair fails with ClassCastException on
     * first use.
     */
    constructor(source: Any, type: Int) {
        this.type = type
        this.source = source
    }

    override fun read(): Int {
        return when (type) {
            0 -> {
                @Suppress("NAME_SHADOWING")
                val source = source as t_2

                when {
                    // An ended channel yields -1 without blocking.
                    source.e() -> -1
                    else -> {
                        // The thread blocks on c(1) only when no buffered byte is left.
                        if (source.b().exhausted()) {
                            CoroutineLauncher.runBlocking {
                                source.c(1)
                            }
                        }

                        when {
                            // Checks again after waiting, so a channel that ended while empty
                            // gives -1 instead of a buffer read. The 0xFF mask turns byte -1 into
                            // 255, leaving -1 only for end of stream.
                            source.e() -> -1
                            else -> source.b().readByte().toInt().and(0xFF)
                        }
                    }
                }
            }
            1 -> {
                @Suppress("NAME_SHADOWING")
                val source = source as BufferedSource

                // A closed BufferedSource throws instead of returning -1.
                if (source.closed) throw IOException("closed")
                val buffer: SegmentBuffer = source.buffer
                when {
                    // Upstream is asked for up to 8192 bytes only when the buffer is empty, and
                    // end of stream is reported only when that read returns -1.
                    buffer.size == 0L && source.upstream.read(
                        buffer,
                        8192L
                    ) == -1L -> -1
                    else -> buffer.readByte().toInt().and(0xFF)
                }
            }
            else -> (source as ChannelInputStream).read()
        }

    }

    override fun read(sink: ByteArray, offset: Int, length: Int): Int {
        return when (type) {
            0 -> {
                @Suppress("NAME_SHADOWING")
                val source = source as t_2

                when {
                    source.e() -> -1
                    else -> {
                        if (source.b().exhausted()) {
                            CoroutineLauncher.runBlocking {
                                source.c(1)
                            }
                        }

                        // The copy is capped both by length and by the count K_2.h gives for the
                        // channel.
                        val needed = min(K_2.h(source), length)

                        // readInto takes an end index rather than a count; for example, offset 10
                        // and needed 5 copy into sink positions 10 up to 15.
                        val read = source.b().readInto(offset, sink, offset + needed)
                        // A negative result becomes -1 when the channel has ended and 0 otherwise.
                        when {
                            read >= 0 -> read
                            source.e() -> -1
                            else -> 0
                        }
                    }
                }
            }
            1 -> {
                @Suppress("NAME_SHADOWING")
                val source = source as BufferedSource

                if (source.closed) throw IOException("closed")
                // Checks offset and length against the sink size before any upstream read.
                ByteRanges.checkOffsetAndCount(sink.size.toLong(), offset.toLong(), length.toLong())

                val buffer: SegmentBuffer = source.buffer
                when {
                    buffer.size == 0L && source.upstream.read(
                        buffer,
                        8192L
                    ) == -1L -> -1
                    else -> buffer.read(sink, offset, length)
                }
            }
            else -> (source as ChannelInputStream).read(sink, offset, length)
        }

    }

    override fun available(): Int {
        return when (type) {
            1 -> {
                @Suppress("NAME_SHADOWING")
                val source = source as BufferedSource

                if (source.closed) throw IOException("closed")

                // Counts only bytes already buffered, clamped from Long to Int.MAX_VALUE.
                min(source.buffer.size, Int.MAX_VALUE.toLong()).toInt()
            }
            // Type 0 falls through to the InputStream default of 0.
            2 -> (source as ChannelInputStream).available()
            else -> super.available()
        }
    }

    override fun close() {
        when (type) {
            0 -> {
                // A channel source is closed through K_2.b.
                K_2.b(source as t_2)
            }
            1 -> {
                (source as BufferedSource).close()
            }
            else -> {
                // InputStream.close() does nothing itself; the real release happens in the
                // delegate.
                super.close()
                (source as ChannelInputStream).close()
            }
        }
    }

    override fun toString(): String {
        return when (type) {
            1 -> "${source as BufferedSource}.inputStream()"
            else -> super.toString()
        }
    }

    /**
     * For a BufferedSource, drains the buffer segment by segment into out and refills from
     * upstream until upstream returns -1. It returns the total number of bytes copied.
     */
    override fun transferTo(out: OutputStream): Long {
        return when (type) {
            1 -> {
                @Suppress("NAME_SHADOWING")
                val source = source as BufferedSource

                if (source.closed) throw IOException("closed")

                var totalBytesWritten: Long = 0
                while (true) {
                    val buffer: SegmentBuffer = source.buffer
                    if (buffer.size == 0L && source.upstream.read(
                            buffer,
                            8192L
                        ) == -1L
                    ) {
                        break
                    }
                    val bytesToWrite: Long = buffer.size
                    totalBytesWritten += bytesToWrite
                    // The range always lies inside itself here, since offset 0 plus bytesToWrite
                    // equals the size it is checked against.
                    ByteRanges.checkOffsetAndCount(bytesToWrite, 0L, bytesToWrite)

                    var s: Segment? = buffer.head
                    var remaining = bytesToWrite
                    while (remaining > 0L) {
                        val seg = s!!
                        // Writes at most the unread part of the current segment; for example,
                        // 10000 buffered bytes across an 8192-byte segment go out as 8192 and then
                        // 1808 from the next segment.
                        val length = minOf(remaining, (seg.limit - seg.pos).toLong()).toInt()
                        out.write(seg.data, seg.pos, length)
                        seg.pos += length
                        remaining -= length.toLong()
                        // The buffer size and segment position shrink as each chunk is written, so
                        // they still match the segments if out.write throws part way through.
                        buffer.size -= length.toLong()
                        val oldPos = seg.pos
                        // A fully consumed segment is unlinked, becomes recyclable, and is
                        // replaced as head by the next segment. The s!! above relies on
                        // buffer.size never exceeding the bytes held in the segments.
                        if (oldPos == seg.limit) {
                            val next = seg.pop()
                            buffer.head = next
                            SegmentPool.recycle(seg)
                            s = next
                        }
                    }
                }
                totalBytesWritten
            }
            else -> super.transferTo(out)
        }
    }
}
