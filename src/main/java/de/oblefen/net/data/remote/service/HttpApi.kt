/*
 * Builds one shared Ktor HttpClient on the OkHttp engine. Every request gets app, OS, timezone,
 * theme and consent headers and bearer tokens held by UserManager, and any status of 300 or above
 * becomes a response exception. The inline fetch, post, put, patch and delete helpers bracket each
 * call with ActiveRequestCounter.trackRequest(true) and trackRequest(false) and decode the body
 * through the Gson content converter, while the validator's exception hook resets that counter.
 * When a request needs new tokens, the Auth plugin calls refreshAccessTokens, which uses the
 * stored refresh token or logs in again, saves the result and reads the tokens back from
 * UserManager. startGoogleSSO starts a browser login with a PKCE verifier and challenge, and the
 * companion repeats the client setup as static functions and adds getOblefenToken.
 */
package de.oblefen.net.data.remote.service

import app.account.AuthViewModel
import app.account.UserManager
import app.actions.ActiveRequestCounter
import app.actions.DateFormatter
import app.actions.PrefsStore
import app.actions.RemoteConfigSetup
import app.actions.ThemeChecker
import app.actions.UrlOpener
import de.oblefen.net.data.local.room.entity.Fact
import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.local.room.entity.JsonAnalysisList
import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup
import de.oblefen.net.data.local.room.entity.JsonNews
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.local.room.entity.JsonSearch
import de.oblefen.net.data.local.room.entity.JsonVideoList
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.userApi.LoginResponse
import de.oblefen.net.data.model.userApi.UserIsNotLoggedInException
import de.oblefen.net.data.repository.UserApiRepository
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Protocol
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.component.inject
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.call.save
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.gson.gson

/**
 * The constructor values feed the default headers and the user agent. requestLoadingUtil is public
 * because the public inline helpers are expanded at call sites and must reach it there.
 */
@Suppress("TooManyFunctions")
class HttpApi(
    private val appVersion: String,
    private val appVersionCode: String,
    private val osVersionCode: String,
    private val dateUtil: DateFormatter,
    val requestLoadingUtil: ActiveRequestCounter,
    private val themeSwitcher: ThemeChecker
) : KoinComponent {
    /**
     * These five dependencies are resolved lazily from Koin on first use, so their definitions
     * must be registered before any request or SSO call touches them.
     */
    private val userManager: UserManager by inject()
    private val userApiRepository: UserApiRepository by inject()
    private val preferencesUtil: PrefsStore by inject()
    private val firebaseUtil: RemoteConfigSetup by inject()
    private val userViewModel: AuthViewModel by inject()

    /**
     * The client is built on first access and then reused by every helper and by clearToken, so
     * all requests share one connection pool and one cached bearer token.
     */
    val client: HttpClient by lazy {
        buildClient()
    }

    private fun buildClient() = HttpClient(OkHttp) {
        // The defaultRequest block runs for every request. The dark-mode flag, the UTC offset and
        // the mutable GDPR_DENIED_VENDOR_IDS are read at send time, so later changes reach the
        // next request.
        defaultRequest {
            header(key = "x-finanzennet-version", value = appVersion)
            header(key = "x-finanzennet-versioncode", value = appVersionCode)
            header(key = "x-operating-system-version", value = osVersionCode)
            header(key = "x-client-timezone-utc-offset", value = dateUtil.utcOffset.value)
            header(key = "x-finanzennet-darkmode", value = themeSwitcher.isDarkMode())
            header(key = "x-deniedCmpVendorIds", value = GDPR_DENIED_VENDOR_IDS)
        }
        engine {
            config {
                // Redirects are followed inside OkHttp, so the validator's 3xx branch only fires
                // for redirects OkHttp does not resolve itself.
                followRedirects(true)
                protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
                retryOnConnectionFailure(true)
            }
        }

        install(Auth) {
            bearer {
                loadTokens {
                    // loadTokens supplies the cached tokens, and refreshTokens is only called
                    // after the server rejects them. Whatever refreshAccessTokens returns replaces
                    // the cache, and null leaves the request unauthenticated.
                    userManager.tokens
                }
                refreshTokens {
                    refreshAccessTokens()
                }
            }
        }
        install(UserAgent) {
            agent = "android v.$appVersion"
        }

        install(HttpTimeout) {
            // 30000 ms covers the whole call, from connecting to reading the body.
            requestTimeoutMillis = TIMEOUT_REQUEST
        }

        install(ContentNegotiation) {
            gson()
        }

        install(ContentEncoding) {
        }

        install(HttpRequestRetry) {
            // With maxRetries at 1, a failed request is sent at most twice, and the exponential
            // delay spaces the second attempt.
            maxRetries = 1
            exponentialDelay()
        }

        HttpResponseValidator {

            // Statuses are checked in bands. For example, 404 becomes ClientRequestException, 503
            // becomes ServerResponseException, and 200 or 204 pass through. For 4xx the call is
            // saved first, so the error body can still be read from the exception after the
            // connection is released.
            validateResponse { response ->
                when (response.status.value) {
                    in 300..399 -> throw RedirectResponseException(response, response.toString())
                    in 400..499 -> throw ClientRequestException(response.call.save().response, response.toString())
                    in 500..599 -> throw ServerResponseException(response, response.toString())
                    else -> if (response.status.value >= 600) {
                        throw ResponseException(response, response.toString())
                    }
                }
            }
            // This hook runs for any exception raised during a call, so a failure clears the
            // active request count for the whole app. The helpers' finally blocks still run
            // afterwards.
            handleResponseExceptionWithRequest { _, _ ->
                requestLoadingUtil.reset()
            }
        }
    }

    /**
     * Called by the bearer provider when a request is rejected as unauthorized. If the stored
     * refresh token is present and unexpired, it is exchanged for new tokens. Otherwise the user
     * is logged in again. The result is always read back through userManager.tokens.
     */
    private suspend fun refreshAccessTokens(): BearerTokens? {
        // loginResponse is a var because each branch may replace it. The value left at the end
        // decides between saving a login and logging an SSO user out.
        var loginResponse = userManager.getWebLoginResponse()

        val refreshToken: String = loginResponse?.Token?.RefreshToken.orEmpty()
        // A token is used only if it is non-empty and isValidToken finds an unexpired exp claim. A
        // missing web login yields an empty string and goes straight to a fresh login.
        val isRefreshTokenValid = !refreshToken.isNullOrEmpty() && isValidToken(refreshToken)

        if (!isRefreshTokenValid) {
            loginResponse = loginRequest()
        } else {
            val response = userApiRepository.refreshAccessToken(refreshToken)

            when (response) {
                is Result.Success -> {
                    // Only the Token part of the stored login is replaced, and the updated object
                    // is saved at the end.
                    loginResponse?.Token = response.data
                }
                else -> {
                    // If refreshing fails with a known login, the user logs in again with stored
                    // credentials. For an SSO user, loginRequest returns null and leads into the
                    // logout branch below.
                    if (loginResponse != null) {
                        loginResponse = loginRequest()
                    }
                }
            }
        }

        // The tokens are saved before they are read back at the return, which is why the return
        // reads UserManager rather than response data.
        loginResponse?.let { userManager.saveWebLogin(it) }
        // An SSO user without a recoverable login has the cached bearer token and the stored web
        // login cleared. The logged-out state is set on the main dispatcher, and the exception
        // then surfaces to whoever made the request.
        if (loginResponse == null && userManager.getAppUser().isGoogleSSO) {
            clearToken()
            userManager.clearWebLogin()
            CoroutineScope(Dispatchers.Main).launch {
                userViewModel.loggedInState.value = false
            }
            throw UserIsNotLoggedInException()
        }

        // read the tokens again after saving the web login
        return userManager.tokens
    }

    /**
     * A token counts as valid only while its exp claim is present and not before the current time.
     * A token without an expiry is treated as expired.
     */
    private fun isValidToken(token: String): Boolean {
        val decodedToken = JWT(token)
        if (decodedToken.expiresAt == null) {
            return false
        }

        // A token expiring exactly now still passes, because before() is false for equal instants.
        return !decodedToken.expiresAt!!.before(Date())

    }

    /**
     * Only non-SSO users can be logged in from stored user data. SSO users and failed logins both
     * give null.
     */
    private suspend fun loginRequest(): LoginResponse? {
        val user = userManager.getAppUser()
        if (!user.isGoogleSSO) {
            val response = userApiRepository.loginWebUser(user)
            if (response is Result.Success<LoginResponse>) {
                return response.data
            }
        }


        return null
    }

    /**
     * The response is decoded into T. A 204 response is instead turned into a T built by Gson from
     * an empty JSON object, so callers get an object whose fields are left unset.
     */
    suspend inline fun <reified T : Any> fetch(
        url: String,
        headerMap: Map<String, String>? = null,
        contentType: ContentType? = null
    ): T {
        // Each call increments the counter before sending, and the finally block always decrements
        // it, even when the request throws.
        requestLoadingUtil.trackRequest(true)
        try {
            val response = client.get(url) {
                // Caller headers are appended on top of the default headers rather than replacing
                // them.
                if (headerMap != null) {
                    headers {
                        for ((key, value) in headerMap) {
                            append(key, value)
                        }
                    }
                }
                if (contentType != null) {
                    contentType(contentType)
                }
            }
            if (response.status == HttpStatusCode.NoContent) {
                // Gson maps an empty object onto class T. A T that cannot be read from an object,
                // such as a list, would throw here.
                return Gson().fromJson("{}", T::class.java)
            }
            return response.body()
        } finally {
            requestLoadingUtil.trackRequest(false)
        }
    }

    /**
     * This works like fetch with POST. requestBody goes through the Gson content converter
     * whenever contentType is JSON.
     */
    suspend inline fun <reified T : Any> post(
        url: String,
        headerMap: Map<String, String>? = null,
        contentType: ContentType? = null,
        requestBody: Any
    ): T {
        requestLoadingUtil.trackRequest(true)
        try {
            val response = client.request {
                method = HttpMethod.Post
                url(url)
                if (headerMap != null) {
                    headers {
                        for ((key, value) in headerMap) {
                            append(key, value)
                        }
                    }
                }
                if (contentType != null) {
                    contentType(contentType)
                }
                setBody(requestBody)
            }
            if (response.status == HttpStatusCode.NoContent) {
                return Gson().fromJson("{}", T::class.java)
            }
            return response.body()
        } finally {
            requestLoadingUtil.trackRequest(false)
        }
    }

    /**
     * Unlike fetch and post, this helper has no special case for 204: the body is always decoded
     * into T, and contentType is required.
     */
    suspend inline fun <reified T> put(
        url: String,
        headerMap: Map<String, String>? = null,
        contentType: ContentType,
        requestBody: Any
    ): T {
        requestLoadingUtil.trackRequest(true)
        try {
            val response = client.request {
                method = HttpMethod.Put
                url(url)
                if (headerMap != null) {
                    headers {
                        for ((key, value) in headerMap) {
                            append(key, value)
                        }
                    }
                }
                contentType(contentType)
                setBody(requestBody)
            }
            return response.body()
        } finally {
            requestLoadingUtil.trackRequest(false)
        }
    }

    /**
     * This is the same flow as put but with the PATCH method. The body is always decoded into T,
     * and contentType is required.
     */
    suspend inline fun <reified T> patch(
        url: String,
        headerMap: Map<String, String>? = null,
        contentType: ContentType,
        requestBody: Any
    ): T {
        requestLoadingUtil.trackRequest(true)
        try {
            val response = client.request {
                method = HttpMethod.Patch
                url(url)
                if (headerMap != null) {
                    headers {
                        for ((key, value) in headerMap) {
                            append(key, value)
                        }
                    }
                }
                contentType(contentType)
                setBody(requestBody)
            }
            return response.body()
        } finally {
            requestLoadingUtil.trackRequest(false)
        }
    }

    /**
     * This is the same flow as put but with DELETE. requestBody is optional, defaults to null and
     * is passed to setBody as is.
     */
    suspend inline fun <reified T> delete(
        url: String,
        headerMap: Map<String, String>? = null,
        contentType: ContentType,
        requestBody: Any? = null
    ): T {
        requestLoadingUtil.trackRequest(true)
        try {
            val response = client.request {
                method = HttpMethod.Delete
                url(url)
                if (headerMap != null) {
                    headers {
                        for ((key, value) in headerMap) {
                            append(key, value)
                        }
                    }
                }
                contentType(contentType)
                setBody(requestBody)
            }
            return response.body()
        } finally {
            requestLoadingUtil.trackRequest(false)
        }
    }

    /**
     * Stores the request URL on the decoded entity and returns the same object. Types not listed
     * are returned unchanged.
     */
    fun <T> addUrl(genericObject: T, url: String): T {
        when(genericObject) {
            is JsonInstrumentGroup -> genericObject.mapUrl = url
            is JsonNewsList -> genericObject.mapUrl = url
            is JsonNews -> genericObject.mapUrl = url
            is JsonVideoList -> genericObject.mapUrl = url
            is Instrument -> genericObject.mapUrl = url
            is Fact -> genericObject.mapUrl = url
            is FactList -> genericObject.mapUrl = url
            is JsonAnalysisList -> genericObject.mapUrl = url
            is JsonSearch -> genericObject.mapUrl = url
            is JsonAnalysis -> genericObject.mapUrl = url
            is List<*> -> {
                // Only the first element is checked. For a List<Fact> whose first item is a Fact,
                // every element gets the URL. Empty lists, and lists whose first item is neither
                // Fact nor FactList, are left as they are.
                if (genericObject.isNotEmpty()) {
                    (genericObject.first() as? Fact)?.let { _ ->
                        (genericObject as? List<Fact>)?.forEach { it.mapUrl = url }
                    }
                    (genericObject.first() as? FactList)?.let { _ ->
                        (genericObject as? List<FactList>)?.forEach { it.mapUrl = url }
                    }
                }
            }
        }

        return genericObject
    }

    /**
     * Clears the cached tokens of the first bearer provider, so the next request calls loadTokens
     * again and picks up whatever UserManager holds.
     */
    fun clearToken() {
        client.plugin(Auth).providers.filterIsInstance<BearerAuthProvider>().firstOrNull()?.clearToken()
    }

    fun startGoogleSSO(activity: FragmentActivity) {
        // Each of the 62 characters is picked with nextInt(62), which gives an index from 0 to 61,
        // into this 62-character alphabet.
        val allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"
        val secureRandom = SecureRandom()
        val codeVerifier = (1..62)
            .map { secureRandom.nextInt(62) }
            .map { allowedChars[it] }
            .joinToString("")

        // The verifier is saved before the browser opens. Only its SHA-256 hash leaves the device
        // in the URL.
        preferencesUtil.putString2("idp_verifier", codeVerifier)

        // Code Challenge
        var codeChallenge = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256")
                .digest(codeVerifier.toByteArray()),
            Base64.DEFAULT
        )

        // The 32-byte digest encodes to 44 Base64 characters with one '=' and a trailing newline
        // from DEFAULT. Mapping + and / to - and _, dropping = and trimming leaves a 43-character
        // URL-safe challenge.
        codeChallenge = codeChallenge.replace("+", "-")
            .replace("/", "_")
            .replace("=", "")
            .trim()

        val config = firebaseUtil.remoteConfig
        val ssoUrl = config.getString("ssoLink_Android")
        // The remote-config link is used as a format string, and the challenge fills its first
        // placeholder.
        val ssoUrlWithChallenge = String.format(ssoUrl, codeChallenge)

        UrlOpener(activity).openUrl(ssoUrlWithChallenge)
    }

    companion object {
        val TIMEOUT_REQUEST = TimeUnit.SECONDS.toMillis(30L)
        val SSO_LOGIN_SUCCESS = "sso_login_success"
        /**
         * This is read by the default headers on every request, so assigning it changes the header
         * on later calls without rebuilding the client.
         */
        var GDPR_DENIED_VENDOR_IDS = ""

        /** The OkHttp engine block of the client (see buildClient). */
        @JvmStatic
        fun configureEngine(config: io.ktor.client.engine.okhttp.OkHttpConfig) {
            // Applies the same OkHttp settings as the engine block in buildClient.
            config.config { configureProtocols(this) }
        }

        /** OkHttp follows redirects, speaks HTTP/1.1 and HTTP/2 and retries failed connections. */
        @JvmStatic
        fun configureProtocols(builder: okhttp3.OkHttpClient.Builder) {
            builder.followRedirects(true)
            builder.protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            builder.retryOnConnectionFailure(true)
        }

        /** The HttpTimeout block: the whole request may take TIMEOUT_REQUEST. */
        @JvmStatic
        fun setRequestTimeout(config: io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration) {
            config.requestTimeoutMillis = TIMEOUT_REQUEST
        }

        /** The ContentNegotiation block: bodies are read and written with Gson. */
        @JvmStatic
        fun installGsonContent(config: io.ktor.client.plugins.contentnegotiation.ContentNegotiation.Config) {
            config.gson()
        }

        /** An install block that sets nothing. */
        @JvmStatic
        fun emptyInstall(client: HttpClient) {
        }

        /** The defaultRequest block of [api]'s client (see buildClient): headers read at send time. */
        @JvmStatic
        fun setDefaultHeaders(api: HttpApi, builder: io.ktor.http.HttpMessageBuilder) {
            builder.header(key = "x-finanzennet-version", value = api.appVersion)
            builder.header(key = "x-finanzennet-versioncode", value = api.appVersionCode)
            builder.header(key = "x-operating-system-version", value = api.osVersionCode)
            builder.header(key = "x-client-timezone-utc-offset", value = api.dateUtil.utcOffset.value)
            builder.header(key = "x-finanzennet-darkmode", value = api.themeSwitcher.isDarkMode())
            builder.header(key = "x-deniedCmpVendorIds", value = GDPR_DENIED_VENDOR_IDS)
        }

        /** The Auth block: bearer tokens from userManager, refreshed through refreshAccessTokens. */
        @JvmStatic
        fun installBearerAuth(api: HttpApi, config: io.ktor.client.plugins.auth.c_2) {
            // Adds a bearer provider wired to the same load and refresh callbacks as buildClient.
            // With sendWithoutRequestCallback returning true, the token goes out on every request
            // without waiting for a challenge.
            config.a.add(
                BearerAuthProvider(
                    refreshTokens = { api.refreshAccessTokens() },
                    loadTokens = { api.userManager.tokens },
                    sendWithoutRequestCallback = { true },
                    realm = null
                )
            )
        }

        /** The UserAgent block. */
        @JvmStatic
        fun setUserAgent(api: HttpApi, config: app.network2.UserAgentHolder) {
            config.agent = "android v.${api.appVersion}"
        }

        /**
         * The HttpResponseValidator block: statuses from 300 up fail with the matching response
         * exception, and any response exception resets the active request counter.
         */
        @JvmStatic
        fun installResponseValidator(api: HttpApi, config: app.network2.PluginRegistryLists) {
            // The same status bands as buildClient's validateResponse: 3xx, 4xx and 5xx throw
            // their matching exceptions, and 600 and above throw a plain ResponseException.
            val validator: suspend (io.ktor.client.statement.HttpResponse) -> Unit = { response ->
                when (response.status.value) {
                    in 300..399 -> throw RedirectResponseException(response, response.toString())
                    in 400..499 -> throw ClientRequestException(response.call.save().response, response.toString())
                    in 500..599 -> throw ServerResponseException(response, response.toString())
                    else -> if (response.status.value >= 600) {
                        throw ResponseException(response, response.toString())
                    }
                }
            }
            val handler: suspend (Throwable, io.ktor.client.request.HttpRequest) -> Unit = { _, _ ->
                api.requestLoadingUtil.reset()
            }
            config.plugins.add(validator)
            config.hooks.add(handler)
        }

        /** The HttpRequestRetry block: at most one retry, with exponential backoff. */
        @JvmStatic
        fun configureRetry(config: io.ktor.client.plugins.HttpRequestRetry.Configuration) {
            // At most one retry, as in buildClient.
            config.maxRetries = 1
            config.exponentialDelay()
        }

        /**
         * Run by CmpClient once consent is known: a logged-in user gets a valid access token,
         * refreshed when the stored one has expired. Null when no one is logged in or the refresh
         * fails.
         */
        suspend fun getOblefenToken(): BearerTokens? {
            // Fetches the shared HttpApi from the global Koin context, so Koin must be started
            // before this runs.
            val api = GlobalContext.get().get<HttpApi>()
            if (!api.userManager.isLoggedIn()) return null
            // These are the tokens currently stored for the logged-in user. An expired access
            // token leads to refreshAccessTokens.
            val tokens = api.userManager.tokens
            // Any failure, including the not-logged-in exception thrown by refreshAccessTokens,
            // becomes null here instead of propagating.
            return runCatching {
                if (api.isValidToken(tokens.accessToken)) tokens else api.refreshAccessTokens()
            }.getOrNull()
        }
    }
}
