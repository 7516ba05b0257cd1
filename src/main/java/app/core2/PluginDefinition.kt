package app.core2

import attrs.AttrKey
import functional.Receiver
import httpscope.ClientScope

/** ktor's HttpClientPlugin: its key, how its configuration is made, and its installation into a client. */
interface PluginDefinition {
    fun getKey(): AttrKey

    fun runWithResult(configure: Receiver): Any?

    fun install(plugin: Any, scope: ClientScope)
}
