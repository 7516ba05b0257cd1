/*
 * One keyed value of a fact, made of text fields, an id, a Long date, optional current, percent
 * and absolute numbers, a flag and a low/high range. writeToParcel flattens it field by field, and
 * createFromParcel reads the same sequence back by position in constructor order, so any added or
 * reordered property must change both sides together. Fact embeds these records inline in its
 * parcel.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable

data class FactValue(
    val type: Int = 0,
    val instrumentType: Int = 0,
    val key: String = "",
    val value: String = "",
    val symbol: String = "",
    val unit: String = "",
    val id: Int = 0,
    val date: Long = 0L,
    val current: Double? = null,
    val percent: Double? = null,
    val boolean: Boolean = false,
    val absolute: Double? = null,
    val low: Double = 0.0,
    val high: Double = 0.0,
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(instrumentType)
        dest.writeString(key)
        dest.writeString(value)
        dest.writeString(symbol)
        dest.writeString(unit)
        dest.writeInt(id)
        dest.writeLong(date)
        // Nullable doubles are written as a presence flag followed by the value
        if (current == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(current)
        }
        if (percent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(percent)
        }
        // The Boolean travels as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (boolean) 1 else 0)
        if (absolute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(absolute)
        }
        // low and high cannot be null, so they are written without a presence flag.
        dest.writeDouble(low)
        dest.writeDouble(high)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FactValue> = object : Parcelable.Creator<FactValue> {
            // Arguments are read by position. For example, a null current takes up only its 0
            // flag, so the next readInt is percent's flag, not a double.
            override fun createFromParcel(parcel: Parcel) = FactValue(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readDouble(),
                parcel.readDouble(),
            )

            override fun newArray(size: Int): Array<FactValue?> = arrayOfNulls(size)
        }
    }
}
