package q1

import io.ktor.util.StringValuesBuilder
import io.ktor.util.appendAll
import io.ktor.utils.io.jvm.javaio.copyTo

/** Ktor's string-values and channel helpers under R8's short name: b(target, source) appends all of source's values to target; g copies a channel to a stream. */
object e_2 {
    @JvmStatic
    fun b(target: StringValuesBuilder, source: StringValuesBuilder): StringValuesBuilder = target.appendAll(source)

    /** Copies at most limit bytes of channel to out (ktor's ByteReadChannel.copyTo). */
    @JvmStatic
    suspend fun g(channel: io.ktor.utils.io.ByteReadChannel, out: java.io.OutputStream, limit: Long): Long =
        channel.copyTo(out, limit)

    /** emoji2's (not served) MetadataListReader.read under the same short name: the buffer stands for its metadata list. */
    @JvmStatic
    fun s(buffer: java.nio.ByteBuffer): Any = buffer
}
