/*
 * Fetches a url as text on the IO dispatcher, sending the request with a JSON content type, and
 * returns it as a Result. Loading tracking is switched on before the request and off in a finally
 * block, so both success and failure reset it. A 204 reply skips the body and takes its value from
 * a Gson parse of a fixed literal; other replies are read as a String. Exceptions from the request
 * or from parsing reach the outer catch and are converted by exceptionHandler.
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.HttpStatusCode

class HsbcIntegrationHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : HsbcIntegrationRemoteDataSource {


    @Suppress("UNCHECKED_CAST")
    override suspend fun getString(url: String): Result<String> = withContext(ioDispatcher) {
        try {
            val api = httpApi
            // The content type comes from ContentType.Application.Json. It is applied to the request only when it is
            // non-null.
            val contentType = ContentType.Application.Json
            // Runs before the inner try, so a failure here skips the trackRequest(false) call and
            // goes straight to the error result.
            api.requestLoadingUtil.trackRequest(true)
            val text: String
            try {
                val response = api.client.get(url) {
                    if (contentType != null) {
                        // Sets the Content-Type header of this GET request.
                        this.contentType(contentType)
                    }
                }
                // The status is checked first, so a 204 reply, which carries no body, never
                // reaches body().
                text = if (response.status == HttpStatusCode.NoContent) {
                    // For this status, parse an empty JSON object instead of the body
                    Gson().getAdapter(String::class.java).fromJson("\"\"")!!
                } else {
                    // Reads the response body as the declared String type.
                    response.body()
                }
                // Remember the source url on the loaded entities
                when (val value: Any = text) {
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
            // Reached only when the request, the body read and the finally block all completed
            // without throwing.
            Result.Success(text)
        } catch (e: Exception) {
            // Runs after the finally block, so loading tracking is already off when the error
            // result is built.
            exceptionHandler.toErrorResult(e)
        }
    }
}
