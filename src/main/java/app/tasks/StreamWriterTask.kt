package app.tasks

import app.streams.StreamSource
import io.ktor.utils.io.K_2
import io.ktor.utils.io.W_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A writer block that copies [source] into the writer's channel, flushing each chunk, until the
 * source ends; the source is closed afterwards. [completion] is unused (the block starts fresh).
 */
class StreamWriterTask(
    private val source: StreamSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (W_2) -> Unit {
    override suspend fun invoke(scope: W_2) {
        val buffer = ByteArray(8192)
        source.use { input ->
            while (true) {
                val read = withContext(Dispatchers.IO) { input.read(buffer) }
                if (read < 0) break
                K_2.t(scope.a, buffer, 0, read)
            }
        }
    }
}
