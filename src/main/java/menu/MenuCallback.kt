package menu

import android.view.MenuItem

/** AppCompat MenuBuilder.Callback in the form the bottom-navigation handler implements. */
interface MenuCallback {
    fun onNavigationItemSelected(menu: MenuHost, item: MenuItem): Boolean

    fun onItemReselected(menu: MenuHost)
}
