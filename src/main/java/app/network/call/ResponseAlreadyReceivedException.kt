package app.network.call

/**
 * Thrown when the response of a call has already been received.
 */
public class ResponseAlreadyReceivedException(requestCall: ResponseBodyReader) :
    IllegalStateException() {
    /**
     * Built once at construction from the call's string form.
     */
    override val message: String = "Response already received: $requestCall"
}
