/*
 * Small helpers for activities, strings and views. The activity helpers pass the activity on to
 * BaseEncoder, and the string helpers hand the text to NumberFormatUtils. show and hide switch a
 * view's visibility.
 */
package extensions

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.account.AuthViewModel
import app.solremex.NumberFormatUtils
import app.util3.BaseEncoder
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.depots.DepotOrderType

/** The activity's shared AuthViewModel, as BaseEncoder hands it out. */
fun getUserViewModel(activity: FragmentActivity): AuthViewModel =
    BaseEncoder.Companion.run { activity.getDepotViewModel() }

fun FragmentActivity.getDepotViewModel(): AuthViewModel = getUserViewModel(this)

/** Shows the login sheet; [onSuccess] runs once the user has logged in. */
fun openLogin(activity: FragmentActivity, onSuccess: (() -> Unit)?) =
    with(BaseEncoder) { activity.showLoginSheet(onSuccess ?: {}) }

/**
 * The receiving activity is passed first, followed by the order details unchanged.
 */
fun FragmentActivity.openDepotEdit(type: Int, depotId: Int, instrument: DepotInstrument, orderType: DepotOrderType) =
    BaseEncoder.openDepotEdit(this, type, depotId, instrument, orderType)

fun FragmentActivity.openDepotSell(type: Int, depotId: Int, instrument: DepotInstrument) =
    BaseEncoder.openDepotSell(this, type, depotId, instrument)

fun String.truncateDecimals(): String = NumberFormatUtils.truncateDecimals(this)

fun String.replaceEuroSign(): String = NumberFormatUtils.replaceEuroSign(this)

/**
 * Calls the same NumberFormatUtils.replaceEuroSign as replaceEuroSign, so both give the same
 * result.
 */
fun String.substituteEuroCharacter(): String = NumberFormatUtils.replaceEuroSign(this)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also removes the view from layout, so it takes up no space, unlike INVISIBLE.
    visibility = View.GONE
}

fun String.replaceCurrencyCodes(): String = NumberFormatUtils.replaceCurrencyCodes(this)
