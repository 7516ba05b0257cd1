/*
 * Shared view-model base for the Bison screens. It resolves Koin dependencies lazily, assembles
 * endpoint URLs from remote config at construction, and requests a token. Construction reads
 * remoteConfig and appContext at once, so both must resolve when the view model is created.
 * fetchToken posts the user name with the device id to accountUrl and brackets the request with
 * the loading flag. credentialsLiveData, also exposed as credentialsState, carries the stored
 * credentials to observers.
 */
package app.support

import android.content.Context
import android.provider.Settings
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import app.actions.BisonCredentialsExpiry
import app.actions.RemoteConfigSetup
import base.viewmodel.SnackBarViewModel
import com.google.gson.Gson
import de.oblefen.net.data.model.BisonCredentials
import de.oblefen.net.data.model.TokenParameter
import de.oblefen.net.data.remote.service.HttpApi
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import okhttp3.MediaType.Companion.toMediaType

abstract class BisonViewModel : SnackBarViewModel(), Observable {

    /**
     * Indices match BisonViewModelKoinProvider, from 0 for ResourceReader up to 5 for HttpApi;
     * each value is cast where it is used.
     */
    val resourceReader: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, BisonViewModelKoinProvider(this, 0))

    val credentialExpiry: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, BisonViewModelKoinProvider(this, 1))

    val tokenStore: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, BisonViewModelKoinProvider(this, 2))

    val remoteConfig: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, BisonViewModelKoinProvider(this, 3))

    val appContext: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, BisonViewModelKoinProvider(this, 4))

    val httpApi: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, BisonViewModelKoinProvider(this, 5))

    /** Failures of the requests the screens launch end here; they are logged, the screen stays as it is. */
    val exceptionHandler = CoroutineExceptionHandler { _, e -> Log.e("BisonViewModel", "request failed", e) }

    /**
     * The login action launches its snackbar and credential updates on mainDispatcher.
     */
    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    val credentialsLiveData : MutableLiveData<BisonCredentials?> = MutableLiveData()
    /**
     * This is the same object as credentialsLiveData, so a reset through one, as in the base
     * fragment's onResume, reaches observers of the other.
     */
    @JvmField
    val credentialsState: MutableLiveData<BisonCredentials?> = credentialsLiveData

    /**
     * Initialised in declaration order, after appContext exists, and sent as clientId in
     * fetchToken.
     */
    val deviceId: String = Settings.Secure.getString(
        (appContext.value as Context).contentResolver,
        Settings.Secure.ANDROID_ID
    )

    val apiBase: String
    val loginUrl: String
    val tokenStatusUrl: String
    val accountUrl: String

    init {

        (remoteConfig.value as RemoteConfigSetup).remoteConfig.apply {
            apiBase = getString("bison_endpoint")
            getString("bison_signup_route")

            loginUrl = apiBase + getString("bison_portfolio_route")

            getString("bison_client_token_key")
            getString("bison_client_token_status_key")
            getString("bison_token_pattern")
            getString("bison_token_status_pattern")

            // Worked example: with endpoint E, API suffix S, status route R and generation route
            // G, tokenStatusUrl is E+S+R and accountUrl is E+S+G, while loginUrl is E plus the
            // portfolio route.
            val enrolment = apiBase + getString("bison_api_suffix")

            tokenStatusUrl = enrolment + getString("bison_token_status_route")
            accountUrl = enrolment + getString("bison_token_generation_route")
        }

    }

    suspend fun fetchToken(username: String): String {
        val api = httpApi.value as HttpApi
        val parameter = TokenParameter(
            userName = username,
            clientId = deviceId
        )

        // The loading flag is cleared on both paths: before any failure is rethrown, and after a
        // successful read.
        api.requestLoadingUtil.setLoading(true)
        val token: BisonApiToken
        try {
            val response = api.client.request {
                method = HttpMethod.Post
                url(accountUrl)
                contentType(ContentType.Application.Json)
                setBody<Any>(parameter)
            }
            token = if (response.status == HttpStatusCode.NoContent) {
                // No body to read: fall back to an empty token object
                Gson().getAdapter(BisonApiToken::class.java).fromJson("{}")!!
            } else {
                response.body<BisonApiToken>()
            }
        } catch (e: Throwable) {
            api.requestLoadingUtil.setLoading(false)
            throw e
        }
        api.requestLoadingUtil.setLoading(false)
        return token.token
    }

    /**
     * Registration is ignored, so data binding gets no property-change callbacks from this class.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {}

    fun getCredentialStore() : BisonCredentialsExpiry {
        return credentialExpiry.value as BisonCredentialsExpiry
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {}

    companion object {
        init {
            // Parsed when the class is loaded; the result is not kept.
            "application/json; charset=utf-8".toMediaType()
        }
    }
}
