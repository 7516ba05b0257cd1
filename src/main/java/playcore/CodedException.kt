package playcore

/** A runtime failure with a numeric reason code. */
class CodedException(message: String, val code: Int) : RuntimeException(message)
