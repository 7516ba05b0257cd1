/*
 * Makes an HttpUrlFetcher only for Uris whose scheme is exactly http or https, passing both lazy
 * values and the limitHttps flag through unchanged; any other scheme returns null.
 */
package image.fetch

import android.net.Uri
import imagerequest.RequestOptions
import lazyvalues.LazyValue2

internal class HttpUriFactory(
    private val primaryFetcher: LazyValue2,
    private val secondaryFetcher: LazyValue2,
    private val limitHttps: Boolean
) : ImageFetcherFactory {

    override fun createFetcher(data: Any, options: RequestOptions): ImageFetcher? {
        data as Uri
        // The comparison is case-sensitive, so a scheme written "HTTP" gets null.
        return if (data.scheme == "http" || data.scheme == "https") {
            HttpUrlFetcher(data.toString(), options, primaryFetcher, secondaryFetcher, limitHttps)
        } else {
            null
        }
    }
}
