/*
 * Holds a search term with its grouped instrument results. It parcels them by writing the term,
 * then the group count, then each group in order, and reads them back in that same order.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonSearch(
    @SerializedName("Term")
    val term: String = "",
    @SerializedName("Results")
    val results: List<InstrumentGroup> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(term)
        // Results are written as a size followed by each group's own fields
        writeInt(results.size)
        results.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<JsonSearch> {

        override fun createFromParcel(parcel: Parcel): JsonSearch {
            return JsonSearch(
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<InstrumentGroup>(size).apply {
                        // parcelableCreator looks up InstrumentGroup's CREATOR, and each call
                        // reads one group from the parcel's current position.
                        repeat(size) { add(kotlinx.parcelize.parcelableCreator<InstrumentGroup>().createFromParcel(parcel)) }
                    }
                }
            )
        }

        /**
         * Returns an all-null array of the requested size for Parcel to fill when it reads arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<JsonSearch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<JsonSearch> = Creator()
    }
}
