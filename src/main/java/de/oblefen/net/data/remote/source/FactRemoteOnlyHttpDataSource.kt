/*
 * Fetches a URL over HTTP and returns its parsed body wrapped in a Result, either as a list of
 * facts or as a single fact. Both methods run the same steps on the I/O dispatcher: they mark a
 * request as started on the shared requestLoadingUtil, send a GET and parse the body. They then
 * stamp mapUrl with the request URL on the loaded object or list elements, and mark the request
 * finished. Any exception becomes an error result through the injected ErrorMapper, so callers get
 * a Result rather than a throw.
 */
package de.oblefen.net.data.remote.source

import com.google.gson.Gson
import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.local.room.entity.JsonAnalysisList
import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup
import de.oblefen.net.data.local.room.entity.JsonNews
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.local.room.entity.JsonSearch
import de.oblefen.net.data.local.room.entity.JsonVideoList
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import app.actions.ErrorMapper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import de.oblefen.net.data.local.room.entity.Fact as FactEntity

/**
 * The dispatcher defaults to Dispatchers.IO and can be swapped through the constructor.
 */
internal class FactRemoteOnlyHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : FactRemoteOnlyDataSource {

    /**
     * Returns the body at url as a list, tagging the entities it recognises with url before
     * wrapping them in Result.Success.
     */
    override suspend fun get(url: String): Result<List<Fact>> = withContext(ioDispatcher) {
        try {
            val api = httpApi
            // Every true call here is paired with the false call in the finally block below, even
            // when the request or parsing throws.
            api.requestLoadingUtil.trackRequest(true)
            try {
                val response = api.client.get(url)
                // An empty response is parsed from an empty JSON array instead of the body
                val body: List<Fact> = if (response.status == HttpStatusCode.NoContent) {
                    // Gson parses "[]" into an empty raw List, and the cast only relabels it, so a
                    // 204 response yields an empty list.
                    @Suppress("UNCHECKED_CAST")
                    Gson().getAdapter(List::class.java).fromJson("[]")!! as List<Fact>
                } else {
                    // The target type of body() is inferred from the declared List<Fact> type of
                    // this variable.
                    response.body()
                }
                // Tag loaded entities with the URL they came from
                when (val value: Any = body) {
                    is JsonInstrumentGroup -> value.mapUrl = url
                    is JsonNewsList -> value.mapUrl = url
                    is JsonNews -> value.mapUrl = url
                    is JsonVideoList -> value.mapUrl = url
                    is Instrument -> value.mapUrl = url
                    is FactEntity -> value.mapUrl = url
                    is FactList -> value.mapUrl = url
                    is JsonAnalysisList -> value.mapUrl = url
                    is JsonSearch -> value.mapUrl = url
                    is JsonAnalysis -> value.mapUrl = url
                    is List<*> -> if (value.isNotEmpty()) {
                        // Only the first element's type is checked. A list of three FactEntity
                        // items gets all three tagged with url, and an empty list is skipped.
                        when (value.first()) {
                            is FactEntity -> {
                                @Suppress("UNCHECKED_CAST")
                                (value as List<FactEntity>).forEach { it.mapUrl = url }
                            }
                            is FactList -> {
                                @Suppress("UNCHECKED_CAST")
                                (value as List<FactList>).forEach { it.mapUrl = url }
                            }
                        }
                    }
                }
                // The tagging above mutates the parsed objects in place, so the Success result
                // carries the tagged instances.
                Result.Success(body)
            } finally {
                // Runs before the outer catch, so the tracking call is finished before the error
                // is mapped.
                api.requestLoadingUtil.trackRequest(false)
            }
        } catch (e: Exception) {
            // Exceptions from the request, body parsing or the casts all end up here and are
            // returned as a Result.
            exceptionHandler.toErrorResult(e)
        }
    }

    /**
     * Follows the same flow as get, but parses the body as a single Fact.
     */
    override suspend fun getSingle(url: String): Result<Fact> = withContext(ioDispatcher) {
        try {
            val api = httpApi
            api.requestLoadingUtil.trackRequest(true)
            try {
                val response = api.client.get(url)
                // An empty response is parsed from an empty JSON object instead of the body
                val body: Fact = if (response.status == HttpStatusCode.NoContent) {
                    // Parsing "{}" makes Gson build a Fact with no fields taken from JSON, so a
                    // 204 still yields a non-null object.
                    Gson().getAdapter(Fact::class.java).fromJson("{}")!!
                } else {
                    response.body()
                }
                // Tag loaded entities with the URL they came from
                when (val value: Any = body) {
                    is JsonInstrumentGroup -> value.mapUrl = url
                    is JsonNewsList -> value.mapUrl = url
                    is JsonNews -> value.mapUrl = url
                    is JsonVideoList -> value.mapUrl = url
                    is Instrument -> value.mapUrl = url
                    is FactEntity -> value.mapUrl = url
                    is FactList -> value.mapUrl = url
                    is JsonAnalysisList -> value.mapUrl = url
                    is JsonSearch -> value.mapUrl = url
                    is JsonAnalysis -> value.mapUrl = url
                    is List<*> -> if (value.isNotEmpty()) {
                        // This list branch is reached only if the runtime value of body is a List.
                        when (value.first()) {
                            is FactEntity -> {
                                @Suppress("UNCHECKED_CAST")
                                (value as List<FactEntity>).forEach { it.mapUrl = url }
                            }
                            is FactList -> {
                                @Suppress("UNCHECKED_CAST")
                                (value as List<FactList>).forEach { it.mapUrl = url }
                            }
                        }
                    }
                }
                Result.Success(body)
            } finally {
                api.requestLoadingUtil.trackRequest(false)
            }
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }
}
