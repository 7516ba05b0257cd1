package app.http

import okhttp3.OkHttpClient

/** The recommendation fetch's HTTP client: OkHttp's client under the name its callers use. */
open class DispatcherAdapter : OkHttpClient()
