package http

/** OkHttp's Call. */
typealias HttpCall = okhttp3.Call
