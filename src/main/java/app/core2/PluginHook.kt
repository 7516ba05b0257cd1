package app.core2

import httpscope.ClientScope

/** ktor's ClientHook: installs its handler into a client. */
interface PluginHook {
    fun install(scope: ClientScope, handler: Any?)
}
