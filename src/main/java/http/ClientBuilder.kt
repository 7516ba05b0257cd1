package http

import logging.LoggingHook

/** Builder of an HTTP client: the hooks (OkHttp interceptors) it adds. */
class ClientBuilder {
    @JvmField
    val hooks: MutableList<LoggingHook> = ArrayList()
}
