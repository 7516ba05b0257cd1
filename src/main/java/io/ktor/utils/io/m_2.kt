package io.ktor.utils.io

import bytes.SegmentBuffer

/** A byte channel written through its buffer (ktor 3's ByteWriteChannel under its R8 name). */
interface m_2 {
    /** The buffer the bytes are written to. */
    fun k(): SegmentBuffer

    /** True once the channel is closed for writing. */
    fun l(): Boolean

    /** Closes the channel with [cause]. */
    fun d(cause: Throwable)

    /** Hands the buffered bytes on. */
    suspend fun h()

    /** Hands the buffered bytes on and closes the channel. */
    suspend fun i()
}
