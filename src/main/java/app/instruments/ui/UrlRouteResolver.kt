/*
 * Routes a URL by lowercasing it, stripping scheme and host, matching the remaining path against a
 * JSON pattern list from remote config, and recording the outcome in a UrlState. The final branch
 * chain reads those flags in a fixed precedence: trade spot, then news id or instrument lookup,
 * then external launch, then internal navigation.
 */
package app.instruments.ui

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import de.oblefen.net.data.model.NativeHandledUrlPattern
import de.oblefen.net.data.model.NativeHandledUrlPatternList
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import news.detail.UrlState
import java.util.Locale

class UrlRouteResolver(private val owner: UrlRouterViewModel, private val url: String) {
    suspend fun resolve(scope: CoroutineScope) {
        val settings = owner.settings
        // Gson returns null for an empty config string, and the !! then throws before any routing
        // happens.
        val patternList = Gson().fromJson(
            settings.eventTracker.remoteConfig.getString(
                "NativeHandledUrlPatterns"
            ), NativeHandledUrlPatternList::class.java
        )!!

        val urlState = UrlState()
        urlState.url = ""
        // strip scheme and host so that only the path is matched against the patterns
        urlState.url = url.lowercase(Locale.GERMANY)
            .replace(
                "https://www.",
                ""
            ).replace("https://", "").replace("http://www.", "")
            .replace("http://", "")
            .replace("zertifikat.oblefen.net", "")
            .replace("oblefen.net", "").replace("file://", "")

        if (urlState.url.startsWith("openexternal://")) {
            // falls through to the internal navigator below
        } else if (urlState.url.startsWith("tradespot.")) {
            urlState.isTradeSpot = true
        } else if (TextUtils.isEmpty(urlState.url) || urlState.url == "/") {
            // nothing to match
        } else {
            var urlPatternObject: NativeHandledUrlPattern? = null
            // The first pattern that prefixes the path wins, so config order decides between
            // overlapping patterns; empty patterns are skipped because every path starts with one.
            for (patternObj in patternList) {
                if (!TextUtils.isEmpty(patternObj.urlPattern) && urlState.url.startsWith(patternObj.urlPattern)) {
                    urlPatternObject = patternObj
                    break
                }
            }

            if (urlPatternObject != null) {
                val pattern = urlPatternObject.urlPattern
                if (!TextUtils.isEmpty(pattern)) {
                    urlState.url = urlState.url.replace(pattern, "")
                    if (urlPatternObject.isNewsPattern) {
                        // The id is whatever follows the first dash, so 'headline-12345' gives
                        // 12345; a remainder that is not an integer is only logged.
                        val offset = urlState.url.indexOf('-')
                        if (offset > -1) {
                            urlState.url = urlState.url.substring(offset + 1)
                            try {
                                val newsId = urlState.url.toInt()
                                urlState.newsId = newsId
                                urlState.hasNewsId = true
                                urlState.isPattern = true
                            } catch (e: NumberFormatException) {
                                Log.e("ups", e.message, e)
                            }
                        }
                    } else {
                        urlState.instrumentType = urlPatternObject.instrumentType
                        // With pattern '/aktien/' and type 1, '/aktien/foo-aktie' ends as 'foo';
                        // type 7 keeps only what follows the first slash.
                        when (urlState.instrumentType) {
                            1 -> urlState.url = urlState.url.replace("-aktie", "")
                            7 -> {
                                val offset = urlState.url.indexOf('/')
                                if (offset > -1) {
                                    urlState.url = urlState.url.substring(offset + 1)
                                }
                            }
                        }
                        // Here 'a/b.c' would become 'a-bc', and a slug starting with
                        // 'realtimekurse' is not marked as a pattern hit.
                        urlState.url = urlState.url.replace("/realtime/", "/").replace("-realtime", "").replace(".", "")
                            .replace(":", "").replace("(", "").replace(")", "")
                            .replace("/", "-")
                        urlState.isPattern = !urlState.url.startsWith("realtimekurse")
                    }
                }
            } else {
                // An empty path after no match routes to the internal navigator, not the external
                // launcher.
                urlState.url = ""
            }
        }
        if (urlState.isTradeSpot) {
            (owner.activity as? MainActivity)?.openTradeSpot(url)
        } else if (urlState.isPattern) {
            if (urlState.hasNewsId) {
                val newsInfo = NewsInfo()
                newsInfo.id = urlState.newsId
                // News opening and instrument lookup run on fresh main and IO scopes; the IO scope
                // is passed on, so the fetcher's launches become its children.
                CoroutineScope(Dispatchers.Main).launch {
                    NewsOpener(owner, newsInfo)
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    InstrumentTypeFetcher(urlState, owner).fetch(this)
                }
            }
        } else if (urlState.url.isNotEmpty() && (urlState.url.startsWith("http") || urlState.url.startsWith("www"))) {
            scope.launch(Dispatchers.Main) {
                ExternalUrlLauncher(urlState, owner)
            }
        } else {
            scope.launch(Dispatchers.Main) {
                InternalUrlNavigator(owner, url)
            }
        }
    }
}
