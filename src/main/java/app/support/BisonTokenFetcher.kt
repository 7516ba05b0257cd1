/*
 * Runs the stored-credential flows of a view model and asks the server whether the stored
 * credentials still yield a token. autoLogin and checkCredentials each run their callable inside a
 * child coroutine scope, so they return only after that callable's work finishes. fetchToken posts
 * the user name, client token and device id as JSON to the token status URL. It turns the reply
 * into a yes or no answer.
 */
package app.support

import de.oblefen.net.data.remote.service.HttpApi
import com.google.gson.Gson

import de.oblefen.net.data.model.BisonCredentials
import de.oblefen.net.data.model.TokenParameter

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.coroutineScope

class BisonTokenFetcher : BisonViewModel() {

    /** Publishes the stored credentials when they are complete (AutoLoginLambda's body). */
    suspend fun autoLogin() {
        coroutineScope { AutoLoginLambda(this@BisonTokenFetcher, null).invoke(this, null) }
    }

    /** Checks the stored credentials' token and publishes or clears them (CredentialsCheckContinuation). */
    suspend fun checkCredentials() {
        coroutineScope { CredentialsCheckContinuation(this@BisonTokenFetcher).invoke(this) }
    }

    /**
     * Returns true only when the reply carries both a non-empty token and a non-empty expiry.
     * Request and parsing exceptions are not caught here; they propagate to the caller, and
     * CredentialsCheckContinuation catches them.
     */
    internal suspend fun fetchToken(credentials: BisonCredentials): Boolean {
        val api = httpApi.value as HttpApi
        val parameter = TokenParameter(
            credentials.userName,
            credentials.clientToken,
            deviceId
        )
        // The loading flag is raised before the request and cleared in the finally block, so it is
        // reset even when the request or body parsing throws.
        api.requestLoadingUtil.setLoading(true)
        val apiToken: BisonApiToken = try {
            val response = api.client.request {
                method = HttpMethod.Post
                url(tokenStatusUrl)
                contentType(ContentType.Application.Json)
                setBody<Any>(parameter)
            }
            // an empty response yields an empty token
            if (response.status != HttpStatusCode.NoContent) {
                response.body<BisonApiToken>()
            } else {
                Gson().getAdapter(BisonApiToken::class.java).fromJson("{}")!!
            }
        } finally {
            api.requestLoadingUtil.setLoading(false)
        }
        return apiToken.token.isNotEmpty() && apiToken.expires.isNotEmpty()
    }
}
