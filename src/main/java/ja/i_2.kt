package ja

/**
 * Ktor's ResponseObserver plugin under R8's short name: [b] creates its configuration, [c] its
 * install body, [d] its key; a(plugin, client) installs a plugin on a client.
 */
class i_2 private constructor() {
    @JvmField val b: () -> Any? = { f_2() }
    @JvmField val c: (Any?) -> Any? = { Unit }
    @JvmField val d: Ba.a_2 = Ba.a_2("ResponseObserver", Ha.a_2(f_2::class, null))

    fun a(plugin: ea.e_2, client: ea.c_2.Client) {
        client.i.f(plugin.a, plugin)
    }

    companion object {
        @JvmField val a = i_2()
    }
}
