package app.web

import android.view.View
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once the Zero login went through: the web view, which shows the logged-in page now, is made
 * visible again (as ShowWebViewCoroutine does).
 */
class LoadDetailsCoroutine(private val webView: WebView, continuation: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        webView.visibility = View.VISIBLE
    }
}
