package engine

/** Ktor's call context element. */
typealias CallContextElement = io.ktor.client.engine.KtorCallContextElement
