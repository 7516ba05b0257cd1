package http

/** OkHttp's client. */
typealias HttpClient = okhttp3.OkHttpClient
