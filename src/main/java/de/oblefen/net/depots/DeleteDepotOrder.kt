/*
 * Sends a delete order for one depot instrument and publishes the outcome on the view model. The
 * depot type picks the web or app user. That user's credentials and the instrument's fields are
 * copied into the view model's depotOrder, which the use case then posts. A success stores the
 * result and schedules a notification, and any other result shows a snackbar. Cancellation is
 * rethrown, and other exceptions are logged and reported as a network error.
 */
package de.oblefen.net.depots

import android.util.Log
import de.oblefen.net.R
import kotlin.coroutines.cancellation.CancellationException
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Result

suspend fun deleteDepotOrder(vm: DepotOrderViewModel, instrument: DepotInstrument) {
    // Only the two APP types use the app user; both WEB types and any other depot type fall back
    // to the web user.
    val user = when(vm.depotType) {
        DepotType.WEB_WATCHLIST -> vm.userManager.getWebUser()
        DepotType.WEB_DEPOT -> vm.userManager.getWebUser()
        DepotType.APP_DEPOT -> vm.userManager.getAppUser()
        DepotType.APP_WATCHLIST -> vm.userManager.getAppUser()
        else -> vm.userManager.getWebUser()
    }
    try {
        // orderQuote is 0.0 when no sell listing is loaded. Anonymous users send anonymousToken as
        // is, while the elvis to "" applies only to token.
        vm.depotOrder = vm.depotOrder.copy(
            depotId = vm.depotId,
            depotInstrumentId = instrument.depotInstrumentId,
            orderQuote = vm._depotSellListing.value?.quote ?: 0.0,
            instrumentIsin = instrument.isin,
            instrumentType = vm.depotInstrumentType,
            orderType = "delete",
            instrumentName = instrument.name,
            email = user.email,
            password = user.password ?: "",
            token = if(user.isAnonymous) user.anonymousToken else user.token ?: "",
            hash = user.hash,
            isNullValueForbidden = user.isNullValueForbidden,
            depotUserId = user.userId
        )
        val r =
            vm.getDepotUseCase.postDepotOrder(vm.depotType.type, vm.depotOrder)
        if (r is Result.Success) {
            vm._depotOrderDeleteResult.value = r.data
            vm.finKeyUtil.scheduleNotification(16)
            return@deleteDepotOrder
        } else {
            // Any result that is not Success is cast to Error; another subtype would throw
            // ClassCastException, which the generic catch reports as a network error.
            r as Result.Error
            vm.showSnackBarMessage(r)
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates; without it the catch below would
        // swallow it and show an error.
        throw e
    } catch (e: Exception) {
        Log.e(
            "DepotViewModel.onDeleteClick",
            e.message + " -> User: " + user, e
        )
        vm.showSnackBarMessage(Result.Error(e, vm.resourcesUtil.getString(R.string.error_network_request)))
    }
}
