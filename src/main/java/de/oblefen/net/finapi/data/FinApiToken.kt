/*
 * Maps the JSON keys access_token and request_token onto Kotlin properties, both defaulting to
 * empty strings.
 */
package de.oblefen.net.finapi.data

import com.google.gson.annotations.SerializedName

data class FinApiToken(
        @SerializedName("access_token")
        val accessToken: String = "",
        @SerializedName("request_token")
        val requestToken: String = ""
)
