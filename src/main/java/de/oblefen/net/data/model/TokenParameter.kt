/*
 * Holds an optional user name, client token and client id, each defaulting to null.
 */
package de.oblefen.net.data.model

data class TokenParameter(
    val userName: String? = null,
    val clientToken: String? = null,
    val clientId: String? = null
)
