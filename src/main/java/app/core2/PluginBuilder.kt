package app.core2

import attrs.AttrKey
import httpscope.ClientScope

/** ktor's ClientPluginBuilder: the hooks the plugin body registers and its close action. */
class PluginBuilder(
    @JvmField val key: AttrKey,
    @JvmField val client: ClientScope,
    @JvmField val pluginConfig: Any?
) {
    @JvmField
    val hooks: MutableList<HookHandler> = ArrayList()

    @JvmField
    var onClose: () -> Unit = {}

    fun on(hook: PluginHook, handler: Any?) {
        hooks.add(HookHandler(hook, handler))
    }
}
