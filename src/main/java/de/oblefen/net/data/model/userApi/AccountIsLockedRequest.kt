/*
 * Builds a request body whose single JSON key, UserId, Gson writes.
 */
package de.oblefen.net.data.model.userApi

import com.google.gson.annotations.SerializedName

data class AccountIsLockedRequest(
    @SerializedName("UserId")
    val userId: Int
)
