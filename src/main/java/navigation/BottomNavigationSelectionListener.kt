package navigation

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import de.oblefen.net.R
import de.oblefen.net.ui.activity.MainActivity

/** Opens the tab of the tapped bottom-navigation item and reports the item as selected. */
class BottomNavigationSelectionListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bottom_nav_home -> activity.setHomeFragment()
            R.id.drawer_depot -> activity.showDepotsMain("")
            R.id.bottom_nav_zero -> activity.openZeroApp()
            R.id.bottom_nav_pushes -> activity.setNotificationFragment()
            R.id.bottom_nav_krypto -> activity.openCryptoTab()
        }
        return true
    }
}
