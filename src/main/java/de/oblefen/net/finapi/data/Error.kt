/*
 * Holds an error's content and message text with its numeric status code.
 */
package de.oblefen.net.finapi.data

data class Error(
    val content: String,
    val error: String,
    val statusCode: Int
)
