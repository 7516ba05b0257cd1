package androidx.lifecycle

/**
 * ProcessLifecycleOwner under the short name the code uses: a = started activities, b = resumed
 * activities, c = pause sent, d = stop sent, f = its registry, whose f(event) dispatches the event.
 */
class N_2 : LifecycleOwner {
    class Registry(owner: LifecycleOwner) {
        @JvmField val registry = LifecycleRegistry(owner)

        fun f(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    }

    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val f = Registry(this)

    override fun getLifecycle(): Lifecycle = f.registry
}
