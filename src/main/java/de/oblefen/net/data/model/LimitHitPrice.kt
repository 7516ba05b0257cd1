/*
 * Holds the price amount and time at which a limit was hit. It is filled from JSON by Gson and can
 * travel through a Parcel, either alone or nested inside Limit.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitHitPrice(
    @SerializedName("Amount")
    val amount: Double = 0.0,
    @SerializedName("Timestamp")
    val timestamp: Long = 0L
) : Parcelable {
    /**
     * No presence flag is written here, because Limit writes that flag itself before calling this
     * method.
     */
    override fun writeToParcel(
        dest: Parcel, flags: Int
    ) {
        dest.writeDouble(amount)
        dest.writeLong(timestamp)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LimitHitPrice> {
        /**
         * Reads the double and then the long, matching writeToParcel, so that it can continue
         * reading inside a Limit's parcel.
         */
        override fun createFromParcel(parcel: Parcel): LimitHitPrice = LimitHitPrice(
            amount = parcel.readDouble(),
            timestamp = parcel.readLong()
        )

        override fun newArray(size: Int): Array<LimitHitPrice?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitHitPrice> = Creator()
    }
}
