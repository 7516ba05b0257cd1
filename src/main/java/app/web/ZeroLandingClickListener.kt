/*
 * Handles the landing screen's buttons by kind. Kind 0 may open the trade dialog and then calls
 * ListBuilder.show with an empty message. Kind 1 opens the tracking register URL, and any other
 * kind opens the tracking more-info URL; both URLs come from ZeroHolderFragment's companion.
 */
package app.web

import android.view.View
import app.activity.NavigationBaseActivity
import app.helpers.ListBuilder
import app.util3.BaseEncoder

class ZeroLandingClickListener(
    val owner: ZeroLandingFragment,
    val kind: Int
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // When calledFromOutside is set, the host activity must be a
                // NavigationBaseActivity, because the cast throws otherwise.
                if (owner.calledFromOutside) {
                    val activityCompat = owner.getActivity() as NavigationBaseActivity
                    val defaultIndex = NavigationBaseActivity.DEFAULT_INDEX
                    activityCompat.showTradeDialog(null, false)
                }
                
                owner.getActivity()?.let { a ->
                    ListBuilder.show(owner, a, "")
                }
            }
            1 -> {
                owner.getActivity()?.let { a ->
                    BaseEncoder.openUrl(a, ZeroHolderFragment.zeroTrackingRegisterUrl, 0L)
                }
            }
            else -> {
                owner.getActivity()?.let { a ->
                    BaseEncoder.openUrl(a, ZeroHolderFragment.zeroTrackingMoreInfoUrl, 0L)
                }
            }
        }
    }
}
