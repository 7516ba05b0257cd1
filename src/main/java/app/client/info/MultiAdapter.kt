package app.client.info

import android.util.Log

/** Tracks the viewability of a recommendation's [target] (kind 8 for an ad holder); reports the content SDK's errors. */
class MultiAdapter(@JvmField val target: Any?, @JvmField val kind: Int) {
    /** A failed recommendations request: reported like the SDK's other errors. */
    fun onError(e: Throwable) = reportError(e)

    companion object {
        @JvmStatic
        fun reportError(e: Throwable) {
            Log.e("OBSDK", e.message, e)
        }
    }
}
