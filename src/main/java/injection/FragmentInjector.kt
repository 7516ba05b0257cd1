package injection

import androidx.fragment.app.Fragment

/**
 * Member injection of a screen from the activity's component graph. The screens that call it take
 * their services from Koin (by inject()) and declare no injected members, so there is nothing
 * to set.
 */
object FragmentInjector {
    @JvmStatic
    fun inject(fragment: Fragment) {
    }
}
