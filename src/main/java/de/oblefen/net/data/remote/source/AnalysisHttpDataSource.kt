/*
 * Fetches one JsonAnalysis from a URL with the shared HttpApi client and wraps it in a Result. The
 * request is bracketed by loading-indicator tracking. A 204 reply becomes an empty object, and the
 * request URL is written into the mapUrl of whatever was parsed. Any exception along the way is
 * turned into the ErrorMapper's error result rather than thrown to the caller.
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

class AnalysisHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AnalysisRemoteDataSource {

    /**
     * All of the work, including the tracking calls, runs on ioDispatcher. It defaults to
     * Dispatchers.IO and can be replaced through the constructor, for example by a test
     * dispatcher.
     */
    override suspend fun get(url: String): Result<JsonAnalysis> = withContext(ioDispatcher) {
        try {
            // The loading indicator is shown while the request runs
            httpApi.requestLoadingUtil.trackRequest(true)
            // This inner try is there so that the finally turns the indicator off on success and
            // on failure alike. Errors still reach the outer catch afterwards.
            val analysis = try {
                val response = httpApi.client.get(url)
                // A response without content is parsed as an empty object
                val body = if (response.status == HttpStatusCode.NoContent) {
                    // Gson parses "{}" into a non-null instance with no fields set from JSON, so
                    // the !! only satisfies the nullable return type.
                    Gson().getAdapter(JsonAnalysis::class.java).fromJson("{}")!!
                } else {
                    response.body<JsonAnalysis>()
                }
                body.also {
                    // The body is viewed as Any so that each listed type can be tested. Only the
                    // first branch that matches runs, and it writes the request url into that
                    // object's mapUrl.
                    when (val value: Any = it) {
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
                        is List<*> -> {
                            // For lists, the first element decides the element type. An empty list
                            // is left as is, and so is a list whose first element is neither Fact
                            // nor FactList.
                            if (value.isNotEmpty()) {
                                when (value.first()) {
                                    is Fact -> {
                                        val fact = value as List<Fact>
                                        fact.forEach { factItem ->
                                            factItem.mapUrl = url
                                        }
                                    }

                                    is FactList -> {
                                        val factList = value as List<FactList>
                                        factList.forEach { factListItem ->
                                            factListItem.mapUrl = url
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } finally {
                httpApi.requestLoadingUtil.trackRequest(false)
            }
            // Reached only when fetching and stamping succeeded, and the indicator has already
            // been switched off by this point.
            Result.Success(analysis)
        } catch (e: Exception) {
            // Any Exception from tracking, the request, deserialization or stamping ends up here,
            // so callers always get a Result.
            exceptionHandler.toErrorResult(e)
        }
    }
}
