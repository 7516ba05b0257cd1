/*
 * Wraps a list of backtest indexes in a single values field.
 */
package de.oblefen.net.finapi.data

data class BacktestIndexList(val values: List<BacktestIndex>)
