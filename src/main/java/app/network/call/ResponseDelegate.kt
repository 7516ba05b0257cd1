/*
 * Implements oa.b_2 by storing every response field once at construction. One constructor takes
 * them from received HttpResponseData (kind 1). The other takes saved bytes plus the original
 * response (kind 0). The interface accessors return the stored fields. c() turns content into a
 * channel according to kind.
 */
package app.network.call

import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import net.jalvovia.client.HttpResponseData

/**
 * Response of a [ResponseBodyReader], built either from received response data
 * or from saved bytes and the original response.
 */
class ResponseDelegate : oa.b_2 {
    // 0: content holds the saved bytes, 1: content holds the received channel
    val kind: Int
    val call: ResponseBodyReader
    val callContext: kotlin.coroutines.CoroutineContext
    val status: HttpStatusCode
    val version: HttpProtocolVersion
    val requestTime: GMTDate
    val responseTime: GMTDate
    val content: Any
    val headers: ra.n_2

    constructor(call: ResponseBodyReader, responseData: HttpResponseData) : super() {
        kind = 1
        this.call = call
        callContext = responseData.callContext
        status = responseData.status
        version = responseData.version
        requestTime = responseData.requestTime
        responseTime = responseData.responseTime
        // A body that is not a channel becomes an empty channel, so the cast in c() holds for kind
        // 1.
        content = responseData.body as? ByteReadChannel ?: ByteReadChannel.Empty
        headers = responseData.headers
    }

    /**
     * Copies every field from origin except the body, which becomes the saved bytes.
     */
    internal constructor(call: ByteArrayResponseCall, content: ByteArray, origin: oa.b_2) : super() {
        kind = 0
        this.call = call
        this.content = content
        status = origin.f()
        version = origin.h()
        requestTime = origin.d()
        responseTime = origin.e()
        headers = origin.a()
        callContext = origin.g()
    }

    override fun a(): ra.n_2 = headers

    override fun b(): ResponseBodyReader = call

    override fun c(): ByteReadChannel = when (kind) {
        // A new channel is built over the bytes on each call, so each reader starts from the first
        // byte. Kind 1 returns the same channel object every time.
        0 -> ByteReadChannel(content as ByteArray)
        else -> content as ByteReadChannel
    }

    override fun d(): GMTDate = requestTime

    override fun e(): GMTDate = responseTime

    override fun f(): HttpStatusCode = status

    override fun g(): kotlin.coroutines.CoroutineContext = callContext

    override fun h(): HttpProtocolVersion = version
}
