package ba

/** Ktor's OkHttp engine configuration under its short name. */
typealias b_2 = io.ktor.client.engine.okhttp.OkHttpConfig
