/*
 * Posts a body to a URL through the shared HttpApi client and decodes the reply into a
 * DepotExchanges wrapped in Result. The request is sent as JSON, and the loading tracker is
 * switched on before the call and off in a finally block. A 204 reply yields an instance built by
 * Gson from an empty JSON object, and exceptions become error results through exceptionHandler.
 * Opting into Ktor's InternalAPI lets the request body and its type info be set directly.
 */
package de.oblefen.net.data.remote.source

import app.actions.ErrorMapper
import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [DepotExchangesRemoteDataSource] using Ktor HTTP client
 */
@OptIn(io.ktor.util.InternalAPI::class)
class DepotExchangesHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DepotExchangesRemoteDataSource {

    override suspend fun getDepotExchanges(
        url: String, body: Any?
    ): Result<DepotExchanges> = withContext(ioDispatcher) {
        try {
            // Nullable only in type; as assigned, the contentType call below always runs with
            // application/json.
            val requestContentType: ContentType? = ContentType.Application.Json
            httpApi.requestLoadingUtil.trackRequest(true)
            try {
                val httpClient = httpApi.client

                // Ktor specific implementation
                val response = httpClient.post(url) {
                    requestContentType?.let { contentType(it) }

                    when (body) {
                        null -> {
                            // A null body is sent as Ktor's NullBody marker, so the request goes
                            // out without content.
                            this.body = NullBody
                            bodyType = typeInfo<Any>()
                        }
                        is OutgoingContent -> {
                            // Already encoded content is passed through as is, with bodyType null
                            // since it needs no conversion.
                            this.body = body
                            bodyType = null
                        }
                        else -> {
                            // Any other object goes out with its type declared as Any, which is
                            // the type info a content converter receives when encoding it.
                            this.body = body
                            bodyType = typeInfo<Any>()
                        }
                    }

                }

                // Parse response manually based on status
                val result = if (response.status == HttpStatusCode.NoContent) {
                    var gson= com.google.gson.Gson()
                    gson.getAdapter(DepotExchanges::class.java).fromJson("{}")!!
                } else {
                    response.body<DepotExchanges>()
                }

                Result.Success(result)
            } finally {
                httpApi.requestLoadingUtil.trackRequest(false)
            }
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }
}
