/*
 * Describes a bank with its codes, logo, status and depots.
 */
package de.oblefen.net.finapi.data

/**
 * Only id has no default, so every bank must be given one.
 */
data class FinApiBank(
    val bankName: String = "",
    val name: String = "",
    val bic: String = "",
    val blz: String = "",
    val depots: List<FinApiDepot> = emptyList(),
    val id: Int,
    val isBetaBank: Boolean = false,
    val logoUrl: String = "",
    val status: String = ""
)
