/*
 * Holds weak references to the pager's fragments, keyed by position, so callers can fetch a page
 * that is still alive.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.SecureBaseFragment
import java.lang.ref.WeakReference

abstract class FragmentCacheAdapter(fragment: SecureBaseFragment) : FragmentStateAdapter(fragment) {
    /** Weak references to the fragments created per position. */
    val fragmentCache = mutableMapOf<Int, WeakReference<Fragment>>()

    /**
     * Null when the position has no entry or its fragment has been garbage-collected.
     */
    fun getFragment(position: Int): Fragment? = fragmentCache[position]?.get()
}
