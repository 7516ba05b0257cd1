// Stand-in for Firebase's component runtime (not served here).
package components

import inject.ValueProvider

/** A dependency that is provided later; [handler] is told once it is. */
class DeferredSlot {
    var provider: Any? = EMPTY
    var handler: Handler? = null

    /** Told the provider once it is set. */
    fun interface Handler {
        fun onProvided(provider: ValueProvider)
    }

    companion object {
        @JvmField
        val EMPTY = Any()
    }
}
