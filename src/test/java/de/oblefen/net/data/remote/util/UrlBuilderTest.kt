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
        val anonymous = User(userId = 5, isAnonymous = true, anonymousToken = "anon")

        assertEquals("https://127.0.0.1:8443/api/portfolio/depot/7/1?depotUserId=5&token=anon",
            urls.depotDetail("7", "1", anonymous))
        assertEquals("https://127.0.0.1:8443/api/user/portfolio/depot/7/1",
            urls.depotDetail("7", "1", User(userId = 5, token = "jwt")))
        assertEquals("https://127.0.0.1:8443/api/search?term=bay%20ag", urls.search("bay ag"))
    }
}
