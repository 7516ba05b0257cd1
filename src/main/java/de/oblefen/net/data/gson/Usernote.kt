/*
 * Models a JSON note with two button labels and optional tracking fields, and makes it a
 * Parcelable. The constructor reads its six strings in exactly the order writeToParcel writes
 * them, so reordering either side scrambles the fields.
 */
package de.oblefen.net.data.gson

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Usernote(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("buttonA")
    val buttonA: String,
    @SerializedName("buttonB")
    val buttonB: String,
    @SerializedName("trackingLink")
    val trackingLink: String = "",
    @SerializedName("trackingPixel")
    val trackingPixel: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(buttonA)
        parcel.writeString(buttonB)
        parcel.writeString(trackingLink)
        parcel.writeString(trackingPixel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<Usernote> {
        override fun createFromParcel(parcel: Parcel): Usernote {
            return Usernote(parcel)
        }

        override fun newArray(size: Int): Array<Usernote?> {
            return arrayOfNulls(size)
        }
    }
}
