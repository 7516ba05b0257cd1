/*
 * Loads Fact entities over HTTP and wraps the outcome in Result. Both methods follow one path:
 * switch to the I/O dispatcher, mark a request as running on the shared loading tracker, and fetch
 * the url with the shared client. A 204 reply becomes an empty value, and the url is stamped into
 * mapUrl. The loading mark is then cleared. Exceptions are turned into error Results by the
 * injected mapper rather than thrown to the caller.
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
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and can be passed in to run the requests on another
 * dispatcher.
 */
class FactHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): FactRemoteDataSource {

    /**
     * Returns Success with the parsed list, an empty list on 204, or the mapper's error result
     * when fetching, parsing or stamping throws.
     */
    override suspend fun get(url: String): Result<List<Fact>> {
        return withContext(ioDispatcher) {
            try {
                // Set before the inner try, so the false call in its finally runs only if this
                // call returned, pairing each true with one false.
                httpApi.requestLoadingUtil.trackRequest(true)
                val body: List<Fact> = try {
                    val response = httpApi.client.get(url)
                    // A response without content is parsed from an empty JSON array
                    val facts: List<Fact> = if (response.status == HttpStatusCode.NoContent) {
                        // The raw List adapter gives a List of unknown element type, hence the
                        // unchecked cast; with an empty array there are no elements to mistype.
                        @Suppress("UNCHECKED_CAST")
                        Gson().getAdapter(List::class.java).fromJson("[]")!! as List<Fact>
                    } else {
                        // Deserializes the body into List<Fact>; a body that does not convert
                        // throws and ends in the outer catch.
                        response.body()
                    }
                    // Remember the source url on the parsed entities
                    when (val value: Any = facts) {
                        is JsonInstrumentGroup -> value.mapUrl = url
                        is JsonNewsList -> value.mapUrl = url
                        is JsonNews -> value.mapUrl = url
                        is JsonVideoList -> value.mapUrl = url
                        is Instrument -> value.mapUrl = url
                        is Fact -> value.mapUrl = url
                        is FactList -> value.mapUrl = url
                        is JsonAnalysisList -> value.mapUrl = url
                        is JsonSearch -> value.mapUrl = url
                        is JsonAnalysis -> value.mapUrl = url
                        is List<*> -> if (value.isNotEmpty()) {
                            // Only the first element decides the cast; every element is then
                            // stamped with the url. An empty list, as from a 204 reply, is
                            // skipped.
                            when (value.first()) {
                                is Fact -> {
                                    @Suppress("UNCHECKED_CAST")
                                    (value as List<Fact>).forEach { it.mapUrl = url }
                                }
                                is FactList -> {
                                    @Suppress("UNCHECKED_CAST")
                                    (value as List<FactList>).forEach { it.mapUrl = url }
                                }
                            }
                        }
                    }
                    facts
                } finally {
                    // Runs on success and on failure, so the loading mark is cleared before an
                    // exception reaches the outer catch.
                    httpApi.requestLoadingUtil.trackRequest(false)
                }
                return@withContext Result.Success(body)
            } catch (e: Exception){
                // Catches any Exception from the request, parsing or stamping, so these failures
                // reach the caller as a Result.
                return@withContext exceptionHandler.toErrorResult(e)
            }
        }
    }

    /**
     * Same flow as get, but for one Fact; the body is stamped with the url by the first matching
     * branch below.
     */
    override suspend fun getSingle(url: String): Result<Fact> {
        return withContext(ioDispatcher) {
            try {
                httpApi.requestLoadingUtil.trackRequest(true)
                val body: Fact = try {
                    val response = httpApi.client.get(url)
                    // A response without content is parsed from an empty JSON object
                    val fact: Fact = if (response.status == HttpStatusCode.NoContent) {
                        // Gson builds a Fact from an object with no keys, so its fields keep
                        // whatever Gson assigns for absent values.
                        Gson().getAdapter(Fact::class.java).fromJson("{}")!!
                    } else {
                        response.body()
                    }
                    // Remember the source url on the parsed entities
                    when (val value: Any = fact) {
                        is JsonInstrumentGroup -> value.mapUrl = url
                        is JsonNewsList -> value.mapUrl = url
                        is JsonNews -> value.mapUrl = url
                        is JsonVideoList -> value.mapUrl = url
                        is Instrument -> value.mapUrl = url
                        is Fact -> value.mapUrl = url
                        is FactList -> value.mapUrl = url
                        is JsonAnalysisList -> value.mapUrl = url
                        is JsonSearch -> value.mapUrl = url
                        is JsonAnalysis -> value.mapUrl = url
                        is List<*> -> if (value.isNotEmpty()) {
                            when (value.first()) {
                                is Fact -> {
                                    @Suppress("UNCHECKED_CAST")
                                    (value as List<Fact>).forEach { it.mapUrl = url }
                                }
                                is FactList -> {
                                    @Suppress("UNCHECKED_CAST")
                                    (value as List<FactList>).forEach { it.mapUrl = url }
                                }
                            }
                        }
                    }
                    fact
                } finally {
                    // As in get, clears the loading mark even when the request or parsing throws.
                    httpApi.requestLoadingUtil.trackRequest(false)
                }
                return@withContext Result.Success(body)
            } catch (e: Exception){
                return@withContext exceptionHandler.toErrorResult(e)
            }
        }
    }

}
