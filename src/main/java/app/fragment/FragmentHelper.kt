package app.fragment

import androidx.fragment.app.Fragment

/**
 * Set-up step the search screens run in onCreate. Its callers pass only the fragment and use no
 * result, and nothing in the tree says what more it did, so it prepares nothing beyond that.
 */
object FragmentHelper {
    @JvmStatic
    fun setup(fragment: Fragment) {
    }
}
