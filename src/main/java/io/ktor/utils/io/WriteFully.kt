package io.ktor.utils.io

/** Writes bytes [start] until [end] of [bytes] to this channel and hands them on (ktor's writeFully under the R8 name t). */
suspend fun G_2.t(bytes: ByteArray, start: Int, end: Int) = K_2.t(this, bytes, start, end)
