/*
 * Supplies the depot pager's pages. Each title maps to a fragment by its position in the default
 * depot titles, and items are identified by the hash code of their title, so replacing tabTitles
 * lets ViewPager2 match or recreate pages. Created fragments are weakly cached by position.
 */
package de.oblefen.net.depots

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.actions.InstrumentTabs
import app.actions.RemoteConfigSetup
import app.brokerage.BrokerageMainFragment
import app.brokerage.WebViewFragment
import app.navigation.FragmentCacheAdapter
import depot.tabs.CustomSortDepotTabFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.lang.ref.WeakReference

class DepotsPageAdapter(depotsMain: DepotsMainFragment) : FragmentCacheAdapter(depotsMain), KoinComponent {
    private val instrumentTabs: InstrumentTabs by inject()
    private val remoteConfigSetup: RemoteConfigSetup by inject()
    var tabTitles: Array<String> = instrumentTabs.getDepotTabTitles(false)

    /**
     * Must agree with getItemId: an id is present only while some current title hashes to it.
     */
    override fun containsItem(l: Long): Boolean = tabTitles.any { it.hashCode().toLong() == l }

    override fun getItemId(i: Int): Long = tabTitles[i].hashCode().toLong()

    override fun getItemCount(): Int = tabTitles.size

    /**
     * The default titles are read through InstrumentTabs' context and stored on the class, so
     * later calls reuse the same array.
     */
    override fun createFragment(i: Int): Fragment {
        val tabs = instrumentTabs
        // the default depot tab titles are read from resources once and cached
        if (InstrumentTabs.defaultDepotTitles == null) {
            InstrumentTabs.defaultDepotTitles = tabs.context.resources.getStringArray(2130903065)
        }
        val defaultTabs = InstrumentTabs.defaultDepotTitles!!
        // indexOf returns -1 for a title that is not among the defaults, and that falls to the
        // else branch just as positions above 4 do.
        val f: Fragment = when (defaultTabs.indexOf(tabTitles[i])) {
            0 -> DepotCustomOverviewFragment()
            1 -> DepotCustomSecuritiesOverviewFragment()
            2 -> WebDepotHolderFragment()
            3 -> WatchlistDepotHolderFragment()
            4 -> {
                // A non-empty remote-config link opens a WebViewFragment with that link as its url
                // argument; otherwise the brokerage screen is shown.
                val url = remoteConfigSetup.remoteConfig.getString("alt_broker_link")
                if (url.isNotEmpty()) {
                    val webViewFragment = WebViewFragment()
                    val dataBundle = Bundle().apply { putString("url", url) }
                    webViewFragment.arguments = dataBundle
                    webViewFragment
                } else {
                    val f = BrokerageMainFragment()
                    f
                }
            }
            else -> CustomSortDepotTabFragment()
        }
        // Held through a WeakReference, so the cache does not keep a removed page alive.
        fragmentCache[i] = WeakReference<Fragment>(f)
        return f
    }

}
