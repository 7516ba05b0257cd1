/*
 * Loads one depot's detail for the user that matches depotType and publishes it in
 * _depotDetailData. It then schedules FinKey notifications based on the depot's total value and on
 * each instrument's codes, type, maturity and purchase date. The three value thresholds are
 * checked independently. For example, allValue 120000 passes only the 100000 and 30000 checks.
 */
package de.oblefen.net.depots

import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.model.wrapper.DepotDetailWrapper
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Lädt alle Items des Depot Details
 */
internal suspend fun DepotOrderViewModel.fetchDepotDetail(depotId: Int) {
    // Only APP_DEPOT and APP_WATCHLIST use the app user. Web types and every other type use the
    // web user.
    val user: User = when (depotType) {
        DepotType.WEB_DEPOT, DepotType.WEB_WATCHLIST -> userManager.getWebUser()
        DepotType.APP_DEPOT, DepotType.APP_WATCHLIST -> userManager.getAppUser()
        else -> {
            userManager.getWebUser()
        }
    }
    // Any non-Success result is cast to Result.Error. A different Result subtype would throw
    // ClassCastException.
    when(val result = getDepotUseCase.getDepotDetail(user, depotId, depotType.type)) {
        is Result.Success -> {
            val depotDetailData = DepotDetailData(
                depot = result.data.depot,
                depotDetailList = DepotDetailWrapper.toDepotDetailWrapper(result.data.instrumentGroups).toMutableList()
            )
            _depotDetailData.value = depotDetailData

            //FinKeys abhängig vom Gesamtwert des Depots
            finKeyUtil.scheduleNotification(1, result.data.depot.allValue > 250_000.0)

            finKeyUtil.scheduleNotification(36, result.data.depot.allValue > 100_000.0)

            finKeyUtil.scheduleNotification(18, result.data.depot.allValue > 30_000.0)

            // Wrappers without a depotInstrument schedule nothing.
            depotDetailData.depotDetailList.forEach {
                it.depotInstrument?.let { depotInstrument ->
                    finKeyUtil.scheduleForCode(
                        depotInstrument.parentDerivativeTypeId,
                        depotInstrument.derivativeTypeId
                    )
                    when (depotInstrument.type) {
                        2 -> {
                            finKeyUtil.scheduleNotification(10)
                            // Without a maturity date, only notification 10 is scheduled for this
                            // instrument.
                            val endDate = depotInstrument.derivativeMaturityDateRaw?.time

                            if (endDate != null) {
                                // toDays truncates the difference. A maturity 361 days ahead gives
                                // 361 and passes, while an expired maturity gives a negative value
                                // and does not.
                                val timeInDays = TimeUnit.MILLISECONDS.toDays(
                                    endDate - Calendar.getInstance().timeInMillis
                                )
                                //Restlaufzeit über 360 Tage
                                if (timeInDays > 360) {
                                    finKeyUtil.scheduleNotification(29)
                                }
                            }
                        }
                        6 -> {
                            finKeyUtil.scheduleNotification(11)
                            if (depotInstrument.derivativeTypeId == 120040) {
                                finKeyUtil.scheduleNotification(21)
                            }
                            if (depotInstrument.buyingDateRaw != null) {
                                // Days since purchase, truncated. A purchase earlier today gives
                                // 0, and anything up to 14 days passes.
                                val timeInDays = TimeUnit.MILLISECONDS.toDays(
                                    Calendar.getInstance().timeInMillis - depotInstrument.buyingDateRaw.time
                                )
                                if (timeInDays <= 14) {
                                    finKeyUtil.scheduleNotification(28)
                                }
                            }
                        }
                        // Instrument types other than 2, 6 and 7 only get the scheduleForCode call
                        // above.
                        7 -> {
                            finKeyUtil.scheduleNotification(9)
                        }
                    }
                }
            }
        }
        else -> showSnackBarMessage(result as Result.Error)
    }
}
