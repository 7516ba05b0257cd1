package app.network.call

/**
 * ktor's HttpClientCall as the saved-call copies extend it: the client, the call's request and
 * response, its body and whether that body is complete.
 */
abstract class ResponseBodyReader(@JvmField val client: W9.d_2) {
    lateinit var request: ma.b_2
    lateinit var response: oa.b_2

    abstract val body: Any

    open val complete: Boolean
        get() = false
}
