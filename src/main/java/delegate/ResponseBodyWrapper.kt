package delegate

import app.network.call.ResponseBodyReader
import io.ktor.client.HttpClient
import io.ktor.utils.io.ByteReadChannel

/**
 * A call whose body is read again from [content] (ktor's DelegatedCall): the request and response
 * of [origin], with [headers] as the response headers.
 */
class ResponseBodyWrapper(
    client: HttpClient,
    @JvmField val content: () -> ByteReadChannel,
    @JvmField val origin: ResponseBodyReader,
    @JvmField val headers: ra.n_2
) : ResponseBodyReader(client) {
    init {
        request = origin.request
        response = object : oa.b_2 by origin.response {
            override fun a(): ra.n_2 = headers
        }
    }

    override val body: Any
        get() = content()
}
