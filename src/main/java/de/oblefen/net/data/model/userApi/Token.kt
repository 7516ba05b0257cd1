/*
 * Holds the access and refresh tokens with their expiry values, parsed by Gson and passed on as a
 * Parcelable. All four fields may be null, so each nullable Int is written with a presence flag
 * first: 1 followed by the value, or a lone 0.
 */
package de.oblefen.net.data.model.userApi

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Token(

    @SerializedName("AccessToken")
    var AccessToken: String? = null,

    @SerializedName("RefreshToken")
    var RefreshToken: String? = null,

    @SerializedName("ExpiresIn")
    var ExpiresIn: Int? = null,

    @SerializedName("RefreshExpiresIn")
    var RefreshExpiresIn: Int? = null

) : Parcelable {

    /**
     * Reads in write order; for ExpiresIn 3600 the parcel holds 1 then 3600, giving 3600, while a
     * null wrote only 0, so no second int is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AccessToken)
        parcel.writeString(RefreshToken)

        ExpiresIn?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        RefreshExpiresIn?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            return Token(parcel)
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }
}
