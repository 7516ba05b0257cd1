package errors

/** An exception with a message and an optional cause, which the library's own exceptions extend. */
open class BaseException(message: String?, cause: Throwable?) : Exception(message, cause)
