/*
 * Singleton factory: creates a Config, presets its jsonConfig and serializerConfig, runs the
 * caller's block on it and wraps it in ConfigCode.
 */
package engine.android

import Z9.d_2
import Z9.j_2
import app.serialization.JsonConfigLambda

object AndroidEngineFactory : j_2<Config> {
    override fun a(block: Function1<Config, Unit>): d_2 {
        val config = Config()
        config.jsonConfig = JsonConfigLambda(16)
        config.serializerConfig = JsonConfigLambda(17)
        // Runs after the presets, so the block's assignments win.
        block.invoke(config)
        return ConfigCode(config)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is AndroidEngineFactory) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 885084173

    override fun toString(): String = "Android"
}
