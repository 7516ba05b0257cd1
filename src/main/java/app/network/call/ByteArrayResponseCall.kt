/*
 * Wraps a call whose response body is held in memory as a ByteArray. The init block wraps the
 * given request and response in delegates, so the response serves the saved bytes. It then checks
 * them against the declared length.
 */
package app.network.call

import io.ktor.client.HttpClient
import io.ktor.utils.io.K_2

internal class ByteArrayResponseCall(
    client: HttpClient,
    request: ma.b_2,
    response: oa.b_2,
    private val content: ByteArray
) : ResponseBodyReader(client) {

    override val body: Any get() = K_2.a(content)

    init {
        this.request = RequestDelegate(this, request)
        this.response = ResponseDelegate(this, content, response)
        // the saved content has to match a declared Content-Length
        val contentLength: Long? = com.bumptech.glide.d_2.h(response)
        val actualLength = content.size.toLong()
        // The check is skipped when no length is known, the length is negative, or request.U()
        // equals ra.u_2.g. For example, a length of 100 with 98 saved bytes throws
        // IllegalStateException.
        if (contentLength != null &&
            contentLength >= 0 &&
            request.U() != ra.u_2.g &&
            contentLength != actualLength) {
            error("Content-Length mismatch: expected $contentLength bytes, but received $actualLength bytes")
        }
    }

    override val complete: Boolean = true
}
