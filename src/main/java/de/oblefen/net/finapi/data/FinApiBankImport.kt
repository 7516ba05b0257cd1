package de.oblefen.net.finapi.data

/**
 * FinApi response to bank-import request
 */
data class FinApiBankImport(
    val location: String = "",
    val formId: String = ""
)
