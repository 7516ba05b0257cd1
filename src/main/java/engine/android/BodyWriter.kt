/*
 * Writes an outgoing body to a java OutputStream by its kind. Byte arrays are written directly and
 * read channels are copied. Write-channel content is produced by a writer coroutine in the given
 * context and then copied out.
 */
@file:OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)

package engine.android

import errors.ExceptionFactory
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.jvm.javaio.copyTo
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext

abstract class BodyWriter {
	companion object {
		val alpnProtocols = listOf(ra.u_2.b, ra.u_2.g)

		// Copies the body into the stream; the stream is closed afterwards.
		suspend fun writeBody(body: OutgoingContent, out: OutputStream, context: CoroutineContext) {
			out.use {
				// Any OutgoingContent subtype not listed here throws via ExceptionFactory, and
				// NoContent writes nothing.
				when (body) {
					is OutgoingContent.ByteArrayContent -> it.write(body.bytes())
					is OutgoingContent.ReadChannelContent -> body.readFrom().copyTo(it, Long.MAX_VALUE)
					is OutgoingContent.WriteChannelContent -> GlobalScope.writer(context) {
						body.writeTo(channel)
					}.channel.copyTo(it, Long.MAX_VALUE)
					is OutgoingContent.NoContent -> {}
					else -> throw ExceptionFactory(20)
				}
			}
		}
	}
}
