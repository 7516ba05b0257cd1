/*
 * Wraps the HTTP calls for bank-account aggregation. It covers getting a token by password or
 * refresh token, searching, importing, updating and deleting banks, and reading account overviews,
 * depots and securities. Each public suspend method switches to ioDispatcher, picks headers from
 * getHeaders or getFinApiHeaders, and delegates to one of three inline helpers (fetch, submit,
 * delete). It wraps the outcome in Result.Success, or turns any exception into a Result.Error
 * through exceptionHandler. The helpers share httpApi's client and its requestLoadingUtil, and
 * they bracket every request with trackRequest(true) and a trackRequest(false) in a finally block.
 * Callers pass complete URLs, and none is built here.
 */
package de.oblefen.net.data.remote.source

import android.util.Base64
import app.actions.ErrorMapper
import com.google.gson.Gson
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
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.finapi.data.FinApiAccountOverview
import de.oblefen.net.finapi.data.FinApiAccountOverviewDepots
import de.oblefen.net.finapi.data.FinApiAccountOverviewSecuritiesAllocation
import de.oblefen.net.finapi.data.FinApiBank
import de.oblefen.net.finapi.data.FinApiBankImport
import de.oblefen.net.finapi.data.FinApiDepot
import de.oblefen.net.finapi.data.FinApiToken
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * versionName is used only as the value of one header in getHeaders. ioDispatcher defaults to
 * Dispatchers.IO and can be injected instead.
 */
class FinApiHttpDataSource(
    internal val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val versionName: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RemoteDataSource {

    /**
     * Posts a password grant as a form-encoded body with the plain headers, since no token exists
     * yet.
     */
    suspend fun getToken(username: String, password: String, url: String): Result<FinApiToken> =
        withContext(ioDispatcher) {
            try {
                val parameters = Parameters.build {
                    append("grant_type", "password")
                    append("username", username)
                    append("password", password)
                }

                Result.Success(
                    submit<FinApiToken>(HttpMethod.Post, url, getHeaders(), FormDataContent(parameters))
                )
            } catch (e: Exception) {
                // A 400 response is mapped directly to Result.Error with the message "NO USER"
                // instead of going through exceptionHandler. Every other failure, including other
                // HTTP statuses, goes to toErrorResult.
                if (e is ResponseException && e.response.status.value == 400) {
                    Result.Error(e, "NO USER")
                } else {
                    exceptionHandler.toErrorResult(e)
                }
            }
        }

    /**
     * Posts a refresh-token grant with the same 400-to-"NO USER" mapping as getToken.
     */
    suspend fun getTokenByRefreshToken(
        refreshToken: String,
        userId: String,
        url: String
    ): Result<FinApiToken> =
        withContext(ioDispatcher) {
            try {
                val parameters = Parameters.build {
                    append("grant_type", "refresh_token")
                    // The refresh token is sent Base64-encoded. NO_WRAP suppresses the line breaks
                    // that Android's default flags insert, so the form value stays on one line.
                    append(
                        "refresh_token",
                        Base64.encodeToString(refreshToken.toByteArray(), Base64.NO_WRAP)
                    )
                    append("user_id", userId)
                }
                Result.Success(
                    submit<FinApiToken>(HttpMethod.Post, url, getHeaders(), FormDataContent(parameters))
                )
            } catch (e: Exception) {
                if (e is ResponseException && e.response.status.value == 400) {
                    Result.Error(e, "NO USER")
                } else {
                    exceptionHandler.toErrorResult(e)
                }
            }
        }

    /**
     * Authenticated GET returning a list of banks. When fetch sees a 204 response, the result is
     * an empty list rather than an error.
     */
    suspend fun bankConnection(
        finApiToken: FinApiToken,
        url: String
    ): Result<List<FinApiBank>> =
        withContext(ioDispatcher) {
            try {
                Result.Success(
                    fetch<List<FinApiBank>>(
                        url,
                        getFinApiHeaders(finApiToken)
                    )
                )
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * Authenticated GET for the account overview. When fetch sees a 204 response, the result is an
     * object parsed from "{}", so its fields keep their defaults.
     */
    suspend fun getAccountOverview(
        finApiToken: FinApiToken,
        url: String
    ): Result<FinApiAccountOverview> =
        withContext(ioDispatcher) {
            try {
                Result.Success(
                    fetch<FinApiAccountOverview>(
                        url,
                        getFinApiHeaders(finApiToken)
                    )
                )
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * Same pattern as getAccountOverview, for the depot section of the overview.
     */
    suspend fun getAccountOverviewDepots(
        finApiToken: FinApiToken,
        url: String
    ): Result<FinApiAccountOverviewDepots> =
        withContext(ioDispatcher) {
            try {
                Result.Success(fetch<FinApiAccountOverviewDepots>(url, getFinApiHeaders(finApiToken)))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * Authenticated GET for a single depot, addressed entirely by the caller's URL.
     */
    suspend fun getDepotDetail(finApiToken: FinApiToken, url: String): Result<FinApiDepot> =
        withContext(ioDispatcher) {
            try {
                Result.Success(fetch<FinApiDepot>(url, getFinApiHeaders(finApiToken)))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * Passes null headers, so fetch adds no headers at all, not even the plain ones.
     */
    suspend fun searchBank(url: String): Result<List<FinApiBank>> =
        withContext(ioDispatcher) {
            try {
                Result.Success(fetch<List<FinApiBank>>(url, null))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * Authenticated GET for the securities allocation, with the same 204 handling as the other
     * object reads.
     */
    suspend fun getSecurites(
        finApiToken: FinApiToken,
        url: String
    ): Result<FinApiAccountOverviewSecuritiesAllocation> =
        withContext(ioDispatcher) {
            try {
                Result.Success(
                    fetch<FinApiAccountOverviewSecuritiesAllocation>(url, getFinApiHeaders(finApiToken))
                )
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * Posts finApiBank as a JSON body. The content type is set explicitly because submit leaves it
     * unset otherwise.
     */
    suspend fun importBank(
        finApiToken: FinApiToken,
        finApiBank: FinApiBank,
        url: String
    ): Result<FinApiBankImport> =
        withContext(ioDispatcher) {
            try {
                Result.Success(
                    submit<FinApiBankImport>(
                        HttpMethod.Post,
                        url,
                        getFinApiHeaders(finApiToken),
                        finApiBank,
                        ContentType.Application.Json
                    )
                )
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * GET with the plain headers, returning the raw body as a String. A 204 response yields "".
     */
    suspend fun getRegisterFinApiUser(url: String): Result<String> =
        withContext(ioDispatcher) {
            try {
                Result.Success(fetch<String>(url, getHeaders()))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * Authenticated DELETE whose response body is read as a String.
     */
    suspend fun deleteBank(finApiToken: FinApiToken, url: String): Result<String> =
        withContext(ioDispatcher) {
            try {
                Result.Success(delete<String>(url, getFinApiHeaders(finApiToken)))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * PATCH that sends finApiBankId itself as the JSON body, with the token headers.
     */
    suspend fun updateBank(
        finApiToken: FinApiToken,
        finApiBankId: Int,
        url: String
    ): Result<FinApiBankImport> =
        withContext(ioDispatcher) {
            try {
                Result.Success(
                    submit<FinApiBankImport>(
                        HttpMethod.Patch,
                        url,
                        getFinApiHeaders(finApiToken),
                        finApiBankId,
                        ContentType.Application.Json
                    )
                )
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * Headers for calls made after login, carrying both tokens from finApiToken. It is internal,
     * so code elsewhere in the module can build the same headers.
     */
    internal fun getFinApiHeaders(finApiToken: FinApiToken): Map<String, String> {
        return mapOf(
            "Basic-Encryption" to "true",
            "x-finapi-accesstoken" to finApiToken.accessToken,
            "x-finapi-requesttoken" to finApiToken.requestToken
        )
    }

    /**
     * Headers for calls that have no token, such as token requests and user registration.
     */
    private fun getHeaders(): Map<String, String> {
        return mapOf(
            "Basic-Encryption" to "true",
            "x-supports-depotUserId" to "true",
            "x-finanzennet-basic-encryption" to versionName
        )
    }

    /**
     * Performs a GET and converts the response to T. On a 204 response it builds an empty value
     * instead of reading the body, then stamps urlString onto results that have a mapUrl field.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend inline fun <reified T : Any> fetch(
        urlString: String,
        requestHeaders: Map<String, String>?
    ): T {
        // The matching trackRequest(false) sits in the finally block, so every started request is
        // counted as finished even when get or body() throws.
        httpApi.requestLoadingUtil.trackRequest(true)
        try {
            val response = httpApi.client.get(urlString) {
                // A null map skips the headers block, so the request carries only the client's
                // defaults.
                if (requestHeaders != null) {
                    headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
                }
            }
            // A response without content yields an empty list, an empty string, or an object
            // parsed from an empty JSON object.
            val result: T = if (response.status == HttpStatusCode.NoContent) {
                when {
                    // isAssignableFrom is needed because the reified T for List<FinApiBank> is
                    // just List at runtime. For T = List<FinApiBank>, this branch returns
                    // emptyList() cast to T.
                    List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                    T::class == String::class -> "" as T
                    else -> Gson().getAdapter(T::class.java).fromJson("{}")!!
                }
            } else {
                response.body()
            }
            // Records the request URL on each result type known to have mapUrl. The branches are
            // exclusive, so at most one assignment happens for a non-list result.
            if (result is JsonInstrumentGroup) {
                result.mapUrl = urlString
            } else if (result is JsonNewsList) {
                result.mapUrl = urlString
            } else if (result is JsonNews) {
                result.mapUrl = urlString
            } else if (result is JsonVideoList) {
                result.mapUrl = urlString
            } else if (result is Instrument) {
                result.mapUrl = urlString
            } else if (result is Fact) {
                result.mapUrl = urlString
            } else if (result is FactList) {
                result.mapUrl = urlString
            } else if (result is JsonAnalysisList) {
                result.mapUrl = urlString
            } else if (result is JsonSearch) {
                result.mapUrl = urlString
            } else if (result is JsonAnalysis) {
                result.mapUrl = urlString
            } else if (result is List<*> && result.isNotEmpty()) {
                val first = result.first()
                if (first is Fact) {
                    for (fact in result as Iterable<Fact>) {
                        fact.mapUrl = urlString
                    }
                } else if (first is FactList) {
                    for (factList in result as Iterable<FactList>) {
                        factList.mapUrl = urlString
                    }
                }
            }
            return result
        } finally {
            // Runs on success and on exception alike, keeping calls to trackRequest balanced.
            httpApi.requestLoadingUtil.trackRequest(false)
        }
    }

    /**
     * Sends requestBody with any HTTP method and reads T back. A null requestContentType leaves
     * the content type to the body itself; for example, FormDataContent carries its own
     * form-urlencoded type, which is why the token calls pass none.
     */
    private suspend inline fun <reified T : Any> submit(
        httpMethod: HttpMethod,
        urlString: String,
        requestHeaders: Map<String, String>?,
        requestBody: Any,
        requestContentType: ContentType? = null
    ): T {
        httpApi.requestLoadingUtil.trackRequest(true)
        try {
            val response = httpApi.client.request {
                method = httpMethod
                url(urlString)
                if (requestHeaders != null) {
                    headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
                }
                if (requestContentType != null) {
                    contentType(requestContentType)
                }
                // The body is handed over typed as Any, so whatever serialization the client has
                // installed decides how it is encoded.
                setBody<Any>(requestBody)
            }
            // A response without content yields an object parsed from an empty JSON object.
            return if (response.status == HttpStatusCode.NoContent) {
                Gson().getAdapter(T::class.java).fromJson("{}")!!
            } else {
                response.body()
            }
        } finally {
            httpApi.requestLoadingUtil.trackRequest(false)
        }
    }

    /**
     * Issues a DELETE with a JSON content type. The result is always read via response.body(),
     * with no 204 branch.
     */
    private suspend inline fun <reified T : Any> delete(
        urlString: String,
        requestHeaders: Map<String, String>?
    ): T {
        httpApi.requestLoadingUtil.trackRequest(true)
        try {
            val response = httpApi.client.request {
                method = HttpMethod.Delete
                url(urlString)
                if (requestHeaders != null) {
                    headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
                }
                contentType(ContentType.Application.Json)
                // String's companion object serves as a body object without fields.
                setBody<Any>(String)
            }
            return response.body()
        } finally {
            // Balances the trackRequest(true) above, whether the request succeeded or threw.
            httpApi.requestLoadingUtil.trackRequest(false)
        }
    }
}
