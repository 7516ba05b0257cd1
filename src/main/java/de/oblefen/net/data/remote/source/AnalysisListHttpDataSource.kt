/*
 * Fetches a JsonAnalysisList from a URL with the shared HttpApi client and returns it as a Result.
 * The loading indicator is tracked on before the call and off afterwards. An empty 204 reply is
 * replaced by an empty list object, and the request URL is stamped into the parsed object's
 * mapUrl. Failures of any step are mapped by the ErrorMapper into an error Result.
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

class AnalysisListHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AnalysisListRemoteDataSource {

    /**
     * Runs on ioDispatcher, which is Dispatchers.IO unless the constructor is given another
     * dispatcher.
     */
    override suspend fun get(url: String): Result<JsonAnalysisList> = withContext(ioDispatcher) {
        try {
            // The loading indicator is shown while the request runs
            httpApi.requestLoadingUtil.trackRequest(true)
            // trackRequest(true) sits outside this try, so the finally only pairs with a start
            // call that has already returned.
            val analysisList = try {
                val response = httpApi.client.get(url)
                // A response without content is parsed as an empty object
                val body = if (response.status == HttpStatusCode.NoContent) {
                    // With no content there is nothing for response.body to read, so Gson builds a
                    // JsonAnalysisList from "{}" whose fields stay unset. The !! is only needed
                    // because fromJson is declared nullable.
                    Gson().getAdapter(JsonAnalysisList::class.java).fromJson("{}")!!
                } else {
                    response.body<JsonAnalysisList>()
                }
                body.also {
                    // Checking against Any allows every listed type to be tested. Only the first
                    // matching branch assigns url to mapUrl.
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
                            // Stamping of lists depends on the type of the first element alone,
                            // and the whole list is then cast to that element type. Empty lists,
                            // and lists starting with any other type, get no mapUrl.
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
                // Runs whether get, body parsing or stamping threw, so a failed request does not
                // leave the indicator on.
                httpApi.requestLoadingUtil.trackRequest(false)
            }
            Result.Success(analysisList)
        } catch (e: Exception) {
            // The outer catch turns exceptions from any step into the ErrorMapper's error Result
            // instead of propagating them.
            exceptionHandler.toErrorResult(e)
        }
    }
}
