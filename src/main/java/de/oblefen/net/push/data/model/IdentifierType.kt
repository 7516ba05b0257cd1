/*
 * Holds string constants naming instrument identifier kinds: ISIN, Valor and order book ID.
 */
package de.oblefen.net.push.data.model

/**
 * Identifies quotable instruments
 */
class IdentifierType {
    companion object {
        const val ISIN = "ISIN"
        const val VALOR = "Valor"
        const val ORDER_BOOK_ID = "OrderbookId"
    }
}
