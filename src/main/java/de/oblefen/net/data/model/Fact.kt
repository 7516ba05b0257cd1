/*
 * A fact is a headline plus an integer type and a list of FactValue entries, and it is passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, and each entry uses FactValue's own parcel layout inline.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable

data class Fact(
    val type: Int = 0,
    val headline: String = "",
    val values: List<FactValue> = listOf(),
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(headline)
        // Values are written as a count followed by each entry
        dest.writeInt(values.size)
        for (value in values) {
            value.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fact> = object : Parcelable.Creator<Fact> {
            override fun createFromParcel(parcel: Parcel): Fact {
                val type = parcel.readInt()
                // The headline is a non-null String, so a null read here throws a
                // NullPointerException.
                val headline = parcel.readString()!!
                val size = parcel.readInt()
                val values = ArrayList<FactValue>(size)
                for (i in 0 until size) {
                    // Each entry consumes exactly the fields FactValue.writeToParcel wrote, which
                    // leaves the parcel positioned at the next entry.
                    values.add(FactValue.CREATOR.createFromParcel(parcel))
                }
                return Fact(type, headline, values)
            }

            override fun newArray(size: Int): Array<Fact?> = arrayOfNulls(size)
        }
    }
}
