/*
 * Fetches a news list from a URL on the IO dispatcher with one fixed request header, passes the
 * parsed list and URL through httpApi.addUrl, and turns any thrown Exception into an error Result
 * using the shared ErrorMapper.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import app.actions.ErrorMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsListHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) :
    NewsListRemoteDataSource {
    companion object {
        private const val NO_NEWS_COMPRESSION_HEADER = "x-finanzennet-no-news-html-compression"
    }

    private val headers: Map<String, String>
        get() = mapOf(
            Pair(NO_NEWS_COMPRESSION_HEADER, "true")
        )

    override suspend fun get(url: String): Result<JsonNewsList> =
        withContext(ioDispatcher) {
            try {
                Result.Success(httpApi.addUrl(httpApi.fetch<JsonNewsList>(url = url, headerMap = headers), url))
            } catch (e: Exception) {
                // Returning the mapped error from withContext hands caught exceptions to callers
                // as a Result instead of rethrowing them.
                return@withContext exceptionHandler.toErrorResult(e)
            }
        }
}
