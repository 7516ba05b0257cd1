package io.ktor.utils.io

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import okio.Buffer

/** The byte channels' helpers (ktor's ByteReadChannel/ByteWriteChannel functions under the R8 name K_2). */
object K_2 {
    /** A read channel holding [content], closed once it is read. */
    @JvmStatic
    fun a(content: ByteArray): t_2 = BytesChannel(Buffer().write(content))

    /** Cancels reading from [channel]. */
    @JvmStatic
    fun b(channel: t_2) {
        channel.d(CancellationException("Channel has been cancelled"))
    }

    /** Hands the written bytes on once the buffer holds a full chunk (8192 bytes) or more. */
    @JvmStatic
    suspend fun g(channel: m_2) {
        if (channel.k().size >= 8192L) {
            channel.h()
        }
    }

    /** The number of bytes [channel] can give without suspending. */
    @JvmStatic
    fun h(channel: t_2): Int = minOf(channel.b().size, Int.MAX_VALUE.toLong()).toInt()

    /** Writes bytes [start] until [end] of [bytes] and hands them on. */
    @JvmStatic
    suspend fun t(channel: G_2, bytes: ByteArray, start: Int, end: Int) {
        channel.k().write(bytes, start, end - start)
        channel.h()
    }

    /**
     * ktor's writer: runs [block] in [scope] with [context] on a new channel and hands back the
     * channel to read from. The channel is closed when the block ends, with its error if it fails.
     * [defaults] is the mask of the arguments left at their defaults (unused here).
     */
    @JvmStatic
    fun v(scope: CoroutineScope, context: CoroutineContext, block: suspend W_2.() -> Unit, defaults: Int): SegmentWriterJob {
        val channel = SegmentByteChannel()
        val job = scope.launch(context) {
            val writerScope = object : W_2, CoroutineScope by this {
                override val a: G_2 = channel
            }
            writerScope.block()
            channel.i()
        }
        job.invokeOnCompletion { cause -> if (cause != null) channel.d(cause) }
        return SegmentWriterJob(channel, job)
    }

    /** A read channel over bytes that are all buffered already. */
    private class BytesChannel(private val buffer: Buffer) : t_2 {
        private var cancelCause: Throwable? = null

        override fun a(): Throwable? = cancelCause

        override fun b(): Buffer = buffer

        override suspend fun c(atLeast: Int): Boolean = buffer.size >= atLeast

        override fun d(e: Throwable) {
            if (cancelCause == null) {
                cancelCause = e
                buffer.clear()
            }
        }

        override fun e(): Boolean = buffer.exhausted()
    }
}
