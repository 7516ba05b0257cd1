package issues

/** An exception that carries only a numeric code. */
class CodedException(val code: Int) : RuntimeException("error code $code")
