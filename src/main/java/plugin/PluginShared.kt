package plugin

import io.ktor.util.logging.KtorSimpleLogger

/** The logger that the default-transformer plugin code shares. */
object PluginShared {
    @JvmStatic val instance = KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers")
}
