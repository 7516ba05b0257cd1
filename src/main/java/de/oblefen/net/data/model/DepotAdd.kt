/*
 * Holds the result of adding a depot, mapped by Gson from the annotated JSON keys, and passes it
 * between Android components as a Parcelable. The parcel keeps the seven fields by position only,
 * so writeToParcel and createFromParcel must use the same order.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DepotAdd(
    @SerializedName("DepotId")
    var id: Int = 0,
    @SerializedName("DepotName")
    var name: String = "",
    @SerializedName("DepotType")
    var type: Int = 0,
    @SerializedName("DepotUserId")
    val depotUserId: Int = 0,
    @SerializedName("Token")
    val token: String = "",
    @SerializedName("Message")
    val errorMessage: String = "",
    @SerializedName("ErrorCode")
    val errorCode: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is id, name, type, depotUserId, token, errorMessage, errorCode, and
        // createFromParcel must follow it exactly.
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(type)
        dest.writeInt(depotUserId)
        dest.writeString(token)
        dest.writeString(errorMessage)
        dest.writeInt(errorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepotAdd> {
        override fun createFromParcel(parcel: Parcel): DepotAdd {
            // Each readString is asserted non-null, so a parcel with a null string throws instead
            // of building the object.
            return DepotAdd(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DepotAdd?> {
            return arrayOfNulls(size)
        }
    }
}
