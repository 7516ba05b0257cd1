/*
 * Registration reply parsed by Gson; only Sub is nullable, and as a plain class it compares by
 * identity.
 */
package de.oblefen.net.data.model.userApi

import com.google.gson.annotations.SerializedName

class RegisterResponse(

    @SerializedName("Id")
    var Id: Int,

    @SerializedName("Email")
    var Email: String,

    @SerializedName("Password")
    var Password: String,

    @SerializedName("Sub")
    var Sub: String?

)
