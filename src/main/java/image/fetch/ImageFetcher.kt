package image.fetch

/** Coil's Fetcher: fetches the data of one request. */
interface ImageFetcher {
    suspend fun fetch(): ImageFetchResult?
}
