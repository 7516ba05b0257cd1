/*
 * Loads the exchange listings for one instrument and copies the matching exchange's quote into the
 * order view model. load builds a DepotExchanges request from the web or app user, chosen by the
 * view model's depot type. It fetches the listings through getDepotUseCase and publishes the whole
 * result to _depotExchanges. It then updates quote and quoteDate, and sets _depotSellListing when
 * an exchange was chosen explicitly. An expired session or a failed request ends with a snackbar
 * and no change.
 */
package de.oblefen.net.depots

import de.oblefen.net.R
import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.isUserEmpty
import formatting.formatWithPreference

class DepotExchangeLoader(
    private val viewModel: DepotOrderViewModel,
    private val instrument: DepotInstrument,
    private val exchangeSymbol: String
) {
    /**
     * Runs in a coroutine. It returns without a request when the matching user is empty, and any
     * depot type other than the four web and app ones throws UnsupportedOperationException.
     */
    suspend fun load() {
        val exchangeFilter: DepotExchanges? = when (viewModel.depotType) {
            DepotType.WEB_DEPOT,
            DepotType.WEB_WATCHLIST -> {
                val webUser = viewModel.userManager.getWebUser()
                if (!isUserEmpty(webUser)) {
                    DepotExchanges(
                        instrumentIsin = instrument.isin,
                        instrumentType = viewModel.depotInstrumentType,
                        email = webUser.email,
                        password = webUser.password.orEmpty(),
                        token = webUser.token.orEmpty(),
                        date = webUser.date,
                        hash = webUser.hash,
                        depotUserId = webUser.userId,
                        isNullValueForbidden = webUser.isNullValueForbidden
                    )
                } else {
                    viewModel.showSnackBarMessage(viewModel.resourcesUtil.loadString(R.string.session_expired))
                    null
                }
            }
            DepotType.APP_DEPOT,
            DepotType.APP_WATCHLIST -> {
                val appUser = viewModel.userManager.getAppUser()
                if (!isUserEmpty(appUser)) {
                    // App users send their anonymous token with isAnonymous set and no email or
                    // password, unlike the web branch.
                    DepotExchanges(
                        instrumentIsin = instrument.isin,
                        instrumentType = viewModel.depotInstrumentType,
                        token = appUser.anonymousToken,
                        date = appUser.date,
                        hash = appUser.hash,
                        depotUserId = appUser.userId,
                        isNullValueForbidden = appUser.isNullValueForbidden,
                        isAnonymous = true
                    )
                } else {
                    viewModel.showSnackBarMessage(viewModel.resourcesUtil.loadString(R.string.session_expired))
                    null
                }
            }
            else -> throw UnsupportedOperationException()
        }

        // A null filter means the session-expired message was already shown, so nothing is
        // requested.
        val filter = exchangeFilter ?: return

        val result = viewModel.getDepotUseCase.getDepotExchanges(filter)

        if (result is Result.Success) {
            // This is published before any listing lookup, so observers get the listings even when
            // no exchange matches.
            viewModel._depotExchanges.value = result.data
            //initial exchange listing
            if (exchangeSymbol.isEmpty()) {
                // An empty exchangeSymbol means no exchange was picked yet, so the instrument's
                // own exchange is looked up. If none matches, quote and quoteDate stay as they
                // were.
                result.data.listing.find {
                    it.exchangeSymbol == instrument.exchangeSymbol
                }.let { exchange ->
                    if (exchange != null) {
                        // A quote that is already present is kept, and only quoteDate is
                        // refreshed. For example, a BUY with an empty quote takes the exchange's
                        // quote, while any other order type takes the instrument's stored quote.
                        if (viewModel.quote.isEmpty()) {
                            viewModel.quote = if (viewModel.orderType == DepotOrderType.BUY) {
                                viewModel.textFormatUtil.formatWithPreference(
                                    exchange.quote,
                                    false,
                                    6
                                )
                            } else {
                                viewModel.textFormatUtil.formatWithPreference(
                                    instrument.quote,
                                    false,
                                    6
                                )
                            }
                        }
                        viewModel.quoteDate = exchange.quoteDate
                    }
                }
            } else {
                // An explicitly chosen exchange overwrites the quote unconditionally and also
                // becomes the current sell listing.
                result.data.listing.find {
                    it.exchangeSymbol == exchangeSymbol
                }.let { exchange ->
                    if (exchange != null) {
                        viewModel.quote =
                            viewModel.textFormatUtil.formatWithPreference(exchange.quote, false, 6)
                        viewModel.quoteDate = exchange.quoteDate
                        viewModel._depotSellListing.value = exchange
                    }
                }
            }
        } else {
            // Any result that is not a success is cast to Result.Error to build the message.
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}
