package transport

/** engine.io's EngineIOException. */
class TransportError(message: String?, cause: Throwable? = null) : Exception(message, cause)
