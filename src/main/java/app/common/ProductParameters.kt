package app.common

/** OkHttp's client, as the engine's client cache holds it. */
typealias ProductParameters = okhttp3.OkHttpClient
