package app.client.info

import android.util.Log

/** Tracks the viewability of a recommendation's [target] (kind 8 for an ad holder); reports the content SDK's errors. */
class MultiAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : Qa.b_2<Any?> {
    /** Kind 12: the proof-token tracker's events were subscribed; its monitor is added on the main thread. */
    override fun accept(o: Any?) {
        val scheduler = rxandroid.AndroidSchedulers.MAIN_THREAD
        scheduler.scheduleDirect(tracking2.ProofTokenLifecycleRunnable(target as tracking2.ClearProofTokenTracker, 1))
    }

    /** A failed recommendations request: reported like the SDK's other errors. */
    fun onError(e: Throwable) = reportError(e)

    companion object {
        @JvmStatic
        fun reportError(e: Throwable) {
            Log.e("OBSDK", e.message, e)
        }
    }
}
