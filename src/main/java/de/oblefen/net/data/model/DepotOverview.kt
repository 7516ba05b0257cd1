/*
 * Bundles a date, a token and a list of Depot entries as a Gson-mapped Parcelable. The list
 * travels as an Int count followed by each Depot's own parcel form. createFromParcel reads the
 * count, rebuilds that many Depot objects through the Depot creator, and only then reads the
 * token, so both methods and Depot's own format must stay aligned.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DepotOverview(
    @SerializedName("Date") val date: String = "",
    @SerializedName("Depots") val depots: List<Depot> = listOf(),
    @SerializedName("Token") val token: String = ""
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepotOverview) return false

        if (date != other.date) return false
        // List equality compares sizes first and then elements in order, using Depot.equals.
        if (depots != other.depots) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + depots.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "DepotOverview(date=$date, depots=$depots, token=$token)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // Count followed by each depot, without per-item null markers
        parcel.writeInt(depots.size)
        for (depot in depots) {
            depot.writeToParcel(parcel, flags)
        }
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepotOverview> {
        override fun createFromParcel(parcel: Parcel): DepotOverview {
            val date = parcel.readString()!!
            // An empty list reads back as 0, so the loop is skipped and the token comes next. A
            // negative count would make the ArrayList constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            val depots = ArrayList<Depot>(size)
            for (i in 0 until size) {
                // The creator must consume exactly the values Depot.writeToParcel produced, or the
                // token read afterwards is misaligned.
                depots.add(kotlinx.parcelize.parcelableCreator<Depot>().createFromParcel(parcel))
            }
            return DepotOverview(
                date = date,
                depots = depots,
                token = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DepotOverview?> {
            return arrayOfNulls(size)
        }
    }
}
