package logging

/** Writes the log lines of an HTTP client. */
interface HttpLogger {
    fun log(message: String)
}
