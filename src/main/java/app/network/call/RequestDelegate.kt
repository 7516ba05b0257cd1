package app.network.call

/**
 * Request that forwards all request data to [origin].
 */
class RequestDelegate private constructor(
    val kind: Int,
    val origin: ma.b_2
) : ma.b_2 by origin {

    /**
     * Sets kind to 1 and ignores source; the byte-array constructor sets kind to 0.
     */
    constructor(source: delegate.ResponseBodyWrapper?, origin: ma.b_2) : this(1, origin)

    internal constructor(call: ByteArrayResponseCall, origin: ma.b_2) : this(0, origin)
}
