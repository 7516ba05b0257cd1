/*
 * Loads a video list from a URL on an IO dispatcher and returns it wrapped in a Result. The shared
 * request tracker on httpApi is switched on before the call and off again however the call ends. A
 * 204 response is decoded from an empty JSON object. After decoding, the requested URL is written
 * into mapUrl of the loaded entities. Any exception is handed to exceptionHandler, so callers
 * receive an error Result instead of a throw.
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
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoListHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : VideoListRemoteDataSource {

    /**
     * The whole body runs on ioDispatcher, which defaults to Dispatchers.IO, so callers can
     * suspend into it from any context.
     */
    override suspend fun get(url: String): Result<JsonVideoList> =
        withContext(ioDispatcher) {
            try {
                // It must be paired with trackRequest(false) below, which is why the network work
                // sits in an inner try with a finally.
                httpApi.requestLoadingUtil.trackRequest(true)
                try {
                    val response = httpApi.client.get(url)
                    // A response without content is turned into an empty object
                    val videoList: JsonVideoList = if (response.status == HttpStatusCode.NoContent) {
                        // A 204 response has no JSON body to decode, so Gson parses "{}" and
                        // body() is never called.
                        Gson().getAdapter(JsonVideoList::class.java).fromJson("{}")!!
                    } else {
                        response.body()
                    }
                    // Remember the source url on the loaded entities
                    when (val data: Any = videoList) {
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
                            // The first element decides the element type, and every element is
                            // then cast to that type before mapUrl is set.
                            when (data.first()) {
                                is Fact -> data.forEach { (it as Fact).mapUrl = url }
                                is FactList -> data.forEach { (it as FactList).mapUrl = url }
                            }
                        }
                    }
                    // This is reached only after decoding and tagging have both finished.
                    Result.Success(videoList)
                } finally {
                    // This runs on success and on failure, before the outer catch maps the error.
                    httpApi.requestLoadingUtil.trackRequest(false)
                }
            } catch (e: Exception) {
                // Any Exception is turned into an error Result here, whether it comes from the
                // request, the decoding or the casts.
                exceptionHandler.toErrorResult(e)
            }
        }

}
