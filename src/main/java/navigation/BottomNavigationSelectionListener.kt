package navigation

import android.view.MenuItem
import app.flow.NavigationLoadTask
import app.navigation.NavigationTab
import com.google.android.material.navigation.NavigationBarView
import de.oblefen.net.R
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Opens the tab of the tapped bottom-navigation item and reports the item as selected. */
class BottomNavigationSelectionListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bottom_nav_home -> activity.setHomeFragment()
            // Back to the depots' open stack, as the Krypto tab returns to its own (NavigationLoadTask): a second
            // depots screen on top left the first one's pages observing, and they took the depot data first.
            R.id.drawer_depot -> if (!activity.navigator.returnToTab(NavigationTab.DEPOTS)) activity.showDepotsMain("")
            R.id.bottom_nav_zero -> activity.openZeroApp()
            R.id.bottom_nav_pushes -> activity.setNotificationFragment()
            // As the first commit's menu handler (MultiAdapter, action_cryptos): the own crypto list
            // when remote config switches it on, else the crypto partner's area (NavigationLoadTask).
            R.id.bottom_nav_krypto -> if (activity.remoteConfig().remoteConfig.getBoolean("cryptos_tab_enabled")) {
                activity.openCryptoTab()
            } else {
                CoroutineScope(Dispatchers.IO).launch { NavigationLoadTask(activity)(this) }
            }
        }
        return true
    }
}
