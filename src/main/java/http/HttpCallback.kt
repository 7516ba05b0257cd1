package http

/** OkHttp's Callback. */
typealias HttpCallback = okhttp3.Callback
