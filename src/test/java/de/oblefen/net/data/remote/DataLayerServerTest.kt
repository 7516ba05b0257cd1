/*
 * Runs repositories and data sources against an in-process ApiServer, with an in-memory Room
 * database and real HttpApi instances. Requests, caching and error mapping therefore all cross a
 * real HTTP connection. setUp also starts Koin with a small module holding the preferences,
 * UserManager, the user repository and AuthViewModel. The token test takes UserManager from
 * GlobalContext. stopKoin in tearDown matters because startKoin refuses to run while a Koin
 * application is already started. The server's seenAuthorizations list serves both to count
 * requests and to show which bearer token a request carried.
 */
package de.oblefen.net.data.remote

import apiserver.ApiServer
import app.account.AuthViewModel
import app.account.UserManager
import app.actions.ActiveRequestCounter
import app.actions.DateFormatter
import app.actions.ErrorMapper
import app.actions.PrefsStore
import app.actions.ResourceReader
import app.actions.ThemeChecker
import app.biometric.BiometricHelper
import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.source.HomeRoomDbSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.remote.source.LimitHttpDataSource
import de.oblefen.net.data.repository.LimitRepository
import org.koin.core.context.GlobalContext
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.remote.source.HomeHttpDataSource
import de.oblefen.net.data.remote.source.UserApiHttpDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import de.oblefen.net.data.repository.HomeRepository
import de.oblefen.net.data.repository.UserApiRepository
import de.oblefen.net.data.remote.source.FinApiHttpDataSource
import de.oblefen.net.data.repository.FinApiRepository
import de.oblefen.net.finapi.data.FinApiToken
import app.actions.ApiUrlMatcher
import app.actions.InstrumentService
import de.oblefen.net.data.local.source.InstrumentRoomDbSource
import de.oblefen.net.data.local.source.SearchHistoryInstrumentRoomDbSource
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.remote.source.InstrumentHttpDataSource
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.data.repository.SearchHistoryInstrumentRepository
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The data layer's jobs against the API replacement server, with the objects built as the Koin definitions build them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerServerTest {
    private lateinit var server: ApiServer
    private lateinit var db: RoomDb
    private lateinit var urls: UrlBuilder
    private lateinit var httpApi: HttpApi
    private lateinit var errors: ErrorMapper

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port; host() then passes the actual address on to the
        // UrlBuilder.
        server = ApiServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, RoomDb::class.java).allowMainThreadQueries().build()
        // Every URL in these tests is built from this host with the api segment, which is why the
        // expected messages name paths under /api/.
        urls = UrlBuilder(server.host(), "api")
        val prefs = PrefsStore(context)
        val resources = ResourceReader(context)
        errors = ErrorMapper(resources)
        httpApi = newHttpApi()
        startKoin {
            modules(module {
                single { prefs }
                // Declared as single, so every Koin lookup, including the token test's, receives
                // this one instance.
                single { UserManager(prefs, BiometricHelper(prefs, resources), DateFormatter(context, Locale.GERMANY)) }
                single { UserApiRepository(UserApiHttpDataSource(httpApi, errors, "1.0"), urls) }
                single { AuthViewModel() }
            })
        }
    }

    /**
     * Builds a fresh HttpApi with its own request counter and theme checker; the token test uses a
     * second one for the earlier session.
     */
    private fun newHttpApi(): HttpApi {
        val context = RuntimeEnvironment.getApplication()
        return HttpApi("1.0", "1", "35", DateFormatter(context, Locale.GERMANY), ActiveRequestCounter(),
            ThemeChecker(PrefsStore(context), ResourceReader(context)))
    }

    @After
    fun tearDown() {
        // Stopped first so that the next test's setUp can start Koin again.
        stopKoin()
        db.close()
        server.stop()
    }

    @Test
    fun homeArrivesIsCachedAndServedFromTheCacheUntilItExpires() = runBlocking {
        val local = HomeRoomDbSource(db, Dispatchers.Unconfined)
        val repository = HomeRepository(HomeHttpDataSource(httpApi, errors), local, urls)

        // The cache is empty, so this call must reach the server, making one request.
        val first = repository.getHome() as Result.Success
        assertTrue(first.data.topItems.isNotEmpty())
        assertEquals(1, server.seenAuthorizations.size)

        // Within the cache time the stored home is served without a request.
        assertEquals(first.data.topItems, (repository.getHome() as Result.Success).data.topItems)
        // The unchanged count shows that the second result came from Room.
        assertEquals(1, server.seenAuthorizations.size)

        // Once the stored row is older than the cache time, the home is fetched again.
        db.homeDao().insert(first.data.copy(modStamp = System.currentTimeMillis() - local.cacheTimeInMs))
        assertTrue(repository.getHome() is Result.Success)
        // The refetch is the second request the server sees.
        assertEquals(2, server.seenAuthorizations.size)
    }

    @Test
    fun theSearchHistoryKeepsTheLastTwelveInstruments() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val instruments = InstrumentService(ResourceReader(context), DateFormatter(context, Locale.GERMANY),
            InstrumentRepository(InstrumentHttpDataSource(httpApi, errors), InstrumentRoomDbSource(db), urls, ApiUrlMatcher()))
        val history = SearchHistoryInstrumentRepository(
            SearchHistoryInstrumentRoomDbSource(db, instruments, Dispatchers.Unconfined), Dispatchers.Unconfined)

        // Fourteen inserts with ids 1 to 14 go into a history expected to keep twelve: the two
        // oldest, 1 and 2, drop out and 3 to 14 remain, oldest first.
        for (id in 1..14) {
            history.insertSearchHistoryItem(Instrument(baseData = BaseData(id = id, name = "Instrument $id")))
            Thread.sleep(2) // each entry gets its own modStamp, which orders the history
        }

        val ids = (history.getSearchHistoryItems() as Result.Success).data.map { it.id }
        assertEquals((3..14).toList(), ids)
    }

    @Test
    fun aFailedCallReachesTheCallerAsTheMappedError() = runBlocking {
        val repository = InstrumentRepository(InstrumentHttpDataSource(httpApi, errors), InstrumentRoomDbSource(db), urls, ApiUrlMatcher())
        // The server has no share with this id; the mapped message is the German not-found text
        // followed by the request path.
        val error = repository.getShare(true, "987654") as Result.Error
        assertEquals("Nicht gefunden: /api/shares/987654", error.message)
        // Adding a character to the home URL gives a path the server does not route, and the data
        // source is called directly, without the repository.
        val home = HomeHttpDataSource(httpApi, errors).getHome(urls.home() + "x") as Result.Error
        assertEquals("Nicht gefunden: /api/homex", home.message)
    }

    @Test
    fun whatTheServerDoesNotHoldIsRefused() = runBlocking {
        val users = UserApiRepository(UserApiHttpDataSource(httpApi, errors, "1.0"), urls)
        assertEquals("Zu dieser E-Mail-Adresse gibt es kein Konto.", (users.forgotPassword("niemand@example.de") as Result.Error).message)
        val banks = FinApiRepository(FinApiHttpDataSource(httpApi, errors, "1.0"), urls)
        // Both refusals arrive as Result.Error carrying a message specific to the case, not the
        // generic error text.
        assertEquals("Diese Bankverbindung gibt es nicht.", (banks.updateBank(FinApiToken(), 99) as Result.Error).message)
        // A route the server doesn't know is not found, not an empty success.
        val unknown = runCatching { httpApi.post<String>(urls.loginWebApiUser() + "x", requestBody = "{}") }.exceptionOrNull()
        assertEquals("Nicht gefunden: /api/user/loginx", errors.toErrorResult(unknown as Exception).message)
    }

    @Test
    fun aLoggedInUsersRequestsCarryTheTokenAndARefreshedOneAfterExpiry() = runBlocking {
        // Taken from Koin rather than constructed, so it is the single instance declared in setUp.
        val userManager = GlobalContext.get().get<UserManager>()
        // An earlier session logged in; this one starts with the stored login.
        server.tokenLifetimeMs = 3000
        val earlier = UserApiRepository(UserApiHttpDataSource(newHttpApi(), errors, "1.0"), urls)
        earlier.registerWebUser("a@b.de", "pw")
        assertTrue(earlier.loginWebUser(User(email = "a@b.de", password = "pw")) is Result.Error) // locked until confirmed
        // Opening the link's page confirms the account, so the next login succeeds.
        java.net.URL(server.mailedLinks.last()).readText() // the confirmation mail's link
        val login = (earlier.loginWebUser(User(email = "a@b.de", password = "pw")) as Result.Success).data
        // A null account id is stored as 0.
        userManager.saveWebUser(User(userId = login.Account.Id ?: 0, email = "a@b.de", password = "pw"))
        userManager.saveWebLogin(login)
        val limits = LimitRepository(LimitHttpDataSource(httpApi, errors, "1.0"), urls)
        // Marks where this test's requests begin, so the next assertion reads the limits request's
        // header and not one sent during login.
        val seen = server.seenAuthorizations.size

        assertTrue(limits.getLimits(User()) is Result.Success)
        // The first limits request carries the login's access token as a Bearer header.
        assertEquals("Bearer " + login.Token.AccessToken, server.seenAuthorizations[seen])

        Thread.sleep(3500) // the access token expires; the server answers 401 and the app refreshes it
        server.tokenLifetimeMs = 60_000 // the refreshed token outlives a slow machine's retry
        assertTrue(limits.getLimits(User()) is Result.Success)
        // After the refresh, the last recorded header carries UserManager's current token.
        assertEquals("Bearer " + userManager.tokens.accessToken, server.seenAuthorizations.last())
        // That token differs from the login token, so the retried request used the refreshed one.
        assertNotEquals(login.Token.AccessToken, userManager.tokens.accessToken)
    }
}
