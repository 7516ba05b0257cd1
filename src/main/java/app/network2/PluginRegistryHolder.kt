/*
 * Builds one shared key for the application plugin registry during class initialization. The key
 * pairs Plugin's class with its full reflected type, or with null when that type lookup fails.
 */
package app.network2

import app.headers.Plugin
import app.headers.PluginKey
import app.typing.TypeDescriptor
import kotlin.reflect.typeOf

abstract class PluginRegistryHolder {

    companion object {

        @JvmField
        val pluginRegistry: PluginKey<Plugin>

        init {
            val pluginClass = Plugin::class
            // the type stays null when it cannot be resolved
            val pluginType = try {
                typeOf<Plugin>()
            } catch (e: Throwable) {
                null
            }
            pluginRegistry = PluginKey("ApplicationPluginRegistry", TypeDescriptor(pluginClass, pluginType))
        }
    }
}
