/*
 * Pairs a nullable exchange id with an optional LimitInstrumentId, mapped from JSON by Gson. It is
 * parcelled as the id string, then an int presence flag, then the nested instrument's own fields
 * when the flag is 1.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitListing(
        @SerializedName("ExchangeId")
        var exchangeId: String? = null,

        @SerializedName("InstrumentId")
        var instrumentId: LimitInstrumentId? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LimitListing> = Creator()
    }

    class Creator : Parcelable.Creator<LimitListing> {
        override fun createFromParcel(parcel: Parcel): LimitListing {
            return LimitListing(
                    parcel.readString(),
                    parcel.readInt().takeIf { 0 != it }?.let { LimitInstrumentId.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<LimitListing?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exchangeId)
        parcel.writeInt(instrumentId.let { if (it == null) 0 else it.let { 1 } })
        instrumentId?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
