package ea

/**
 * Ktor's ClientPluginBuilder under R8's short name: [a] the client the plugin is installed on,
 * [b] the plugin's configuration; a(hook, handler) registers a handler for one hook.
 */
class c_2<T : Any>(@JvmField val a: Client, @JvmField val b: T) {
    @JvmField
    val hooks: MutableList<Pair<Any, Any>> = ArrayList()

    fun a(hook: Any, handler: Any) {
        hooks.add(hook to handler)
    }

    /** The client a plugin is installed on: [i] its attributes. */
    class Client(@JvmField val i: Ba.i_2)
}
