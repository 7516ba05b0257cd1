/*
 * Completes a depot order from the view model's state and posts it. It picks the web or app user
 * by depot type, copies instrument, price and credential fields into depotOrder, and sends the
 * order through getDepotUseCase. Success publishes the returned order and schedules a
 * notification; otherwise a snackbar shows the error.
 */
package de.oblefen.net.depots

import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.DepotOrder
import de.oblefen.net.data.model.Result

internal suspend fun DepotOrderViewModel.postDepotOrder() {
    // App depots and app watchlists use the app user; every other type, including unlisted ones,
    // uses the web user.
    val user = when (depotType) {
        DepotType.WEB_DEPOT, DepotType.WEB_WATCHLIST -> userManager.getWebUser()
        DepotType.APP_DEPOT, DepotType.APP_WATCHLIST -> userManager.getAppUser()
        else -> userManager.getWebUser()
    }
    // The copy is stored back into depotOrder before posting. For a SELL, orderQuote replaces
    // price. For the token, the elvis applies only to the non-anonymous branch, so an anonymous
    // user's anonymousToken passes through unchanged.
    depotOrder =
        depotOrder.copy(
            depotId = depotId,
            depotInstrumentId = depotInstrument.depotInstrumentId,
            price = if (orderType == DepotOrderType.SELL) depotOrder.orderQuote else depotOrder.price,
            exchangeSymbol = depotInstrument.exchangeSymbol,
            instrumentIsin = depotInstrument.isin,
            instrumentType = depotInstrumentType,
            orderType = orderType.value,
            instrumentName = depotInstrument.name,
            email = user.email,
            password = user.password ?: "",
            // anonymous users authenticate with their anonymous token instead of the user token
            token = if (user.isAnonymous) user.anonymousToken else user.token ?: "",
            hash = user.hash,
            isNullValueForbidden = user.isNullValueForbidden,
            depotUserId = user.userId
        )
    val response: Result<*> = getDepotUseCase.postDepotOrder(depotType.type, depotOrder)
    when (response) {
        is Result.Success -> {
            // Publishes the returned order to observers of the depot order result before the
            // notification is scheduled.
            _depotOrderResult.value = response.data as DepotOrder?
            finKeyUtil.scheduleNotification(16)

        }
        else -> {
            // Every non-success response is passed on as a Result.Error to be shown as a snackbar.
            showSnackBarMessage(response as Result.Error)
        }
    }
}
