package app.flow2

import errors.BaseException

/**
 * Exception with a message and an optional cause.
 *
 * @param message The exception message.
 * @param cause The cause, may be null.
 */
class MessageException(message: String, cause: Throwable?) : BaseException(message, cause)
