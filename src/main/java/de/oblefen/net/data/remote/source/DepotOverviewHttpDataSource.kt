/*
 * Fetches a depot overview by GET from a given URL on the IO dispatcher and returns it in a
 * Result, with any exception mapped through the error mapper. The helper brackets the request with
 * loading-tracker calls and resets the tracker in finally. A 204 response becomes an object parsed
 * from an empty JSON object. The decoded value is then checked against several entity types that
 * carry a mapUrl, and a match receives the requested URL.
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
import de.oblefen.net.data.model.DepotOverview
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import app.actions.ErrorMapper
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DepotOverviewHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DepotOverviewRemoteDataSource {
    override suspend fun getDepotOverview(url: String): Result<DepotOverview> =
        withContext(ioDispatcher) {
            try {
                getDepotOverviewWithResult(url = url)
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * The cast is unchecked because a List<*> is narrowed to a concrete element type judged only
     * from its first element.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun getDepotOverviewWithResult(url: String): Result<DepotOverview> {
        httpApi.requestLoadingUtil.trackRequest(true)
        val depotOverview = try {
            val response = httpApi.client.request(url) {
                method = HttpMethod.Get
            }
            // A response without content is turned into an empty overview
            val result = if (response.status == HttpStatusCode.NoContent) {
                Gson().getAdapter(DepotOverview::class.java).fromJson("{}")!!
            } else {
                response.body<DepotOverview>()
            }
            // Entities that know their source URL get the requested one
            when (val mapped: Any = result) {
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
                is List<*> -> {
                    // For lists, only the first element decides the element type. An empty list is
                    // left alone, and a list whose first element is neither Fact nor FactList gets
                    // no URL.
                    if (mapped.isNotEmpty()) {
                        when (mapped.first()) {
                            is Fact -> {
                                (mapped as List<Fact>).forEach { fact -> fact.mapUrl = url }
                            }

                            is FactList -> {
                                (mapped as List<FactList>).forEach { factList -> factList.mapUrl = url }
                            }
                        }
                    }
                }
            }
            // The overview comes back unchanged apart from the assigned URLs, and the tracker is
            // cleared before Success is built.
            result
        } finally {
            httpApi.requestLoadingUtil.trackRequest(false)
        }
        return Result.Success(depotOverview)
    }
}
