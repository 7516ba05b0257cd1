/*
 * Loads FactList data over HTTP through the Ktor client held by httpApi, either as a list with get
 * or as one object with getSingle. Both methods run on ioDispatcher and mark the request as
 * running with requestLoadingUtil for its whole duration. Each one sends a GET to the given URL
 * and decodes the body, using an empty value when the status is 204 No Content. The URL is then
 * stored in mapUrl on the loaded entities. Any exception goes to exceptionHandler, and its result
 * is returned in place of Result.Success.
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
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import app.actions.ErrorMapper
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The ioDispatcher parameter defaults to Dispatchers.IO, and passing another dispatcher moves the
 * whole request and decoding onto it.
 */
class FactListHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : FactListRemoteDataSource {
    override suspend fun get(url: String): Result<List<FactList>> {
        return withContext(ioDispatcher) {
            return@withContext try {
                // Marks the request as started; the finally block below undoes this on success and
                // on any exception, so the two calls stay paired.
                httpApi.requestLoadingUtil.trackRequest(true)
                try {
                    val builder = HttpRequestBuilder()
                    builder.url(url)
                    builder.method = HttpMethod.Get
                    // Only the URL and the GET method are set on the builder before the statement
                    // is executed with httpApi.client.
                    val response = HttpStatement(builder, httpApi.client).execute()

                    // An empty response is parsed from an empty JSON array
                    @Suppress("UNCHECKED_CAST")
                    val list: List<FactList> = if (response.status == HttpStatusCode.NoContent) {
                        // A 204 response has no body to decode, so Gson parses the literal "[]"
                        // into an empty list, cast unchecked to List<FactList>; since it holds no
                        // elements, reading it never hits a wrong type.
                        Gson().getAdapter(List::class.java).fromJson("[]")!! as List<FactList>
                    } else {
                        // Otherwise Ktor decodes the body into List<FactList>; a decoding failure
                        // throws and ends in the catch below.
                        response.body<List<FactList>>()
                    }

                    // Remember the source URL on the loaded entities
                    when (val data: Any = list) {
                        is JsonInstrumentGroup -> data.mapUrl = url
                        is JsonNewsList -> data.mapUrl = url
                        is JsonNews -> data.mapUrl = url
                        is JsonVideoList -> data.mapUrl = url
                        is Instrument -> data.mapUrl = url
                        is Fact -> data.mapUrl = url
                        is FactList -> data.mapUrl = url
                        is JsonAnalysisList -> data.mapUrl = url
                        is JsonSearch -> data.mapUrl = url
                        is JsonAnalysis -> data.mapUrl = url
                        is List<*> -> if (data.isNotEmpty()) {
                            // The first element's type picks one cast for every element; for
                            // example, with [FactList, FactList] each gets mapUrl = url, while an
                            // empty list from a 204 is left untouched.
                            when (data.first()) {
                                is Fact -> data.forEach { (it as Fact).mapUrl = url }
                                is FactList -> data.forEach { (it as FactList).mapUrl = url }
                            }
                        }
                    }

                    Result.Success(list)
                } finally {
                    httpApi.requestLoadingUtil.trackRequest(false)
                }
            } catch (exception: Exception) {
                // An Exception from the request, the decoding or the tagging is turned by
                // exceptionHandler into the returned error Result; trackRequest(false) has already
                // run in finally.
                exceptionHandler.toErrorResult(exception)
            }
        }
    }

    /**
     * Follows the same flow as get but decodes one FactList instead of a list.
     */
    override suspend fun getSingle(url: String): Result<FactList> {
        return withContext(ioDispatcher) {
            return@withContext try {
                httpApi.requestLoadingUtil.trackRequest(true)
                try {
                    val builder = HttpRequestBuilder()
                    builder.url(url)
                    builder.method = HttpMethod.Get
                    val response = HttpStatement(builder, httpApi.client).execute()

                    // An empty response is parsed from an empty JSON object
                    val result: FactList = if (response.status == HttpStatusCode.NoContent) {
                        // For 204, Gson parses "{}" into a FactList with no fields filled from
                        // JSON, so the caller gets an object rather than an error.
                        Gson().getAdapter(FactList::class.java).fromJson("{}")!!
                    } else {
                        response.body<FactList>()
                    }

                    // Remember the source URL on the loaded entities
                    when (val data: Any = result) {
                        is JsonInstrumentGroup -> data.mapUrl = url
                        is JsonNewsList -> data.mapUrl = url
                        is JsonNews -> data.mapUrl = url
                        is JsonVideoList -> data.mapUrl = url
                        is Instrument -> data.mapUrl = url
                        is Fact -> data.mapUrl = url
                        is FactList -> data.mapUrl = url
                        is JsonAnalysisList -> data.mapUrl = url
                        is JsonSearch -> data.mapUrl = url
                        is JsonAnalysis -> data.mapUrl = url
                        is List<*> -> if (data.isNotEmpty()) {
                            when (data.first()) {
                                is Fact -> data.forEach { (it as Fact).mapUrl = url }
                                is FactList -> data.forEach { (it as FactList).mapUrl = url }
                            }
                        }
                    }

                    Result.Success(result)
                } finally {
                    httpApi.requestLoadingUtil.trackRequest(false)
                }
            } catch (exception: Exception) {
                exceptionHandler.toErrorResult(exception)
            }
        }
    }
}
