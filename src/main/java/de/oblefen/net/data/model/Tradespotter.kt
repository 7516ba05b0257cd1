/*
 * Carries a tradespotter's id, display texts, image URL and list of tradespots, and flattens them
 * into an Android Parcel. writeToParcel writes the fields in a fixed order, and the nested Creator
 * reads them back in that same order. Both sides must therefore change together.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable

data class Tradespotter(
    val id: Int = 0,
    val displayName: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val tradespots: List<JsonTradespot> = emptyList<JsonTradespot>()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.displayName)
        dest.writeString(this.description)
        dest.writeString(this.imageUrl)

        // list size first, then each element
        dest.writeInt(this.tradespots.size)
        // Each tradespot writes itself inline with no marker between elements, so the reader
        // depends on the count above to know how many to read.
        for (tradesport in this.tradespots) {
            tradesport.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Tradespotter> {
        override fun createFromParcel(source: Parcel): Tradespotter {
            val id = source.readInt()
            // The properties are non-null, so these reads expect a string, and a null here throws
            // NullPointerException.
            val displayName = source.readString()!!
            val description = source.readString()!!
            val imageUrl = source.readString()!!
            val size = source.readInt()
            // The capacity is the stored count; for example, a count of 3 pre-sizes the list for
            // three element reads.
            val tradespots = ArrayList<JsonTradespot>(size)
            for (i in 0 until size) {
                tradespots.add(JsonTradespot.CREATOR.createFromParcel(source))
            }
            return Tradespotter(
                id,
                displayName,
                description,
                imageUrl,
                tradespots
            )
        }

        override fun newArray(size: Int): Array<Tradespotter?> {
            return arrayOfNulls<Tradespotter>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tradespotter> = Creator()
    }
}
