/*
 * Three magnitude units that can be parcelled; each constant travels by its name and comes back
 * through valueOf.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable

enum class FactUnit: Parcelable {
    MIO,
    MRD,
    BIO;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FactUnit> = object : Parcelable.Creator<FactUnit> {
            // valueOf throws IllegalArgumentException when the name matches no constant.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<FactUnit?> = arrayOfNulls(size)
        }
    }
}
