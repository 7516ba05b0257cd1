package semaphore

/** A pending request whose callback is answered without a result. */
class CallbackRequest
