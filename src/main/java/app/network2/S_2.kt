package app.network2

/** Ktor's HttpRequestRetry configuration under its short name. */
typealias S_2 = io.ktor.client.plugins.HttpRequestRetry.Configuration
