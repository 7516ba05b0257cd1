/*
 * Holds a depot exchange payload that Gson maps by the annotated keys, and flattens it into an
 * Android Parcel so it can pass between components. writeToParcel and CREATOR.createFromParcel
 * must agree on order exactly: strings and ints in constructor order, the listings as a count
 * followed by each element's own parcel form, and the two flags as ints.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DepotExchanges(

        @SerializedName(value = "InstrumentISIN")
        val instrumentIsin: String = "",

        @SerializedName(value = "InstrumentType")
        val instrumentType: Int = 0,

        @SerializedName(value = "Listings")
        val listing: List<Listing> = emptyList(),

        @SerializedName(value = "EMail")
        val email: String = "",

        @SerializedName(value = "Password")
        val password: String = "",

        @SerializedName(value = "Token")
        val token: String = "",

        @SerializedName(value = "Date")
        val date: String = "",

        @SerializedName(value = "Hash")
        val hash: String = "",

        @SerializedName(value = "DepotUserId")
        val depotUserId: Int = 0,

        @SerializedName(value = "IsNullValueForbidden")
        val isNullValueForbidden: Boolean = false,

        val isAnonymous: Boolean = false) :

        Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field must be added here and in createFromParcel at the same position, or every value
     * after it is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instrumentIsin)
        parcel.writeInt(instrumentType)
        // Size first, then each listing written in place
        parcel.writeInt(listing.size)
        for (item in listing) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(token)
        parcel.writeString(date)
        parcel.writeString(hash)
        parcel.writeInt(depotUserId)
        // Booleans are written as ints, true as 1 and false as 0, and createFromParcel reads any
        // nonzero value as true.
        parcel.writeInt(if (isNullValueForbidden) {
            1
        } else {
            0
        })
        parcel.writeInt(if (isAnonymous) {
            1
        } else {
            0
        })
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DepotExchanges> = object : Parcelable.Creator<DepotExchanges> {

            override fun createFromParcel(parcel: Parcel): DepotExchanges {
                // Kotlin evaluates these arguments left to right, so the reads follow the write
                // order; a listing count of 2 makes List call Listing's creator twice, and a count
                // of 0 gives an empty list.
                return DepotExchanges(parcel.readString()!!,
                        parcel.readInt(),
                        List(parcel.readInt()) { Listing.CREATOR.createFromParcel(parcel) },
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<DepotExchanges?> {
                return arrayOfNulls(size)
            }
        }
    }
}
