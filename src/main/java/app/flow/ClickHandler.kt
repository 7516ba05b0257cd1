/*
 * Dispatches a click by kind: 0 steps back one page, 1 launches a stored in-app update, and any
 * other value pops the navigator to the limit banner's tag. Every branch works through the host
 * activity, its navigator and its toolbarState.
 */
package app.flow

import android.view.View
import app.actions.InAppUpdateHelper
import app.base.InstrumentInfoProvider
import app.support.BisonBaseFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import de.oblefen.net.solremex.limits.LimitBannerFragment

class ClickHandler(private val host: BaseMainActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val currentFragment = host.navigator.getCurrentFragment()
                if (currentFragment is InstrumentInfoProvider || currentFragment is BisonBaseFragment<*>) {
                    // first pop the additional fragment
                    host.navigator.popBackStack()
                    // The eligibility check receives the fragment that was on top before the pop,
                    // not the one shown after it.
                    host.sessionTracker.showIfEligible(host, currentFragment)
                } else if (currentFragment?.childFragmentManager?.fragments?.any {
                        (it is InstrumentInfoProvider) || (it is BisonBaseFragment<*> && it.canNavigate)
                    } == true) {
                    // a matching child page is open: pop the child back stack instead
                    currentFragment.childFragmentManager.popBackStack()
                } else {
                    // Nothing was popped in this case; the navigation icon is only made visible.
                    host.setNavigationIconVisible(true)
                }
            }

            1 -> {
                // Availability is reset before the null check, so a tap with no stored info only
                // clears the flag.
                host.setUpdateAvailable(false)
                host.toolbarState.appUpdateInfo?.let {
                    InAppUpdateHelper.startUpdateFlow(AppUpdateManagerFactory.create(host), it, host, 0)
                    // Clearing the info after starting the flow makes a second tap skip the update
                    // call.
                    host.toolbarState.appUpdateInfo = null
                }
            }

            else -> {
                // Other kinds are the limit banner's close icon: the banner is taken off the stack.
                host.popTo(LimitBannerFragment.TAG)
            }

        }
    }
}
