/*
 * Writes the payload, which must be a Flow, to the stream as charset-encoded text through
 * gsonHolder's writeFlow.
 */
package net.valnelor

import kotlinx.coroutines.flow.Flow
import java.io.OutputStream
import java.nio.charset.Charset

internal suspend fun writeGson(
    outputStream: OutputStream,
    charset: Charset,
    gsonHolder: DepotViewModel2<*>,
    payload: Any?,
) {
    val writer = outputStream.writer(charset)
    gsonHolder.writeFlow(payload as Flow<*>, writer)
}
