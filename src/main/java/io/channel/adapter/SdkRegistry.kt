package io.channel.adapter

import java.io.EOFException
import kotlinx.coroutines.CoroutineScope
import io.ktor.utils.io.M_2

/** Fills [channel]'s buffer from its source until it holds [atLeast] bytes or the source ends; the end closes the channel. */
class SdkRegistry(private val channel: ByteChannelSource, private val atLeast: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var result = 0L
        while (channel.buffer.size < atLeast && result >= 0) {
            result = try {
                channel.sourceChannel.read(channel.buffer, Long.MAX_VALUE)
            } catch (e: EOFException) {
                -1L
            }
        }
        if (result == -1L) {
            channel.sourceChannel.close()
            channel.job.complete()
            channel.closeCause = M_2(null)
        }
    }
}
