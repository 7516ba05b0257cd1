package io.ktor.utils.io

import okio.Buffer

/** A byte channel read from its buffer (ktor 3's ByteReadChannel under its R8 name). */
interface t_2 {
    /** The cause the channel was closed with, or null. */
    fun a(): Throwable?

    /** The buffer the bytes are read from. */
    fun b(): Buffer

    /** Suspends until at least [atLeast] bytes are buffered or the channel is closed; true when enough are buffered. */
    suspend fun c(atLeast: Int): Boolean

    /** Cancels the channel with [e]. */
    fun d(e: Throwable)

    /** True when the channel is closed and its buffer is drained. */
    fun e(): Boolean
}
