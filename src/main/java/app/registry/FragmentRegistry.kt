package app.registry

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** Keeps (weakly) the fragments registered when they are created, newest last. */
object FragmentRegistry {
    private val fragments = mutableListOf<WeakReference<Fragment>>()

    @JvmStatic
    fun register(fragment: Fragment) {
        synchronized(fragments) {
            fragments.removeAll { it.get() == null }
            fragments.add(WeakReference(fragment))
        }
    }
}
