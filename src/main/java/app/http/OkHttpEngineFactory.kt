/*
 * Builds an engine from a fresh EngineConfig. The preset configure lambda is set before the
 * caller's block runs, so the block can replace it.
 */
package app.http

import app.engine.HttpEngine
import app.engine.HttpEngineFactory
import app.serialization.JsonConfigLambda

public data object OkHttpEngineFactory : HttpEngineFactory {
    override fun create(block: EngineConfig.() -> Unit): HttpEngine {
        return ExchangeRateViewModel(EngineConfig().apply {
            configure = JsonConfigLambda(24)
        }.apply(block))
    }

    override fun toString(): String = "OkHttp"
}
