package engine.android

import errors.ExceptionFactory
import io.ktor.utils.io.writer
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext

abstract class BodyWriter {
	companion object {
		val alpnProtocols = listOf(ra.u_2.b, ra.u_2.g)

		// Copies the body into the stream; the stream is closed afterwards.
		suspend fun writeBody(body: va.g_2, out: OutputStream, context: CoroutineContext) {
			out.use {
				// Unknown body types throw.
				when (body) {
					is va.e_2 -> it.write(body.bytes())
					is va.f_2 -> q1.e_2.g(body.readFrom(), it, Long.MAX_VALUE)
					is va.c_2 -> q1.e_2.g(ed.c0_2.a.writer(context) {
						// Runs as a writer coroutine in the given context, filling the channel
						// that is copied out.
						body.writeTo(channel)
					}.channel, it, Long.MAX_VALUE)
					is pa.b_2 -> {}
					else -> throw ExceptionFactory(20)
				}
			}
		}
	}
}
