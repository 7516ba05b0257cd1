/*
 * Body of a registration call, which Gson serializes under capitalized keys. Both acceptance flags
 * default to true unless the caller passes false, and remoteAddress may be null.
 */
package de.oblefen.net.data.model.userApi

import com.google.gson.annotations.SerializedName

data class RegisterRequest(

    @SerializedName("Email")
    var email: String,

    @SerializedName("Password")
    var password: String,

    @SerializedName("PasswordConfirmation")
    var passwordConfirmation: String,

    @SerializedName("AcceptConditions")
    var acceptConditions: Boolean = true,

    @SerializedName("MarketingOptIn")
    var marketingOptIn: Boolean = true,

    @SerializedName("RemoteAddress")
    var remoteAddress: String?

)
