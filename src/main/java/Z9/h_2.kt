package Z9

import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.util.AttributeKey

/** Where a request keeps the engine capabilities it asks for, by capability. */
object h_2 {
    @JvmField
    val a = AttributeKey<MutableMap<HttpClientEngineCapability<*>, Any>>("EngineCapabilities")
}
