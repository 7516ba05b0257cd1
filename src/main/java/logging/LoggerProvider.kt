package logging

/**
 * An HTTP logger that hands [delegate] lines of at most [maxLength] characters: a longer message is
 * cut at its last line break past [minLength], or else at [maxLength], and the rest is logged the
 * same way (logcat drops longer lines).
 */
class LoggerProvider @JvmOverloads constructor(
    private val delegate: HttpLogger,
    private val maxLength: Int = 4000,
    private val minLength: Int = 3000,
) : HttpLogger {
    override fun log(message: String) {
        var rest = message
        while (rest.length > maxLength) {
            var end = maxLength
            val newLine = rest.lastIndexOf('\n', end)
            if (newLine >= minLength) end = newLine
            delegate.log(rest.substring(0, end))
            rest = rest.substring(end)
        }
        delegate.log(rest)
    }
}
