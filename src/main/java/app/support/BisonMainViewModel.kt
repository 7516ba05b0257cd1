/*
 * Holds the start mode as a read-only LiveData backed by a mutable one that StartModeResolver
 * writes. The companion's fetchToken posts the stored user name, client token and device id as
 * JSON to the token status URL. It reports whether the reply carried a usable token. A loading
 * flag on the HTTP API brackets the request.
 */
package app.support

import de.oblefen.net.data.remote.service.HttpApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import de.oblefen.net.data.model.BisonCredentials
import de.oblefen.net.data.model.StartMode
import de.oblefen.net.data.model.TokenParameter
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

class BisonMainViewModel : BisonViewModel() {

    val mutableStartMode = MutableLiveData<StartMode>()
    val startMode: LiveData<StartMode> = mutableStartMode

    companion object {

        suspend fun fetchToken(viewModel: BisonMainViewModel, credentials: BisonCredentials): Boolean {
            // Throws ClassCastException if the injected value is not an HttpApi.
            val httpApi = viewModel.httpApi.value as HttpApi
            val tokenParameter =
                TokenParameter(
                    credentials.userName,
                    credentials.clientToken,
                    viewModel.deviceId
                )

            // Loading is switched on before the request and cleared in finally, so it resets even
            // when the post or body parsing throws.
            httpApi.requestLoadingUtil.setLoading(true)
            try {
                val response = httpApi.client.post(viewModel.tokenStatusUrl) {
                    contentType(ContentType.Application.Json)
                    setBody<Any>(tokenParameter)
                }
                // an empty response is parsed from an empty JSON object
                val token: BisonApiToken = if (response.status != HttpStatusCode.NoContent) {
                    response.body()
                } else {
                    Gson().getAdapter(BisonApiToken::class.java).fromJson("{}")!!
                }
                // True only when both token and expires are non-empty. The token is only checked
                // here; nothing is stored, so callers get just a yes or no.
                return token.token.isNotEmpty() && token.expires.isNotEmpty()
            } finally {
                httpApi.requestLoadingUtil.setLoading(false)
            }
        }
    }
}
