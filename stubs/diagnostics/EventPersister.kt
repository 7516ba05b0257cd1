// Stand-in for the Outbrain SDK's internals (not served here): no recommendations are fetched, viewability is not reported.
package diagnostics

import android.util.Log

/** Logs the SDK's errors. */
class EventPersister private constructor() {
    fun logException(message: String, e: Exception) {
        Log.e("OBSDK", message, e)
    }

    companion object {
        private val instance = EventPersister()

        @JvmStatic
        fun shared(): EventPersister = instance
    }
}
