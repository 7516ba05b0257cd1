/*
 * Holds a dated depot with its id, type, instrument groups and token, filled by Gson from the
 * annotated keys, and flattens it into a Parcel. The nested Depot and each DepotInstrumentGroup
 * write their data inline, and createFromParcel rebuilds them in the same sequence. Because of
 * this, the field order on both sides must match.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DepotDetail(
    @SerializedName("Date") val date: String = "",
    @SerializedName("Depot") val depot: Depot = Depot(),
    @SerializedName("ID") val id: Int = 0,
    @SerializedName("Type") val type: Int = 0,
    @SerializedName("InstrumentGroups") val instrumentGroups: List<DepotInstrumentGroup> = emptyList(),
    @SerializedName("Token") val token: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // The Depot data sits between date and id with no length prefix, so its creator must
        // consume exactly what this call writes.
        depot.writeToParcel(parcel, flags)
        parcel.writeInt(id)
        parcel.writeInt(type)
        // Size first, then each group without a null marker
        parcel.writeInt(instrumentGroups.size)
        for (group in instrumentGroups) {
            group.writeToParcel(parcel, flags)
        }
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepotDetail> {
        override fun createFromParcel(parcel: Parcel): DepotDetail {
            val date = parcel.readString()!!
            // Depot is read through its kotlinx.parcelize creator, starting at the current parcel
            // position, right after the date.
            val depot = kotlinx.parcelize.parcelableCreator<Depot>().createFromParcel(parcel)
            val id = parcel.readInt()
            val type = parcel.readInt()
            val size = parcel.readInt()
            // The stored count drives the loop: a count of 2 reads two group bodies. A count of 0
            // gives an empty list, and the token is read next.
            val instrumentGroups = ArrayList<DepotInstrumentGroup>(size)
            for (i in 0 until size) {
                instrumentGroups.add(DepotInstrumentGroup.CREATOR.createFromParcel(parcel))
            }
            val token = parcel.readString()!!
            return DepotDetail(date, depot, id, type, instrumentGroups, token)
        }

        override fun newArray(size: Int): Array<DepotDetail?> {
            return arrayOfNulls(size)
        }
    }
}
