/*
 * Fetches a JsonHome from the given url on the IO dispatcher and returns it as a Result. Loading
 * tracking on the HttpApi is switched on before the request and off in a finally block, so it is
 * reset whether the call succeeds or throws. After loading, the url is stored in mapUrl when the
 * value's runtime type is one of the listed entities, or when it is a non-empty list of Fact or
 * FactList. Any exception ends in exceptionHandler, which builds the error result.
 */
package de.oblefen.net.data.remote.source

import com.google.gson.Gson
import de.oblefen.net.data.local.room.entity.Fact
import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.local.room.entity.JsonAnalysisList
import de.oblefen.net.data.local.room.entity.JsonHome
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.ktor.http.HttpStatusCode

class HomeHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : HomeRemoteDataSource {

    @Suppress("UNCHECKED_CAST")
    override suspend fun getHome(url: String): Result<JsonHome> = withContext(ioDispatcher) {
        try {
            val api = httpApi
            // Called outside the inner try, so if it throws, no matching trackRequest(false) is
            // made and the exception goes straight to the outer catch.
            api.requestLoadingUtil.trackRequest(true)
            val home: JsonHome
            try {
                val response = api.client.get(url)
                // A response with status HttpStatusCode.NoContent is not deserialized. The payload is built from an
                // empty JSON object instead, so its fields keep their defaults.
                home = if (response.status == HttpStatusCode.NoContent) {
                    // For this status, parse an empty JSON object instead of the body
                    Gson().getAdapter(JsonHome::class.java).fromJson("{}")!!
                } else {
                    // Deserialized into the declared JsonHome type by the client; a parse failure
                    // throws and ends in the outer catch.
                    response.body()
                }
                // Remember the source url on the loaded entities
                when (val value: Any = home) {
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
                                // The cast is unchecked and only the first element was tested, so
                                // an element of another type fails only inside forEach, where the
                                // outer catch turns it into an error result.
                                val list = value as List<Fact>
                                list.forEach { it.mapUrl = url }
                            }
                            is FactList -> {
                                val list = value as List<FactList>
                                list.forEach { it.mapUrl = url }
                            }
                        }
                    }
                }
            } finally {
                api.requestLoadingUtil.trackRequest(false)
            }
            Result.Success(home)
        } catch (e: Exception) {
            // The finally block has already run when this executes, so loading tracking is off
            // before the error result is built.
            exceptionHandler.toErrorResult(e)
        }
    }

}
