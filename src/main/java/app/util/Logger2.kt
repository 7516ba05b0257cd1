/*
 * Logger2 objects come from the companion factories, each of which delegates to
 * ErrorReporter.getLogger. Each level method checks enabled and then passes tag, a fixed level
 * number (verbose 2, debug 3, info 4, warn 5, error 6), an optional throwable, the message and its
 * arguments to ErrorReporter.log.
 */
package app.util

import app.core.ErrorReporter

/**
 * Writes messages under [tag] to [ErrorReporter] when [enabled] is set.
 * Errors are always counted, even when logging is disabled.
 */
class Logger2 {
    @JvmField
    var tag: String? = null

    @JvmField
    var enabled: Boolean = false

    fun debug(s: String?, vararg os: Any?) {
        if (!enabled) return
        ErrorReporter.log(tag, 3, null, s, *os)
    }

    fun error(e: Throwable?, s: String?, vararg args: Any?) {
        ErrorReporter.errorCount.incrementAndGet()
        if (!enabled) return
        ErrorReporter.log(tag, 6, e, s, *args)
    }

    fun info(s: String?, vararg os: Any?) {
        if (!enabled) return
        ErrorReporter.log(tag, 4, null, s, *os)
    }

    fun verbose(s: String?, vararg os: Any?) {
        if (!enabled) return
        ErrorReporter.log(tag, 2, null, s, *os)
    }

    fun warn(s: String?, vararg os: Any?) {
        if (!enabled) return
        ErrorReporter.log(tag, 5, null, s, *os)
    }

    companion object {
        /**
         * tag and forTag make the identical getLogger call, so they are interchangeable.
         */
        @JvmStatic
        fun tag(tag: String): Logger2 = ErrorReporter.getLogger(tag)

        @JvmStatic
        fun forTag(tag: String): Logger2 = ErrorReporter.getLogger(tag)

        @JvmStatic
        fun withTags(enabled: Boolean, tag: String): Logger2 = ErrorReporter.getLogger(enabled, tag)

        @JvmStatic
        fun logError(logger: Logger2, e: Throwable?, msg: String?) {
            // Because this goes through error, it also increments the error count when logging is
            // disabled.
            logger.error(e, msg)
        }

        /** Logs a handled exception at warning level. */
        @JvmStatic
        fun warnException(logger: Logger2, e: Exception?, s: String?) {
            // Unlike logError, this never increments the error count, and unlike warn it passes
            // the throwable but no format arguments.
            if (!logger.enabled) return
            ErrorReporter.log(logger.tag, 5, e, s)
        }
    }
}
