/*
 * Loads one Instrument from a url over HTTP and returns it as a Result, following the same steps
 * as the group data source. get moves to the injected dispatcher and raises the shared loading
 * signal on httpApi's requestLoadingUtil. It executes a Ktor GET with httpApi's client and decodes
 * the response, using an empty JSON object when the status is 204. The url is then written into
 * the instrument's mapUrl. Clearing the loading signal in finally always happens before any
 * exception is mapped into an error result by exceptionHandler.
 */
package de.oblefen.net.data.remote.source

import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import app.actions.ErrorMapper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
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
import kotlinx.coroutines.Dispatchers
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.client.call.body

/**
 * The request dispatcher is a constructor parameter defaulting to Dispatchers.IO, so callers can
 * choose where the network call runs.
 */
class InstrumentHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : InstrumentRemoteDataSource, KoinComponent {

    override suspend fun get(url: String): Result<Instrument> {
        return withContext(ioDispatcher) {
            try {
                val api = httpApi
                api.requestLoadingUtil.trackRequest(true)
                // Keeping the request inside this inner try means trackRequest(false) runs even
                // when execute or body throws, so start and end signals stay paired.
                val parsed: Instrument = try {
                    val client = api.client
                    val builder = HttpRequestBuilder()
                    builder.url(url)
                    builder.method = HttpMethod.Get
                    val response = HttpStatement(builder, client).execute()
                    // An empty response is read as an empty JSON object
                    val body = if (response.status == HttpStatusCode.NoContent) {
                        // For a 204 reply, Gson builds an Instrument from "{}", which sets no
                        // fields from JSON. Callers get an object rather than an error, and !!
                        // asserts the adapter gave a non-null value.
                        Gson().getAdapter(Instrument::class.java).fromJson("{}")!!
                    } else {
                        response.body<Instrument>()
                    }
                    // Attach the request url to the parsed entity
                    when (val mapped: Any = body) {
                        is JsonInstrumentGroup -> mapped.mapUrl = url
                        is JsonNewsList -> mapped.mapUrl = url
                        is JsonNews -> mapped.mapUrl = url
                        is JsonVideoList -> mapped.mapUrl = url
                        is Instrument -> mapped.mapUrl = url
                        is Fact -> mapped.mapUrl = url
                        is FactList -> mapped.mapUrl = url
                        is JsonAnalysisList -> mapped.mapUrl = url
                        is JsonSearch -> mapped.mapUrl = url
                        is JsonAnalysis -> mapped.mapUrl = url
                        is List<*> -> if (mapped.isNotEmpty()) {
                            // Only the first element is inspected, and its type sets the cast used
                            // for the whole list. Lists with no elements are skipped.
                            when (mapped.first()) {
                                is Fact -> mapped.forEach { (it as Fact).mapUrl = url }
                                is FactList -> mapped.forEach { (it as FactList).mapUrl = url }
                            }
                        }
                    }
                    body
                } finally {
                    // Always runs, so the shared loading tracker is decremented or cleared
                    // whatever the outcome of the request.
                    api.requestLoadingUtil.trackRequest(false)
                }
                Result.Success(parsed)
            } catch (e: Exception) {
                // Any exception from the request or decoding is converted by exceptionHandler into
                // the error form of Result.
                exceptionHandler.toErrorResult(e)
            }
        }
    }

    /**
     * Koin lookups made through this component use the global Koin context.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
