/*
 * Pairs a Double amount with its currency and a flag marking conversion.
 */
package de.oblefen.net.finapi.data

data class Total(
    val amount: Double,
    val currency: String,
    val isConverted: Boolean
)
