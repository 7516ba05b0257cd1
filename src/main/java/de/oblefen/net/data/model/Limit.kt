/*
 * Holds a price limit that Gson reads from JSON and that can be sent through a Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order. Each nullable double or nested object has an int presence flag written
 * before it. The nested LimitListing and LimitHitPrice objects are written inline, in the middle
 * of this object's data.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Limit(
    @SerializedName("Id")
    var id: String = "",
    @SerializedName("Description")
    var description: String = "",
    @SerializedName("Amount")
    var amount: Double = 0.0,
    @SerializedName("ModifierPercent")
    var modifierPercent: Double? = null,
    @SerializedName("Created")
    var created: Long = 0L,
    @SerializedName("Expires")
    var expires: Long = 0L,
    @SerializedName("Condition")
    var condition: String? = null,
    @SerializedName("Status")
    var status: String? = null,
    @SerializedName("Listing")
    var listing: LimitListing? = null,
    @SerializedName("HitPrice")
    var hitPrice: LimitHitPrice? = null
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel, flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(description)
        dest.writeDouble(amount)
        // The flag tells the reader whether a double follows. For example, a null modifierPercent
        // writes only 0 and no double, and the reader then skips readDouble.
        dest.writeInt(if (modifierPercent != null) 1 else 0)
        if (modifierPercent != null) {
            dest.writeDouble(modifierPercent!!)
        }
        dest.writeLong(created)
        dest.writeLong(expires)
        // writeString can store null, so condition and status need no separate flag.
        dest.writeString(condition)
        dest.writeString(status)
        dest.writeInt(if (listing != null) 1 else 0)
        // The nested object has no length prefix, so its own write and read order must stay in
        // step, or every field after it is read from the wrong place.
        listing?.writeToParcel(dest, flags)
        dest.writeInt(if (hitPrice != null) 1 else 0)
        hitPrice?.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Limit> {
        /**
         * The reads follow the write sequence exactly. Each readInt flag decides whether the value
         * after it is read or left null.
         */
        override fun createFromParcel(parcel: Parcel): Limit = Limit(
            id = parcel.readString()!!,
            description = parcel.readString()!!,
            amount = parcel.readDouble(),
            modifierPercent = if (parcel.readInt() != 0) parcel.readDouble() else null,
            created = parcel.readLong(),
            expires = parcel.readLong(),
            condition = parcel.readString(),
            status = parcel.readString(),
            listing = if (parcel.readInt() != 0) LimitListing.CREATOR.createFromParcel(parcel) else null,
            hitPrice = if (parcel.readInt() != 0) LimitHitPrice.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<Limit?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Limit> = Creator()
    }
}
