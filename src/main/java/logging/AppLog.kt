/*
 * Sends each logging call to Timber at a fixed priority. log, logMessage and debug log at debug,
 * logDetail at verbose, info at info and warn at warn. All e, error, logError, logException and
 * recordException variants log at error. logger, tree and forest all return the same object.
 */
package logging

import timber.log.Timber

/** The app's log facade over Timber; tag() names the next line only, as Timber's tag does. */
object AppLog {
    val logger: AppLog get() = this
    val tree: AppLog get() = this
    val forest: AppLog get() = this

    /**
     * tag returns the facade, so the line it names can follow in one chain, as in
     * tag("X").debug("m").
     */
    fun tag(tag: String): AppLog = apply { Timber.tag(tag) }
    fun built(tag: String): AppLog = tag(tag)
    fun log(message: String) = Timber.d(message)
    fun logMessage(message: String) = Timber.d(message)
    fun logDetail(message: String) = Timber.v(message)
    fun debug(message: String) = Timber.d(message)
    fun info(message: String) = Timber.i(message)
    fun warn(message: String) = Timber.w(message)
    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)
    fun e(message: String?, t: Throwable?) = Timber.e(t, message)
    fun e(t: Throwable) = Timber.e(t)
    fun error(message: String) = Timber.e(message)
    fun error(t: Throwable) = Timber.e(t)
    fun error(t: Throwable, message: String) = Timber.e(t, message)
    fun logError(t: Throwable) = Timber.e(t)
    fun logException(t: Throwable) = Timber.e(t)
    fun recordException(t: Throwable) = Timber.e(t)
}
