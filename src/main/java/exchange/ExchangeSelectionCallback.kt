package exchange

import de.oblefen.net.data.model.ExchangeListing

/** Told which exchange the user picked in an exchange spinner. */
interface ExchangeSelectionCallback {
    fun onSelectExchange(arbitrage: ExchangeListing)
}
