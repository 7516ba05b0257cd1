package errors

/** The library's exception for a case it does not support; kind tells which case (20: a request body of unknown type). */
class ExceptionFactory(@JvmField val kind: Int) : IllegalStateException("Unsupported case $kind")
