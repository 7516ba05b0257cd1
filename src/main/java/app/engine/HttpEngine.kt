package app.engine

/** ktor's HttpClientEngine under the name the engine factory uses. */
typealias HttpEngine = io.ktor.client.engine.HttpClientEngine
