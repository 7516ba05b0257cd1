/*
 * Loads classes without running their static initializers, and guards Open Measurement session
 * calls by throwing IllegalStateException.
 */
package util

import adsession.AdSessionState

/** Helpers of kotlin-reflect (class loading) and Open Measurement (session checks). */
object CommonUtils {
    @JvmStatic
    fun loadClassOrNull(name: String, classLoader: ClassLoader): Class<*>? =
        try {
            Class.forName(name, false, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }

    @JvmStatic
    fun checkNotFinished(session: AdSessionState) {
        if (session.finished) throw IllegalStateException("AdSession is finished")
    }

    @JvmStatic
    fun checkStarted(session: AdSessionState) {
        if (!session.started) throw IllegalStateException("AdSession is not started")
        // A started session must also be unfinished; the not-started message comes first when both
        // checks fail.
        checkNotFinished(session)
    }
}
