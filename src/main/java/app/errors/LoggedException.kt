package app.errors

/** A non-fatal error reported to the crash log (CrashLogTree): the log's tag and message around the throwable. */
class LoggedException(message: String, cause: Throwable) : Exception(message, cause)
