/*
 * Models a user account that Gson fills from the JSON keys named in @SerializedName and that can
 * also travel through Android Parcels. writeToParcel writes sixteen values in declaration order,
 * storing booleans as ints. The Creator passes its reads positionally to the constructor, so
 * reordering properties, writes or reads breaks the round trip.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor;
 * anonymousToken, accountVerified and isGoogleSSO stay mutable after construction.
 */
data class User(
    @SerializedName("UserID")
    val userId: Int = 0,
    @SerializedName("IsAnonymous")
    val isAnonymous: Boolean = false,
    @SerializedName("Date")
    val date: String = "",
    @SerializedName("PreferredBrokerId")
    val preferredBrokerId: Int = 0,
    @SerializedName("EMail")
    val email: String = "",
    @SerializedName("Password")
    val password: String? = "",
    @SerializedName("Token")
    val token: String? = "",
    @SerializedName("AnonymousToken")
    var anonymousToken: String = "",
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("Hash")
    val hash: String = "",
    @SerializedName("BrokerageSuperSecret")
    val brokerageSuperSecret: String = "",
    @SerializedName("BrokerageUserIdSecret")
    val brokerageUserIdSecret: String = "",
    @SerializedName("BrokerageUserHash")
    val brokerageUserHash: String? = "",
    @SerializedName("IsNullValueForbidden")
    val isNullValueForbidden: Boolean = false,
    @SerializedName("AccountVerified")
    var accountVerified: Boolean = false,
    @SerializedName("isGoogleSSO")
    var isGoogleSSO: Boolean = false,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.userId)
        // true is written as 1 and false as 0; the reader treats any non-zero value as true.
        dest.writeInt(if (this.isAnonymous) 1 else 0)
        dest.writeString(this.date)
        dest.writeInt(this.preferredBrokerId)
        dest.writeString(this.email)
        // writeString accepts null, so a null password, token or brokerageUserHash is written as
        // null and read back as null.
        dest.writeString(this.password)
        dest.writeString(this.token)
        dest.writeString(this.anonymousToken)
        dest.writeString(this.message)
        dest.writeString(this.hash)
        dest.writeString(this.brokerageSuperSecret)
        dest.writeString(this.brokerageUserIdSecret)
        dest.writeString(this.brokerageUserHash)
        dest.writeInt(if (this.isNullValueForbidden) 1 else 0)
        dest.writeInt(if (this.accountVerified) 1 else 0)
        dest.writeInt(if (this.isGoogleSSO) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(source: Parcel): User {
            // The order must match writeToParcel: first userId, then isAnonymous, then date. Reads
            // for the non-null properties use !! and throw if the value is null, while the
            // password, token and brokerageUserHash reads keep null.
            return User(
                source.readInt(),
                source.readInt() != 0,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0
            )
        }

        /**
         * The array starts with every slot null, sized for the framework's array reads.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
