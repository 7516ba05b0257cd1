package resolve

import descriptors.CallableDescriptor

/** kotlin-reflect's OverridingUtil. */
object OverridingUtil {
    private val bindings = java.util.WeakHashMap<CallableDescriptor, Any?>()

    /** Records the visibility (or null) a fake override is bound with. */
    @JvmStatic
    fun bindFakeOverride(fakeOverride: CallableDescriptor, visibility: Any?) {
        synchronized(bindings) { bindings[fakeOverride] = visibility }
    }
}
