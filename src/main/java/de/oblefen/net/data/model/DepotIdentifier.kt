/*
 * Carries a depot's id, name and type, which Gson maps from lowercase JSON keys, and sends them
 * through an Android Parcel as an int, a string and an int.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DepotIdentifier(

        @SerializedName(value = "id")
        var id: Int = 0,

        @SerializedName(value = "name")
        var name: String = "",

        @SerializedName(value = "type")
        var type: Int = 0) :

        Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads these three values back in this same order, so both must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(type)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DepotIdentifier> = object : Parcelable.Creator<DepotIdentifier> {

            override fun createFromParcel(parcel: Parcel): DepotIdentifier {
                // A null string in the name slot makes the !! throw instead of building an object.
                return DepotIdentifier(parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<DepotIdentifier?> {
                return arrayOfNulls(size)
            }
        }
    }
}
