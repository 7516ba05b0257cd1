/*
 * Holds account data that Gson maps from capitalized JSON keys, and Parcelize lets it pass between
 * Android components. Every field is mutable and nullable with a null default, so partial payloads
 * still deserialize.
 */
package de.oblefen.net.data.model.userApi

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Account(
    @field:SerializedName("Id") var Id: Int? = null,
    @field:SerializedName("UserName") var UserName: String? = null,
    @field:SerializedName("Email") var Email: String? = null,
    @field:SerializedName("Password") var Password: String? = null,
    @field:SerializedName("Salt") var Salt: String? = null,
    @field:SerializedName("HasBrokerageLinkage") var HasBrokerageLinkage: Boolean? = null,
    @field:SerializedName("Sub") var Sub: String? = null,
) : Parcelable
