package de.oblefen.net.finapi

import de.oblefen.net.finapi.data.FinApiBank

/**
 * Receives the bank of a search result row that the user clicked.
 */
interface BankSearchClickHandler {
    fun onBankSearchClick(finApiBankSearch: FinApiBank)
}
