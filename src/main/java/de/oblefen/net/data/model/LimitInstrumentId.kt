/*
 * Holds a value and type pair that Gson fills from the "Value" and "Type" keys, and that Android
 * parcels as two strings in that order.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitInstrumentId(
        @SerializedName("Value")
        var value: String,
        @SerializedName("Type")
        var type: String
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LimitInstrumentId> = Creator()
    }

    class Creator : Parcelable.Creator<LimitInstrumentId> {
        override fun createFromParcel(parcel: Parcel): LimitInstrumentId {
            // Reads the strings back in the order they were written; each !! throws if a null
            // string was written into the parcel.
            return LimitInstrumentId(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LimitInstrumentId?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
