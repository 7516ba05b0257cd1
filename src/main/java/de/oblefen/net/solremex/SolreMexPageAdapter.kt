/*
 * Supplies the alerts pager with one page per tab title and chooses the page type by position.
 * Each created page is also stored weakly in fragmentCache under its position, which lets the main
 * fragment find the current page to scroll on reselect.
 */
package de.oblefen.net.solremex

import app.navigation.FragmentCacheAdapter
import androidx.fragment.app.Fragment
import app.biometric.BiometricHelper
import de.oblefen.net.solremex.marketalerts.MarketAlertsFragment
import de.oblefen.net.solremex.overview.SolreMexOverviewFragment
import de.oblefen.net.solremex.sharealerts.LimitAndNewsAlertsFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.actions.InstrumentTabs
import app.account.AuthViewModel
import java.lang.ref.WeakReference

class SolreMexPageAdapter(
    val size: Int,
    val fragment: SolreMexMainFragment,
    val userViewModel: AuthViewModel,
    val biometricUtil: BiometricHelper
) :
    FragmentCacheAdapter(fragment), KoinComponent {
    val tabUtil by inject<InstrumentTabs>()

    override fun getItemCount(): Int {
        return size
    }

    override fun createFragment(position: Int): Fragment {
        // The local name shadows the fragment property, so the host is reached as this.fragment
        // below.
        val fragment = when (position) {
            0 -> SolreMexOverviewFragment()

            1 -> MarketAlertsFragment()

            // The limit and news alerts page appears only for a logged-in user whose
            // canUseBiometric check returns false; in every other case, and for any position past
            // 2, the login page is shown.
            2 -> {
                if (this.userViewModel.isLoggedIn()) {
                    if (!biometricUtil.canUseBiometric(this.fragment.requireContext(), true)) {
                        LimitAndNewsAlertsFragment()
                    } else {
                        SolreMexLoginFragment()
                    }
                } else {
                    SolreMexLoginFragment()
                }
            }

            else -> SolreMexLoginFragment()
        }
        // A weak reference lets the pager's own lifecycle free the page, and later lookups then
        // return null.
        fragmentCache.put(position, WeakReference(fragment))
        return fragment
    }
}
