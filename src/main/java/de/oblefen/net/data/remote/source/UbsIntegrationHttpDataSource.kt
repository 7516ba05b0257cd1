package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import app.actions.ErrorMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.ktor.http.ContentType
import io.ktor.http.contentType

class UbsIntegrationHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : UbsIntegrationRemoteDataSource {
    override suspend fun getString(url: String): Result<String> =
        withContext(ioDispatcher) {
            try {
                // The body comes back unparsed as a String, with the content type from ContentType.Application.Json and
                // none of the news headers.
                Result.Success(httpApi.fetch<String>(url = url, contentType = ContentType.Application.Json))
            } catch (e: Exception) {
                return@withContext exceptionHandler.toErrorResult(e)
            }
        }
}
