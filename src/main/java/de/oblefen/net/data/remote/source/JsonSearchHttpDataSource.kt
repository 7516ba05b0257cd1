/*
 * Loads a JsonSearch from a URL through the shared HTTP client and wraps it in a Result. The call
 * runs on the injected dispatcher and brackets the request with paired loading-tracker calls. A
 * 204 answer becomes a Gson-built empty object, and the request URL is stamped onto the loaded
 * entity. Any exception is turned into an error result by the injected ErrorMapper.
 */
package de.oblefen.net.data.remote.source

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
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * ioDispatcher defaults to Dispatchers.IO; passing another dispatcher moves the whole request,
 * body parsing included, onto it.
 */
class JsonSearchHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : JsonSearchRemoteDataSource, KoinComponent {

    @Suppress("UNCHECKED_CAST")
    override suspend fun get(url: String): Result<JsonSearch> {
        return withContext(ioDispatcher) {
            try {
                // This marks a request as started and sits outside the inner try, so if it throws,
                // no matching false call is made and the outer catch maps the error.
                httpApi.requestLoadingUtil.trackRequest(true)
                try {
                    val response = httpApi.client.prepareGet(url).execute()
                    // A response without content is read as an empty object
                    val result: JsonSearch = if (response.status == HttpStatusCode.NoContent) {
                        Gson().getAdapter(JsonSearch::class.java).fromJson("{}")!!
                    } else {
                        response.body<JsonSearch>()
                    }
                    // Remember the source url on the loaded entities
                    when (val value: Any = result) {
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
                            // Only the first element's type is checked. A list led by a Fact has
                            // every element cast and stamped as a Fact, and one led by a FactList
                            // as a FactList. Empty lists and other element types are left
                            // untouched.
                            when (value.first()) {
                                is Fact -> (value as List<Fact>).forEach { fact -> fact.mapUrl = url }
                                is FactList -> (value as List<FactList>).forEach { factList -> factList.mapUrl = url }
                            }
                        }
                    }
                    Result.Success(result)
                } finally {
                    // This runs on success and on failure, so each started request is counted as
                    // finished before the catch turns an exception into an error result.
                    httpApi.requestLoadingUtil.trackRequest(false)
                }
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }
    }
}
