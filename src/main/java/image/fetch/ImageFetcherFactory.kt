package image.fetch

import imagerequest.RequestOptions

/** Coil's Fetcher.Factory: a fetcher for data it handles, else null. */
interface ImageFetcherFactory {
    fun createFetcher(data: Any, options: RequestOptions): ImageFetcher?
}
