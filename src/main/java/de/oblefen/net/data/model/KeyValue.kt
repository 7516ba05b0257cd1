/*
 * Carries four string fields that Gson fills from JSON keys and that Android can pass between
 * components through a Parcel. writeToParcel and the Creator have to agree on field order, because
 * a Parcel holds only values and no names.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KeyValue(
    @SerializedName("Extra")
    val extra: String = "",
    @SerializedName("Ident")
    val ident: String = "",
    @SerializedName("Key")
    val key: String = "",
    @SerializedName("Value")
    val value: String = ""
) : Parcelable {
    /**
     * Writes the four strings in declaration order, and createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(
        dest: Parcel, flags: Int
    ) {
        dest.writeString(extra)
        dest.writeString(ident)
        dest.writeString(key)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<KeyValue> {
        /**
         * Named arguments are evaluated in source order, so each read takes the next string that
         * was written.
         */
        override fun createFromParcel(parcel: Parcel): KeyValue = KeyValue(
            extra = parcel.readString()!!,
            ident = parcel.readString()!!,
            key = parcel.readString()!!,
            value = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<KeyValue?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyValue> = Creator()
    }
}
