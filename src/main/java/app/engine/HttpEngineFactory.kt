package app.engine

/** ktor's HttpClientEngineFactory of the OkHttp engine's configuration, under the name the factory uses. */
typealias HttpEngineFactory = io.ktor.client.engine.HttpClientEngineFactory<app.http.EngineConfig>
