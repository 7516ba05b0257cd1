/*
 * Wraps the list that Gson reads from the "Limits" key, and parcels it as the list size followed
 * by each Limit in order.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Limits(
        @SerializedName("Limits")
        val limits: List<Limit> = listOf()
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Limits> = Creator()
    }

    class Creator : Parcelable.Creator<Limits> {
        override fun createFromParcel(parcel: Parcel): Limits {
            // The loop trusts this count to know how many Limit records follow, so it must match
            // what writeToParcel put first; a count of zero gives an empty list.
            val size = parcel.readInt()
            val list = ArrayList<Limit>(size)
            for (i in 0 until size) {
                list.add(Limit.CREATOR.createFromParcel(parcel))
            }
            return Limits(list)
        }

        override fun newArray(size: Int): Array<Limits?> {
            return arrayOfNulls(size)
        }
    }

    // Count first, then each limit without a per-item null marker
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(limits.size)
        for (limit in limits) {
            limit.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
