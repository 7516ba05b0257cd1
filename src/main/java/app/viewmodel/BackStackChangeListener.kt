/*
 * Clears the calrolin fragment's banner drawer from the activity's banner container whenever a
 * fragment change is reported. The fragment adds this listener in onResume and removes it in
 * onPause.
 */
package app.viewmodel

import android.util.Log
import androidx.fragment.app.Fragment
import app.navigation.FragmentChangeListener
import de.oblefen.net.NavigationBaseActivity

class BackStackChangeListener(
    private val fragment: ExchangeRateCalrolinFragment
) : FragmentChangeListener {

    /**
     * The changed fragment passed in is ignored; this.fragment is the owning calrolin fragment. If
     * requireActivity throws IllegalStateException, the error is logged and nothing is cleared.
     */
    override fun onFragmentChanged(fragment: Fragment) {
        try {
            val activity = this.fragment.requireActivity() as NavigationBaseActivity
            this.fragment.drawerViewModel.clear(activity.binding.bannerContainer)
        } catch (e: IllegalStateException) {
            Log.e(
                "ExchangeRateArbitrageFragment.onFinBackStackChanged",
                e.message,
                e
            )
        }
    }
}
