/*
 * Immutable holder of two integer ids and two string properties.
 */
package de.oblefen.net.data.model

data class GdprProperties(
    val accountId: Int,
    val propertyId: Int,
    val property: String,
    val pmId: String,
)
