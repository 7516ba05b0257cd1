/*
 * Keeps bytes in a circular doubly linked list of segments: writes fill the tail, which is
 * head.prev, reads consume from head, and each segment that empties is unlinked and returned to
 * SegmentPool. Each method that moves bytes changes size by exactly the number of bytes it copies.
 */
package bytes

import java.io.EOFException

/** Bytes held in a circle of segments; [head] is read first, [size] counts the readable bytes. */
class SegmentBuffer {
    @JvmField
    var head: Segment? = null

    @JvmField
    var size: Long = 0L

    fun readByte(): Byte {
        val segment = head ?: throw EOFException()
        val b = segment.data[segment.pos++]
        size--
        if (segment.pos == segment.limit) {
            head = segment.pop()
            SegmentPool.recycle(segment)
        }
        return b
    }

    /** Reads at most [byteCount] bytes of the head segment into [sink]; -1 when empty. */
    fun read(sink: ByteArray, offset: Int, byteCount: Int): Int {
        ByteRanges.checkOffsetAndCount(sink.size.toLong(), offset.toLong(), byteCount.toLong())
        val segment = head ?: return -1
        // Copies only from the head segment, so fewer bytes than asked can come back while more
        // stay buffered.
        val toCopy = minOf(byteCount, segment.limit - segment.pos)
        System.arraycopy(segment.data, segment.pos, sink, offset, toCopy)
        segment.pos += toCopy
        size -= toCopy
        if (segment.pos == segment.limit) {
            head = segment.pop()
            SegmentPool.recycle(segment)
        }
        return toCopy
    }

    fun writeByte(b: Byte) {
        val tail = writableSegment(1)
        tail.data[tail.limit++] = b
        size++
    }

    fun write(source: ByteArray, offset: Int, byteCount: Int) {
        ByteRanges.checkOffsetAndCount(source.size.toLong(), offset.toLong(), byteCount.toLong())
        var current = offset
        val end = offset + byteCount
        while (current < end) {
            val tail = writableSegment(1)
            // For example, 10000 bytes written into an empty buffer fill one segment with 8192,
            // and the other 1808 go into a second segment.
            val toCopy = minOf(end - current, Segment.SIZE - tail.limit)
            System.arraycopy(source, current, tail.data, tail.limit, toCopy)
            current += toCopy
            tail.limit += toCopy
        }
        size += byteCount
    }

    /** Bytes of full segments, which a sink hands on at once. */
    fun completeSegmentByteCount(): Long {
        var result = size
        if (result == 0L) return 0L
        // A tail whose limit is under 8192 is left out; for example, size 9000 with 808 bytes in a
        // partial tail gives 8192.
        val tail = head!!.prev!!
        if (tail.limit < Segment.SIZE) {
            result -= (tail.limit - tail.pos).toLong()
        }
        return result
    }

    /** Moves [byteCount] bytes from the head into [sink]. */
    fun readTo(sink: java.io.OutputStream, byteCount: Long) {
        var remaining = byteCount
        while (remaining > 0L) {
            // byteCount must not exceed size; head!! throws once no segment is left.
            val segment = head!!
            val toCopy = minOf(remaining, (segment.limit - segment.pos).toLong()).toInt()
            sink.write(segment.data, segment.pos, toCopy)
            segment.pos += toCopy
            size -= toCopy
            remaining -= toCopy
            if (segment.pos == segment.limit) {
                head = segment.pop()
                SegmentPool.recycle(segment)
            }
        }
    }

    private fun writableSegment(minimumCapacity: Int): Segment {
        val first = head
        // A first segment points at itself both ways, forming a one-element circle.
        if (first == null) {
            val result = SegmentPool.take()
            head = result
            result.prev = result
            result.next = result
            return result
        }
        var tail = first.prev!!
        if (tail.limit + minimumCapacity > Segment.SIZE) {
            tail = tail.push(SegmentPool.take())
        }
        return tail
    }
}
