package app.network.call

import io.ktor.client.HttpClient

/**
 * ktor's HttpClientCall as the saved-call copies extend it: the client, the call's request and
 * response, its body and whether that body is complete.
 */
abstract class ResponseBodyReader(@JvmField val client: HttpClient) {
    lateinit var request: ma.b_2
    lateinit var response: oa.b_2

    abstract val body: Any

    open val complete: Boolean
        get() = false
}
