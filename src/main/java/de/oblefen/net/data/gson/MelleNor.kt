/*
 * Holds an item read from JSON through Gson's SerializedName keys and passes it between components
 * as a Parcelable. writeToParcel and the private Parcel constructor must handle the four strings
 * in the same order: title, text, url, category.
 */
package de.oblefen.net.data.gson

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MelleNor(
    @SerializedName("Title")
    val title: String?,

    @SerializedName("Text")
    val text: String = "",

    @SerializedName("Url")
    val url: String?,

    @SerializedName("Category")
    val category: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        text = parcel.readString()!!,
        url = parcel.readString(),
        category = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(text)
            writeString(url)
            writeString(category)
        }
    }

    override fun describeContents() = 0

    @Suppress("unused")
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MelleNor> {
            override fun createFromParcel(parcel: Parcel) = MelleNor(parcel)

            override fun newArray(size: Int) = arrayOfNulls<MelleNor?>(size)
        }
    }
}
