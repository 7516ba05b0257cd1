package io.ktor.utils.io

import java.io.IOException

/** Wrappers of close causes. */
object L_2 {
    /** Wraps a close cause in the exception a reader sees (ktor's ClosedByteChannelException). */
    @JvmField
    val a: (Throwable) -> Throwable = { cause -> IOException(cause.message, cause) }
}
