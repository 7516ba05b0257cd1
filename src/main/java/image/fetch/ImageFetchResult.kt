package image.fetch

/** Coil's FetchResult: what a fetcher hands back (DrawableResult or FileResult). */
abstract class ImageFetchResult
