/*
 * Adapts a RawByteSource to the t_2 interface. Reads run in a coroutine context built from the
 * parent context, a child ScopedJob and a label. Their bytes are judged through the shared
 * ReadBuffer that b() exposes. Once d() records a close cause, c() stops suspending, a() reports
 * that cause, and e() signals end as soon as the buffered bytes are used up.
 */
package io.channel.adapter

import kotlin.coroutines.CoroutineContext
import bufferutil.BufferSize
import coroutines.CoroutineLabel
import coroutine.dispatch.CoroutineLauncher
import coroutine.dispatch.DispatcherHolder
import coroutine.dispatch.JobHandle
import coroutines.ScopedJob
import io.ktor.utils.io.L_2
import io.ktor.utils.io.M_2
import io.ktor.utils.io.t_2
import rawio.RawByteSource
import rawio.ReadBuffer
import java.io.IOException

class ByteChannelSource : t_2 {

    val sourceChannel: RawByteSource

    val job: ScopedJob

    val scope: CoroutineContext

    val buffer: ReadBuffer = ReadBuffer()

    var closeCause: M_2? = null

    constructor(sourceChannel: RawByteSource, parent: CoroutineContext) {
        this.sourceChannel = sourceChannel
        this.job =
            ScopedJob((parent[DispatcherHolder.key] as JobHandle?))
        scope = parent + job + CoroutineLabel("RawSourceChannel")
    }

    override fun a(): Throwable? = closeCause?.a(L_2.a)

    override fun b(): ReadBuffer = buffer

    override suspend fun c(atLeast: Int): Boolean {
        // Once closed, c() reports true at once without running any read in scope.
        if (closeCause != null) return true

        // Suspends until the SdkRegistry block built from this source and atLeast returns in
        // scope. The result is then judged only by the bytes the buffer holds.
        CoroutineLauncher.withContext(
            scope,
            SdkRegistry(this, atLeast)
        )

        // For example, with atLeast 4 and 3 bytes remaining this returns false.
        return BufferSize.remaining(buffer) >= atLeast
    }

    override fun d(e: Throwable) {
        // Only the first cancellation counts; later calls keep the original cause and do not close
        // the source again.
        if (closeCause != null) return

        job.cancel(CoroutineLauncher.cancellationException(e.message ?: "Channel was cancelled", e))
        sourceChannel.close()

        // The cause is recorded only after the job is cancelled and the source closed. It is
        // wrapped in an IOException that falls back to a default message when e has none.
        closeCause = M_2(IOException(e.message ?: "Channel was cancelled", e))
    }

    /**
     * End needs both a close cause and an empty buffer, so bytes already buffered stay readable
     * after d().
     */
    override fun e(): Boolean = closeCause != null && buffer.exhausted()
}
