/*
 * Downloads a list of chart data points from a URL on the IO dispatcher and returns it, paired
 * with that URL, as a result. The request is wrapped in start and end calls to the loading tracker
 * on the shared API holder. A No Content reply becomes an empty list. Known entity types are
 * stamped with their source URL. Any exception from fetching, parsing or tagging goes to the error
 * mapper, so callers get an error result instead of a throw.
 */
package de.oblefen.net.data.remote.source

import app.actions.ErrorMapper
import com.google.gson.Gson
import de.oblefen.net.data.local.room.entity.ChartDataForMp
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
import de.oblefen.net.data.model.BaseChartDataMp
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChartDataHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ChartDataRemoteDataSource {

    override suspend fun getChartData(url: String): Result<ChartDataForMp> = withContext(ioDispatcher) {
        try {
            httpApi.requestLoadingUtil.trackRequest(true)
            val data: Any = try {
                val response = httpApi.client.get(url)
                // An empty response is parsed from an empty JSON array instead of the body
                val body: Any = if (response.status == HttpStatusCode.NoContent) {
                    // A 204 reply has no body to decode, so the caller gets ChartDataForMp with
                    // zero entries.
                    Gson().getAdapter(List::class.java).fromJson("[]")!!
                } else {
                    response.body<List<BaseChartDataMp>>()
                }
                // Tag the parsed entities with the URL they were loaded from
                when (body) {
                    is JsonInstrumentGroup -> body.mapUrl = url
                    is JsonNewsList -> body.mapUrl = url
                    is JsonNews -> body.mapUrl = url
                    is JsonVideoList -> body.mapUrl = url
                    is Instrument -> body.mapUrl = url
                    is Fact -> body.mapUrl = url
                    is FactList -> body.mapUrl = url
                    is JsonAnalysisList -> body.mapUrl = url
                    is JsonSearch -> body.mapUrl = url
                    is JsonAnalysis -> body.mapUrl = url
                    is List<*> -> if (body.isNotEmpty()) {
                        // Only the first element's type is checked, and every element is then cast
                        // to it. A list that starts with a Fact but holds another type throws
                        // ClassCastException, which the outer catch turns into an error result.
                        when (body.first()) {
                            is Fact -> body.forEach { (it as Fact).mapUrl = url }
                            is FactList -> body.forEach { (it as FactList).mapUrl = url }
                        }
                    }
                }
                body
            } finally {
                // This runs on success and on failure, so each start call is matched by an end
                // call before any exception reaches the outer catch.
                httpApi.requestLoadingUtil.trackRequest(false)
            }
            // Generic types are erased at runtime, so this cast only checks that data is a List
            // and not the types of its elements.
            @Suppress("UNCHECKED_CAST")
            Result.Success(ChartDataForMp(url, data as List<BaseChartDataMp>))
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }
}
