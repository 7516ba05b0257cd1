package httpcore

/** OkHttp's MediaType under the name the merged classes use. */
typealias ContentType = okhttp3.MediaType
