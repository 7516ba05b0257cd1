/*
 * Fetches a URL through the shared HTTP client on the IO dispatcher and returns the parsed body as
 * a list of FactValue wrapped in Result. A 204 response becomes an empty list instead of being
 * deserialized, and any other response body is read as List<FactValue>. The loading tracker is
 * switched on before the request and off again on both the success and the failure path, so its
 * calls stay paired. When the parsed value, or the first element of a non-empty list, is one of
 * the listed entity types, the request URL is stored in its mapUrl. Exceptions are turned into an
 * error Result by the injected mapper.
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
import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FactValueListHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : FactValueListRemoteDataSource {

    /**
     * Exception subclasses are returned as an error Result rather than thrown, while other
     * Throwables still propagate after the tracker has been reset.
     */
    override suspend fun get(
        url: String
    ): Result<List<FactValue>> = withContext(ioDispatcher) {
        try {
            httpApi.requestLoadingUtil.trackRequest(true)
            try {
                val response = httpApi.client.get(url)
                // an empty response falls back to parsing an empty json array
                val result: Any =
                    if (response.status == HttpStatusCode.NoContent) Gson().getAdapter(
                        MutableList::class.java
                    ).fromJson("[]")!!
                    else response.body<List<FactValue>>()
                // For a list, only the first element's type picks the branch, and every element is
                // then treated as that type.
                when (result) {
                    is JsonInstrumentGroup -> result.mapUrl = url
                    is JsonNewsList -> result.mapUrl = url
                    is JsonNews -> result.mapUrl = url
                    is JsonVideoList -> result.mapUrl = url
                    is Instrument -> result.mapUrl = url
                    is Fact -> result.mapUrl = url
                    is FactList -> result.mapUrl = url
                    is JsonAnalysisList -> result.mapUrl = url
                    is JsonSearch -> result.mapUrl = url
                    is JsonAnalysis -> result.mapUrl = url
                    is List<*> -> {
                        when {
                            result.isNotEmpty() -> {
                                when (result.first()) {
                                    is Fact -> {
                                        val list = result as List<Fact>
                                        list.forEach {
                                            it.mapUrl = url
                                        }
                                    }
                                    is FactList -> {
                                        val list = result as List<FactList>
                                        list.forEach {
                                            it.mapUrl = url
                                        }
                                    }
                                    else -> {
                                        // no mapping for this json object type
                                    }
                                }
                            }
                        }
                    }
                }
                httpApi.requestLoadingUtil.trackRequest(false)
                Result.Success(result as List<FactValue>)
            } catch (e: Throwable) {
                // Resetting here keeps the tracker paired when the request, body parsing or URL
                // stamping fails, and the rethrow lets the outer catch map the exception.
                httpApi.requestLoadingUtil.trackRequest(false)
                throw e
            }
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }
}
