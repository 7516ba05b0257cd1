/*
 * Pairs a depot identifier with a changed depot name and carries both through a Parcel, with the
 * identifier's own data placed ahead of the name.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable

data class DepotCopy(
    var depotIdentifier: DepotIdentifier,
    var alteredDepotName: String
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        depotIdentifier.writeToParcel(dest, flags)
        dest.writeString(alteredDepotName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepotCopy> {
        override fun createFromParcel(parcel: Parcel): DepotCopy {
            return DepotCopy(
                DepotIdentifier.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DepotCopy?> {
            return arrayOfNulls(size)
        }
    }
}
