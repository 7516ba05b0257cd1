/*
 * A four-string identifier whose idType defaults to "isin". Gson maps its JSON keys through
 * SerializedName, and the same strings pass through a Parcel in declaration order.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The properties are var, so a parcelled copy does not follow later changes to the original.
 */
data class Identifier(
    @SerializedName("idType") var idType: String = "isin",
    @SerializedName("id") var id: String = "",
    @SerializedName("exchangeId") var exchangeId: String = "",
    @SerializedName("currencyId") var currencyId: String = "",
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idType)
        dest.writeString(id)
        dest.writeString(exchangeId)
        dest.writeString(currencyId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Identifier> = object : Parcelable.Creator<Identifier> {
            // Reads the four strings back in the order writeToParcel wrote them, which matches the
            // constructor's parameter order.
            override fun createFromParcel(parcel: Parcel) = Identifier(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<Identifier?> = arrayOfNulls(size)
        }
    }
}
