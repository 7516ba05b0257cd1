package app.navigation

import androidx.fragment.app.Fragment

/** The bottom navigation's tabs; the ordinal is the item's position in the bottom navigation (BaseMainActivity.selectCurrentTab). */
enum class NavigationTab { HOME, DEPOTS, ZERO, PUSHES, KRYPTO }

typealias NavTarget = NavigationTab
typealias Tab = NavigationTab

/** Told by FragmentStackManager when another fragment comes to the front. */
interface FragmentChangeListener {
    fun onFragmentChanged(fragment: Fragment)
}
