package image.fetch

import imagedata.DataSource
import imagedata.ImageSource
import imagerequest.RequestOptions
import lazyvalues.LazyValue2
import okhttp3.Call
import okhttp3.Request

/**
 * Coil's HttpUriFetcher: loads url through the call factory (callFactory), answering from the
 * network. diskCache and respectCacheHeaders are kept for the cache the loader may hand in.
 */
internal class HttpUrlFetcher(
    private val url: String,
    private val options: RequestOptions,
    private val callFactory: LazyValue2,
    private val diskCache: LazyValue2,
    private val respectCacheHeaders: Boolean,
) : ImageFetcher {
    override suspend fun fetch(): ImageFetchResult {
        val request = Request.Builder().url(url).build()
        val response = (callFactory.value as Call.Factory).newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IllegalStateException("HTTP ${response.code}: ${response.message}")
        }
        val body = checkNotNull(response.body) { "response body == null" }
        return FileResult(ImageSource(body.source()), body.contentType()?.toString(), DataSource.NETWORK)
    }
}
