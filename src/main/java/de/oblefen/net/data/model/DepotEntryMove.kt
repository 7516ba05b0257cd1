/*
 * Describes moving the depot entries named by the strings in depotProduktNrsList from a source
 * depot to a target depot. It also carries user, token, message and error code, and passes through
 * a Parcel with field order kept the same on write and read.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable

data class DepotEntryMove(
    val SourceDepotIdentifier: DepotIdentifier,
    val TargetDepotIdentifier: DepotIdentifier,
    val depotProduktNrsList: List<String>,
    val depotUserId: String = "",
    val token: String = "",
    val message: String = "",
    val errorCode: Int = 0
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Source comes before target, and createFromParcel treats the first identifier it reads as
        // the source.
        SourceDepotIdentifier.writeToParcel(dest, flags)
        TargetDepotIdentifier.writeToParcel(dest, flags)
        // The list is written as a count followed by each string, and createStringArrayList reads
        // it back as an ArrayList.
        dest.writeStringList(depotProduktNrsList)
        dest.writeString(depotUserId)
        dest.writeString(token)
        dest.writeString(message)
        dest.writeInt(errorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepotEntryMove> {
        override fun createFromParcel(parcel: Parcel): DepotEntryMove {
            // The nested identifiers must each consume exactly their own bytes, or the list and
            // strings after them are read out of place.
            return DepotEntryMove(
                DepotIdentifier.CREATOR.createFromParcel(parcel),
                DepotIdentifier.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DepotEntryMove?> {
            return arrayOfNulls(size)
        }
    }
}
