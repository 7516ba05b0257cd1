/*
 * Observer callback for both of BrokerageOverviewFragment's subscriptions, chosen by index. Index
 * 0 receives the broker-chosen state and colours both tile texts: header colour for true, inactive
 * colour for false. It does nothing while the fragment has no activity. Any other index receives
 * the login state. On false, it removes the overview and adds a new BrokerageLandingFragment to
 * the parent's card container, unless a landing page is already there.
 */
package app.brokerage

import androidx.fragment.app.FragmentTransaction
import de.oblefen.net.R

class BrokerageOverviewObserver(private val owner: BrokerageOverviewFragment, private val index: Int) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        when(index) {
            0 -> {
                // The activity is needed to resolve the colours, so a detached fragment skips
                // recolouring.
                owner.activity?.let { ctx ->
                    if (it) {
                        // Example: true paints both texts in depots_header, and false paints both
                        // in depots_text_inactive.
                        owner.binding?.leftText?.setTextColor(ctx.getColor(R.color.depots_header))
                        owner.binding?.rightText?.setTextColor(ctx.getColor(R.color.depots_header))
                    } else {
                        owner.binding?.leftText?.setTextColor(ctx.getColor(R.color.depots_text_inactive))
                        owner.binding?.rightText?.setTextColor(ctx.getColor(R.color.depots_text_inactive))
                    }
                }
            }
            else -> {
                // logged out: show the landing page in the parent's container
                if (!it) {
                    // The landing page goes into the parent's container, in the same way
                    // BrokerageMainFragment places it.
                    owner.parentFragment?.apply {
                        childFragmentManager?.apply {
                            // Because of this tag check, repeated logged-out emissions add at most
                            // one landing page.
                            if (findFragmentByTag("BrokerageLandingFragment") == null) {
                                with(beginTransaction()) {
                                    setReorderingAllowed(true)
                                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                    // The overview leaves the parent in the same transaction.
                                    findFragmentByTag("BrokerageOverviewFragment")?.let { remove(it) }
                                    add(
                                        R.id.card_container_layout,
                                        BrokerageLandingFragment(),
                                        "BrokerageLandingFragment"
                                    )
                                    commit()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
