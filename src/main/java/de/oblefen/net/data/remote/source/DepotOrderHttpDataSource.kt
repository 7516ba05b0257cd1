/*
 * Sends a depot order body as JSON by POST to a given URL and returns the decoded order wrapped in
 * a Result. postDepotOrder switches to the IO dispatcher and turns any exception from the helper
 * into an error result through the error mapper. The helper marks the request as loading and
 * clears that mark in a finally block, so the tracker is reset whether the call succeeds or
 * throws.
 */
package de.oblefen.net.data.remote.source

import com.google.gson.Gson
import de.oblefen.net.data.model.DepotOrder
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import app.actions.ErrorMapper
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DepotOrderHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DepotOrderRemoteDataSource {
    override suspend fun postDepotOrder(url: String, body: Any?): Result<DepotOrder> =
        withContext(ioDispatcher) {
            try {
                postDepotOrderWithResult(url = url, body = body)
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    private suspend fun postDepotOrderWithResult(url: String, body: Any?): Result<DepotOrder> {
        httpApi.requestLoadingUtil.trackRequest(true)
        val depotOrder = try {
            val response = httpApi.client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            // A response without content is turned into an empty order
            if (response.status == HttpStatusCode.NoContent) {
                // Parsing "{}" gives an order with no field taken from the response, and the !!
                // relies on the adapter returning non-null for an object literal.
                Gson().getAdapter(DepotOrder::class.java).fromJson("{}")!!
            } else {
                response.body<DepotOrder>()
            }
        } finally {
            httpApi.requestLoadingUtil.trackRequest(false)
        }
        // Success is only reached when nothing was thrown, because failures leave through the
        // caller's catch.
        return Result.Success(depotOrder)
    }
}
