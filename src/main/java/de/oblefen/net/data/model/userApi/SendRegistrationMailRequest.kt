/*
 * Request body for a registration mail; the branded signup key defaults to null.
 */
package de.oblefen.net.data.model.userApi

import com.google.gson.annotations.SerializedName

data class SendRegistrationMailRequest(

    @SerializedName("Email")
    val email: String,

    @SerializedName("BrandedSignupKey")
    val brandedSignupKey: String? = null
)
