package de.oblefen.net.depots

import androidx.fragment.app.FragmentActivity
import app.flow.BaseMainActivity
import extensions.getDepotViewModel
import extensions.openLogin

/**
 * Opens the depots screen at the page named by [action] (the help panel's buttons: the landing
 * page and the reference accounts of depots and savings plans). With [withLogin] a user who is not
 * logged in is asked to log in first.
 */
fun FragmentActivity.navigateToAction(action: String, withLogin: Boolean) {
    val activity = this as? BaseMainActivity ?: return
    if (withLogin && !getDepotViewModel().isLoggedIn) {
        openLogin(activity) { activity.showDepotsMain(action) }
    } else {
        activity.showDepotsMain(action)
    }
}
