/*
 * Holds the result of a login, which Gson parses from the Account, Token and IsNewRegistration
 * keys. It is Parcelable, so it can be passed inside a Parcel. writeToParcel and the Parcel
 * constructor must handle the account, the token and the flag in the same order, or the fields
 * will be read from the wrong bytes.
 */
package de.oblefen.net.data.model.userApi

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @SerializedName("Account")
    var Account: Account,

    @SerializedName("Token")
    var Token: Token,

    @SerializedName("IsNewRegistration")
    var IsNewRegistration: Boolean

) : Parcelable {
    /**
     * Reads the account, then the token, then the flag, in the order writeToParcel writes them;
     * any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        kotlinx.parcelize.parcelableCreator<de.oblefen.net.data.model.userApi.Account>().createFromParcel(parcel),
        de.oblefen.net.data.model.userApi.Token.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.Account.writeToParcel(parcel, flags)
        this.Token.writeToParcel(parcel, flags)
        parcel.writeInt(if (IsNewRegistration) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
