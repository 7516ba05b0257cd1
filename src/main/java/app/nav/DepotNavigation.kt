package app.nav

import account.deletion.LoginOptionsBottomSheet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import data.DataLoader
import extensions.openLogin
import viewmodel.ViewModelFactories

/** The depot pages' ways to a login or a registration, and their view models' factory. */
object DepotNavigation {

    /** Shows the login; once logged in, [fragment] loads its data again. */
    @JvmStatic
    fun openDepotLogin(fragment: Fragment, activity: FragmentActivity) {
        openLogin(activity) { (fragment as? DataLoader)?.loadData(true) }
    }

    /** Shows the sheet that offers the registration; afterwards [fragment] loads its data again. */
    @JvmStatic
    fun openDepotRegistration(fragment: Fragment, activity: FragmentActivity) {
        LoginOptionsBottomSheet { (fragment as? DataLoader)?.loadData(true) }
            .show(activity.supportFragmentManager, "LoginAdvantagesBottomSheetFragment")
    }

    /** The factory of [fragment]'s view models, for the page that reloads once logged in. */
    @JvmStatic
    fun refreshOnLogin(fragment: Fragment): ViewModelProvider.Factory = ViewModelFactories.create(fragment)
}
