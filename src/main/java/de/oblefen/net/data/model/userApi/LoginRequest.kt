/*
 * Builds a Gson request body that pairs a password with a user name or email.
 */
package de.oblefen.net.data.model.userApi

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @field:SerializedName("Password")
    var password: String,
    @field:SerializedName("UserNameOrEmail")
    var userNameOrEmail: String
)
