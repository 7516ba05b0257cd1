/*
 * Carries a user's id, verification flag and password, with Gson reading each from the JSON key of
 * the same name.
 */
package de.oblefen.net.finapi.data

import com.google.gson.annotations.SerializedName

data class FinApiUser(
        @SerializedName("userId")
        val userId: String = "",
        @SerializedName("isVerified")
        val isVerified: Boolean = false,
        @SerializedName("password")
        val password: String = ""
)
