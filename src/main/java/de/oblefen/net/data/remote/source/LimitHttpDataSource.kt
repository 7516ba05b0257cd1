/*
 * Sends limit requests over a shared HTTP client and wraps each outcome in a Result. getLimits
 * reads with GET. createLimit, updateLimit and deleteLimit send one Limit with PUT, PATCH and
 * DELETE, and deleteLimits sends a DELETE carrying only ids. Every call builds the same header
 * map, switches to the IO dispatcher, raises the loading tracker before the request and lowers it
 * in a finally block, then decodes the response body. Any exception thrown along the way,
 * including decoding failures, is handed to the error mapper instead of propagating to the caller.
 */
package de.oblefen.net.data.remote.source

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
import de.oblefen.net.data.model.Limit
import de.oblefen.net.data.model.Limits
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.remote.service.HttpApi
import app.actions.ErrorMapper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO and can be replaced by the caller, for example with a
 * test dispatcher, since every method runs its whole body inside withContext on it.
 */
class LimitHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val versionName: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : LimitRemoteDataSource {

    /**
     * Builds the three headers that every request sends; only the last value varies, taken from
     * the version name passed to the constructor.
     */
    private fun getHeaders(user: User): Map<String, String> = mapOf(
        "Basic-Encryption" to "true",
        "x-supports-depotUserId" to "true",
        "x-finanzennet-basic-encryption" to versionName
    )

    override suspend fun getLimits(user: User, url: String): Result<Limits> = withContext(ioDispatcher) {
        try {
            val requestHeaders = getHeaders(user)
            // Marks a request as running. getHeaders runs first, so a failure there never leaves
            // the tracker raised, and the finally below lowers it again.
            httpApi.requestLoadingUtil.trackRequest(true)
            val limits = try {
                val response = httpApi.client.request {
                    url(url)
                    headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
                    contentType(ContentType.Application.Json)
                    method = HttpMethod.Get
                }
                // A response without content is read as an empty JSON object
                val limits: Limits = if (response.status == HttpStatusCode.NoContent) {
                    // The non-null assertion turns a null adapter result into an exception, which
                    // the outer catch converts into an error result.
                    Gson().getAdapter(Limits::class.java).fromJson("{}")!!
                } else {
                    response.body()
                }
                // The decoded object is widened to Any so it can be tested against these unrelated
                // types. When it matches one of them, its mapUrl is set to the request URL.
                val items: Any = limits
                if (items is JsonInstrumentGroup) {
                    items.mapUrl = url
                } else if (items is JsonNewsList) {
                    items.mapUrl = url
                } else if (items is JsonNews) {
                    items.mapUrl = url
                } else if (items is JsonVideoList) {
                    items.mapUrl = url
                } else if (items is Instrument) {
                    items.mapUrl = url
                } else if (items is Fact) {
                    items.mapUrl = url
                } else if (items is FactList) {
                    items.mapUrl = url
                } else if (items is JsonAnalysisList) {
                    items.mapUrl = url
                } else if (items is JsonSearch) {
                    items.mapUrl = url
                } else if (items is JsonAnalysis) {
                    items.mapUrl = url
                } else if (items is List<*> && items.isNotEmpty()) {
                    when (items.first()) {
                        is Fact -> {
                            for (fact in items as List<Fact>) {
                                fact.mapUrl = url
                            }
                        }

                        is FactList -> {
                            for (factList in items as List<FactList>) {
                                factList.mapUrl = url
                            }
                        }
                    }
                }
                // The block's value is the decoded Limits, which is handed out only after the
                // finally has lowered the tracker.
                limits
            } finally {
                // Runs even when the request or decoding throws, so each trackRequest(true) is
                // matched by exactly one trackRequest(false).
                httpApi.requestLoadingUtil.trackRequest(false)
            }
            Result.Success(limits)
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }

    override suspend fun deleteLimits(user: User, url: String, limits: List<Limit>): Result<Limits> = withContext(ioDispatcher) {
        try {
            // Only the ids are sent. For example, two limits whose ids are 3 and 7 give a body
            // holding just those two values, in the same order as the input list.
            val limitIds = limits.map { limit -> limit.id }
            val requestHeaders = getHeaders(user)
            httpApi.requestLoadingUtil.trackRequest(true)
            val deleted = try {
                val response = httpApi.client.request {
                    method = HttpMethod.Delete
                    url(url)
                    headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
                    contentType(ContentType.Application.Json)
                    setBody<Any?>(limitIds)
                }
                // The server's reply is decoded as a Limits object, which becomes the success
                // value.
                response.body<Limits>()
            } finally {
                httpApi.requestLoadingUtil.trackRequest(false)
            }
            Result.Success(deleted)
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }

    override suspend fun createLimit(user: User, url: String, limit: Limit): Result<Limit> = withContext(ioDispatcher) {
        try {
            val requestHeaders = getHeaders(user)
            httpApi.requestLoadingUtil.trackRequest(true)
            val created = try {
                val response = httpApi.client.request {
                    // The new limit is sent whole with PUT. The limit decoded from the reply is
                    // returned, not the argument.
                    method = HttpMethod.Put
                    url(url)
                    headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
                    contentType(ContentType.Application.Json)
                    setBody<Any>(limit)
                }
                response.body<Limit>()
            } finally {
                httpApi.requestLoadingUtil.trackRequest(false)
            }
            Result.Success(created)
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }

    override suspend fun deleteLimit(user: User, url: String, limit: Limit): Result<Limit> = withContext(ioDispatcher) {
        try {
            val requestHeaders = getHeaders(user)
            httpApi.requestLoadingUtil.trackRequest(true)
            val deleted = try {
                val response = httpApi.client.request {
                    method = HttpMethod.Delete
                    url(url)
                    headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
                    contentType(ContentType.Application.Json)
                    // Unlike deleteLimits, this DELETE carries the whole Limit object as its body,
                    // and the reply is decoded as a single Limit.
                    setBody<Any?>(limit)
                }
                response.body<Limit>()
            } finally {
                httpApi.requestLoadingUtil.trackRequest(false)
            }
            Result.Success(deleted)
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }

    override suspend fun updateLimit(user: User, url: String, limit: Limit): Result<Limit> = withContext(ioDispatcher) {
        try {
            val requestHeaders = getHeaders(user)
            httpApi.requestLoadingUtil.trackRequest(true)
            val updated = try {
                val response = httpApi.client.request {
                    // Uses PATCH with the full Limit as the body; the returned value is the
                    // server's decoded version of the limit.
                    method = HttpMethod.Patch
                    url(url)
                    headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
                    contentType(ContentType.Application.Json)
                    setBody<Any>(limit)
                }
                response.body<Limit>()
            } finally {
                httpApi.requestLoadingUtil.trackRequest(false)
            }
            Result.Success(updated)
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }
}
