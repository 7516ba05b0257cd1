package app.network2

import io.ktor.util.logging.KtorSimpleLogger

/** The client engine's logger (ktor's HttpClientEngine LOGGER, R8 name O_2.a); g writes a trace line. */
class O_2 private constructor() {
    private val logger = KtorSimpleLogger("io.ktor.client.engine.HttpClientEngine")

    fun g(message: String) = logger.trace(message)

    companion object {
        @JvmField
        val a = O_2()
    }
}
