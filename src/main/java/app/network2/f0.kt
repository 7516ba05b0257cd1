package app.network2

import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.plugins.HttpTimeout

/** Ktor's HttpTimeout engine capability under R8's short name (a). */
object f0 {
    @JvmField
    val a: HttpClientEngineCapability<*> = HttpTimeout
}
