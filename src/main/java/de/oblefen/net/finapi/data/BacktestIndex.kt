/*
 * Holds one backtest index as a name paired with a numeric id.
 */
package de.oblefen.net.finapi.data

data class BacktestIndex(
    //Index name
    val name: String,
    val id: Int
)
