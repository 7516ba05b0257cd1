/*
 * Checks the URLs that UrlBuilder builds from a host with port and an API path segment. Depot
 * detail URLs for an anonymous user go to a public path that carries the user id and the anonymous
 * token, while a logged-in user's go to a user path with no query. Search terms are
 * percent-encoded, and the analyses overview gets a default limit. Two threads building URLs on
 * one shared builder must each get only their own results.
 */
package de.oblefen.net.data.remote.util

import de.oblefen.net.data.model.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UrlBuilderTest {

    @Test
    fun anonymousDepotsUseThePublicPathAndLoggedInUsersTheUserPath() {
        val urls = UrlBuilder("127.0.0.1:8443", "api")
        // userId becomes depotUserId and anonymousToken becomes token; the logged-in user's jwt
        // does not show up in its URL.
        val anonymous = User(userId = 5, isAnonymous = true, anonymousToken = "anon")

        assertEquals("https://127.0.0.1:8443/api/portfolio/depot/7/1?depotUserId=5&token=anon",
            urls.depotDetail("7", "1", anonymous))
        assertEquals("https://127.0.0.1:8443/api/user/portfolio/depot/7/1",
            urls.depotDetail("7", "1", User(userId = 5, token = "jwt")))
        // The space comes out as %20, not as the + of form encoding.
        assertEquals("https://127.0.0.1:8443/api/search?term=bay%20ag", urls.search("bay ag"))
    }

    @Test
    fun analysesOverviewWithoutQualifierSendsNoQualifiedFilter() {
        // Only offset is passed, so limit=30 comes from the builder's default, and no other
        // parameter appears when the qualifier is left out.
        assertEquals("https://127.0.0.1:8443/api/analyses?limit=30&offset=5",
            UrlBuilder("127.0.0.1:8443", "api").analysesOverview(offset = "5"))
    }

    @Test
    fun urlsBuiltOnTwoThreadsAtOnceStayTheirOwn() {
        val urls = UrlBuilder("127.0.0.1:8443", "api")
        val wrong = java.util.concurrent.ConcurrentLinkedQueue<String>()
        // Thread A builds share URLs and thread B builds ETF URLs on the same builder, so state
        // shared between calls would mix paths or ids.
        val threads = listOf("A" to "https://127.0.0.1:8443/api/shares/A", "B" to "https://127.0.0.1:8443/api/etfs/B").map { (id, expected) ->
            Thread {
                repeat(20000) {
                    // runCatching turns an exception into its text, so a crash is recorded as a
                    // wrong URL instead of ending the thread.
                    val url = runCatching { if (id == "A") urls.share(id) else urls.etf(id) }.getOrElse { it.toString() }
                    if (url != expected) wrong.add(url)
                }
            }
        }
        threads.forEach { it.start() }
        threads.forEach { it.join() }
        // Only the first three wrong URLs are compared, which keeps the failure message short; an
        // empty list means all 40000 calls matched.
        assertEquals(emptyList<String>(), wrong.take(3))
    }
}
