package app.core

/** Thrown when a value fails a check; [expectedCode] and [actualCode] give numeric details where known. */
class ValidationException(message: String, val expectedCode: Int, val actualCode: Int) : Exception(message)
