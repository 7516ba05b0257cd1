/*
 * Identifies the owner of a portfolio entry by provider, id and two numeric portfolio ids, as
 * mapped from JSON by Gson. It is passed between components as a Parcelable, with writeToParcel
 * and the Parcel constructor sharing one field order.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Owner(
        @SerializedName("provider")
        val provider: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("ownerPortofolioId")
        val ownerPortofolioId: Long = 0L,
        @SerializedName("ownerPortofolioEntryId")
        val ownerPortofolioEntryId: Long = 0L
) : Parcelable {
    /**
     * Reads two strings and then two longs, matching the write order; !! throws if a null string
     * was stored.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong()
    ) {
    }

    /**
     * This order must stay in step with the Parcel constructor, or the ids are read into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provider)
        parcel.writeString(id)
        parcel.writeLong(ownerPortofolioId)
        parcel.writeLong(ownerPortofolioEntryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Owner> {
        override fun createFromParcel(parcel: Parcel): Owner {
            return Owner(parcel)
        }

        override fun newArray(size: Int): Array<Owner?> {
            return arrayOfNulls(size)
        }
    }
}
