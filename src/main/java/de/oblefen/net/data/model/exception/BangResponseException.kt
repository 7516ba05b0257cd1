/*
 * Holds an error body that Gson maps from capitalized JSON keys. Only the HTTP status code is
 * required, and the other fields default to null.
 */
package de.oblefen.net.data.model.exception

import com.google.gson.annotations.SerializedName

data class BangResponseException(
    @SerializedName("HttpStatusCode")
    val httpStatusCode: Int,
    @SerializedName("Response")
    val response: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("UserMessage")
    var userMessage: String? = null,
    @SerializedName("ErrorCode")
    var errorCode: String? = null
)
