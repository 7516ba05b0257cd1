/*
 * Reads one chunk from a blocking channel into the buffer the caller passes and leaves the byte
 * count in the shared bytesRead reference for the caller to read after the call. On failure it
 * throws the cancellation of the surrounding job if one can be found. A socket timeout is turned
 * into the exception built from the request data.
 */
package app.http

import app.network2.TimeoutExceptionFactory
import coroutine.dispatch.CoroutineLauncher
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.jvm.internal.Ref
import net.jalvovia.client.HttpRequestData

class ChannelReadFunction(
    val bytesRead: Ref.IntRef,
    val channel: ReadableByteChannel,
    val timeoutConfig: HttpRequestData,
    val coroutineContext: CoroutineContext,
) : Function1<ByteBuffer, Unit> {
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(it: ByteBuffer) {
        try {
            // A ReadableByteChannel read returns -1 at end of stream, so callers must treat
            // bytesRead below zero as end of data, not as a count.
            bytesRead.element = channel.read(it)
        } catch (t: Throwable) {
            var cause = t
            // A cancellation of the surrounding job takes precedence over the read failure.
            val cancellation = runCatching {
                // Any failure while looking up the job or its cancellation ends in null through
                // runCatching, so the original throwable is kept.
                CoroutineLauncher.jobOf(coroutineContext).getCancellationException()
            }.getOrNull() as CancellationException?
            if (cancellation != null) {
                cause = cancellation
            }
            // A substituted cancellation is never a SocketTimeoutException, so only a raw timeout
            // from the read is converted.
            throw if (cause is SocketTimeoutException) TimeoutExceptionFactory.create(timeoutConfig, cause) else cause
        }
    }
}
