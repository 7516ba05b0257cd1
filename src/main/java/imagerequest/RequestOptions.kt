package imagerequest

/** Coil's Options under the second name the fetcher factories use. */
typealias RequestOptions = LoadOptions
