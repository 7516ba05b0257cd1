package engine

/** Ktor's client engine. */
typealias ClientEngine = io.ktor.client.engine.HttpClientEngine
