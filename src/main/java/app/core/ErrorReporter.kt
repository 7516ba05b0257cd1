package app.core

import android.util.Log
import app.util.Logger2
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * The measurement library's log sink and logger factory. Loggers made with a tag alone write only
 * while [enabled] (the library's debug switch) is set; the two-argument forms set it per logger.
 */
object ErrorReporter {
    @JvmField
    val errorCount = AtomicInteger()

    @JvmField
    @Volatile
    var enabled = false

    /** Writes one line at the android.util.Log priority; args fill the message's format slots. */
    @JvmStatic
    fun log(tag: String?, priority: Int, e: Throwable?, message: String?, vararg args: Any?) {
        var text = if (message != null && args.isNotEmpty()) String.format(Locale.ROOT, message, *args) else message ?: ""
        if (e != null) text += "\n" + Log.getStackTraceString(e)
        Log.println(priority, tag ?: "IOMB", text)
    }

    @JvmStatic
    fun getLogger(tag: String): Logger2 = getLogger(enabled, tag)

    @JvmStatic
    fun getLogger(enabled: Boolean, tag: String): Logger2 = Logger2().also {
        it.tag = tag
        it.enabled = enabled
    }

    @JvmStatic
    fun named(tag: String): Logger2 = getLogger(tag)

    @JvmStatic
    fun create(enabled: Boolean, tag: String): Logger2 = getLogger(enabled, tag)

    @JvmStatic
    fun report(logger: Logger2, e: Throwable?, message: String?) = logger.error(e, message)

    @JvmStatic
    fun logError(logger: Logger2, e: Throwable?, message: String?) = logger.error(e, message)
}
