/*
 * Groups depot instruments under a name read from JSON, and parcels the name followed by the
 * instrument list, with each instrument written by its own writeToParcel.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DepotInstrumentGroup(

        @SerializedName(value = "Name")
        val name: String = "",

        @SerializedName(value = "Instruments")
        val instruments: List<DepotInstrument> = emptyList()) :

        Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The count must come before the elements because the reader needs it to know how many
     * instruments to rebuild.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Size first, then each instrument written in place
        parcel.writeInt(instruments.size)
        for (item in instruments) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DepotInstrumentGroup> = object : Parcelable.Creator<DepotInstrumentGroup> {

            override fun createFromParcel(parcel: Parcel): DepotInstrumentGroup {
                // With a count of 3, List calls DepotInstrument's creator three times in a row,
                // each call consuming one instrument's fields from the parcel.
                return DepotInstrumentGroup(parcel.readString()!!,
                        List(parcel.readInt()) { DepotInstrument.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<DepotInstrumentGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
