package app.core2

/** ktor's HookHandler: a hook and the handler registered on it. */
class HookHandler(@JvmField val hook: PluginHook, @JvmField val handler: Any?)
