package app.client.info

import android.util.Log

/** Reports errors of the content SDK. */
object MultiAdapter {
    fun reportError(e: Throwable) {
        Log.e("OBSDK", e.message, e)
    }
}
