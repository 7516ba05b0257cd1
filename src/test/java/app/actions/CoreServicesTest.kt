/*
 * Robolectric tests for app.actions services used without any screen: the snackbar filter on HTTP
 * errors, number parsing, limit building, encrypted credential storage and Remote Config start-up.
 * Each test builds its objects directly. Only the credentials test starts Koin, and tearDown stops
 * it after every test.
 */
package app.actions

import android.content.Context
import android.os.Looper
import app.flags.FeatureFlags
import base.viewmodel.SnackBarViewModel
import com.sun.net.httpserver.HttpServer
import de.oblefen.net.data.model.BisonCredentials
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoreServicesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun onlyAnUnauthorizedResponseReachesTheSnackbar() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            ex.sendResponseHeaders(if (ex.requestURI.path == "/login") 401 else 404, -1)
            ex.close()
        }
        server.start()
        // expectSuccess = true makes Ktor throw ResponseException on any non-2xx status, which
        // errorOf turns into a Result.Error.
        val client = HttpClient(OkHttp) { expectSuccess = true }
        fun errorOf(path: String): Result.Error = runBlocking {
            try {
                client.get("http://127.0.0.1:${server.address.port}$path")
                error("no error")
            } catch (e: ResponseException) {
                Result.Error(e, "Anmeldung fehlgeschlagen")
            }
        }
        val viewModel = object : SnackBarViewModel() {}
        try {
            viewModel.showSnackBarMessage(errorOf("/quotes"))
            // The 404 leaves snackBarText null; only the 401 below sets it.
            assertNull(viewModel.snackBarText.value)
            viewModel.showSnackBarMessage(errorOf("/login"))
            assertEquals("Anmeldung fehlgeschlagen", viewModel.snackBarText.value?.peekContent())
        } finally {
            client.close()
            server.stop(0)
        }
    }

    @Test
    fun typedNumbersParseWithEitherSeparator() {
        // Comma and dot both parse; the first argument of 2 rounds the result to two decimals, so
        // 3.14159 becomes 3.14. Text that is not a number gives NaN instead of throwing.
        assertEquals(3.14, NumberFormatter.parseNumber(2, "3,14159"), 0.0)
        assertEquals(3.14, NumberFormatter.parseNumber(2, "3.14159"), 0.0)
        assertTrue(NumberFormatter.parseNumber(2, "abc").isNaN())
    }

    @Test
    fun limitConditionFollowsTheTargetAgainstTheBid() {
        val instrument = Instrument().apply { baseData.bid = 100.0; baseData.isin = "DE000BAY0017" }
        // As a percent limit (true), 5.0 gives "gte" with the bid of 100.0 as amount and 5 % as
        // modifier. As an absolute limit (false), 95.0 below the bid gives "lte".
        val percent = LimitFactory().createLimit(instrument, 1L, 5.0, true, 16)
        assertEquals("gte", percent.condition)
        assertEquals(100.0, percent.amount, 0.0)
        assertEquals(5.0, percent.modifierPercent!!, 0.0)
        val absolute = LimitFactory().createLimit(instrument, 1L, 95.0, false, 16)
        assertEquals("lte", absolute.condition)
        assertEquals("16", absolute.listing?.exchangeId)
        assertEquals("DE000BAY0017", absolute.listing?.instrumentId?.value)
    }

    @Test
    fun bisonCredentialsAreStoredEncryptedAndReadBack() {
        startKoin { androidContext(context) }
        val prefs = PrefsStore(context)
        val store = BisonCredentialsStore(prefs, StringCipher())
        assertNull(store.loadCredentials())
        store.saveCredentials(BisonCredentials("anna", "token-1"))
        // The stored preference must not contain the plain user name.
        assertTrue(!prefs.getString("pref_key_credentials", "").contains("anna"))
        assertEquals(BisonCredentials("anna", "token-1"), store.loadCredentials())
    }

    @Test
    fun remoteConfigStartsAndReportsTheFetch() {
        var outcome: String? = null
        // In this callback, onCancel reports the successful fetch and onResponse reports a
        // failure.
        RemoteConfigSetup(FeatureFlags()).start(object : ReviewCallback {
            override fun onResponse(source: String) { outcome = "failed: $source" }
            override fun onCancel() { outcome = "fetched" }
        })
        // Idles the main looper five times, with 20 ms sleeps in between, so the asynchronous
        // fetch can post its result and the callback can run.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("fetched", outcome)
        assertNotEquals(0L, RemoteConfigSetup(FeatureFlags()).remoteConfig.minimumFetchIntervalInSeconds)
    }
}
