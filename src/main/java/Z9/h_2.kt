package Z9

import io.ktor.client.engine.ENGINE_CAPABILITIES_KEY

/** Where a request keeps the engine capabilities it asks for (ktor's ENGINE_CAPABILITIES_KEY). */
object h_2 {
    @JvmField
    val a = ENGINE_CAPABILITIES_KEY
}
