/*
 * Carries a depot identifier with a name, user id, token, message and error code, mapped to JSON
 * keys through Gson annotations and passable between Android components as a Parcelable. The
 * writer and Creator must agree on field order: nested identifier first, then name, user id,
 * token, message, error code.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DepotOp(
    @SerializedName("DepotIdentifier")
    var depotIdentifier: DepotIdentifier,
    @SerializedName("AlteredDepotName")
    var alteredDepotName: String = "",
    @SerializedName("DepotUserId")
    var depotUserId: Int = 0,
    @SerializedName("Token")
    var token: String = "",
    @SerializedName("Message")
    var messsage: String = "",
    @SerializedName("ErrorCode")
    var errorCode: Int = 0
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DepotOp> = Creator()
    }

    class Creator : Parcelable.Creator<DepotOp> {
        override fun createFromParcel(parcel: Parcel): DepotOp {
            // Reads in writeToParcel's exact order; any mismatch shifts every later value.
            return DepotOp(
                depotIdentifier = DepotIdentifier.CREATOR.createFromParcel(parcel),
                alteredDepotName = parcel.readString()!!,
                depotUserId = parcel.readInt(),
                token = parcel.readString()!!,
                messsage = parcel.readString()!!,
                errorCode = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DepotOp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        depotIdentifier.writeToParcel(dest, flags)
        dest.writeString(alteredDepotName)
        dest.writeInt(depotUserId)
        dest.writeString(token)
        dest.writeString(messsage)
        dest.writeInt(errorCode)
    }
}
