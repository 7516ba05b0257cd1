package app.core2

import attrs.AttrKey
import functional.Receiver

/** ktor's ClientPluginInstance: key, configuration, the plugin body and what runs on close. */
class PluginInstance<Config>(
    @JvmField val key: AttrKey,
    @JvmField val config: Any?,
    @JvmField val body: Receiver
) {
    @JvmField
    var onClose: () -> Unit = {}
}
