/*
 * Turns exceptions from network and user calls into Result.Error values that carry a message for
 * the user. Types are tested one after another: connection, host lookup, socket timeout, request
 * timeout, client error, server error, not-logged-in, and then a catch-all. For client errors, the
 * response body is first read as a BangResponseException so the server's own userMessage can be
 * shown.
 */
package app.actions

import android.util.Log
import com.google.gson.Gson
import de.oblefen.net.R
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.exception.BangResponseException
import de.oblefen.net.data.model.userApi.UserIsNotLoggedInException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import java.net.ConnectException
import java.net.UnknownHostException

class ErrorMapper(private val resources: ResourceProvider) {
    /** The names the data sources use for [toErrorResult]. */
    fun map(exception: Exception): Result.Error = toErrorResult(exception)
    fun handle(exception: Exception): Result.Error = toErrorResult(exception)

    fun toErrorResult(exception: Exception): Result.Error {
        return if (exception is ConnectException) {
            Result.Error(exception, resources.loadString(R.string.error_connection))
        } else if (exception is UnknownHostException) {
            Result.Error(
                exception,
                resources.loadString(R.string.diagnose_request_error_unable_to_resolve_host))
        } else if (exception is SocketTimeoutException) {
            Result.Error(exception, resources.loadString(R.string.setup_error_invalid_algorithm))
        } else if (exception is HttpRequestTimeoutException) {
            Result.Error(exception, resources.loadString(R.string.error_network_request))
        } else if (exception is ClientRequestException) {
            // bodyAsText is a suspend call and this method is not, so the calling thread blocks
            // until the body has been read.
            val response = runBlocking {
                return@runBlocking try {
                    Gson().fromJson(
                        exception.response.bodyAsText(),
                        BangResponseException::class.java)?.apply {
                        // For a locked user, the server's message is replaced by fixed text asking
                        // the user to confirm their email.
                        if (this.errorCode == "UserIsLockedException") {
                            this.userMessage =
                                "Bitte bestätigen Sie Ihre E-Mail Adresse um den Benutzer " +
                                    "freizuschalten."
                        }
                    }
                } catch (ex: Exception) {
                    // A failed read or parse gives null, and the status-code checks below decide
                    // the message.
                    null
                }
            }
            if (response != null) {
                // A body that parses but has no userMessage yields an empty message, not the
                // status-based text.
                Result.Error(exception, response.userMessage ?: "")
            } else if (exception.response.status == HttpStatusCode.Unauthorized) {
                // This is reached only for a 401 whose body could not be parsed.
                Result.Error(exception, resources.loadString(R.string.authorization_required))
            } else {
                Log.e(
                    "Unknown ClientRequestException",
                    exception.message,
                    exception)
                Result.Error(exception,
                    resources.loadString(R.string.error_unknown_client_request))
            }
        } else if (exception is ServerResponseException) {
            Log.e("ServerResponseException", exception.message, exception)
            Result.Error(exception, resources.loadString(R.string.error_server_response))
        } else if (exception is UserIsNotLoggedInException) {
            Result.Error(exception, resources.loadString(R.string.userIsNotLoggedIn))
        } else {
            Log.wtf("Unhandled wtf exception", exception.message, exception)
            // Callers get an UnexpectedException instead of the original, which is only logged
            // above.
            Result.Error(UnexpectedException(),
                resources.loadString(R.string.an_error_occurred__ujnpqf))
        }
    }
}
