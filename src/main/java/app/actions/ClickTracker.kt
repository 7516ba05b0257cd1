package app.actions

import java.net.HttpURLConnection
import java.net.URL

/** Fires a tracking pixel: one GET to the URL, off the main thread; the answer is not read. */
class ClickTracker {
    fun track(url: String?) {
        if (url.isNullOrBlank()) return
        Thread {
            runCatching { (URL(url).openConnection() as HttpURLConnection).run { responseCode; disconnect() } }
        }.start()
    }
}
