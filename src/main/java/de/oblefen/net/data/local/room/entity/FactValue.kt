/*
 * Holds one fact value that Gson fills by the serialized names, and flattens it to and from an
 * Android Parcel. writeToParcel and Creator.createFromParcel must handle fields in exactly the
 * same order, or every later read picks up the wrong bytes.
 */
package de.oblefen.net.data.local.room.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FactValue(
		@SerializedName(value = "id")var id: Int = 0,
		@SerializedName(value = "type")var type: Int = 0,
		@SerializedName(value = "instrumentType")var instrumentType: Int = 0,
		@SerializedName(value = "key")var key: String = "",
		@SerializedName(value = "value")var value: String = "",
		@SerializedName(value = "symbol")var symbol: String = "",
		@SerializedName(value = "unit")var unit: String = "",
		@SerializedName(value = "date")var date: Long = 0,
		@SerializedName(value = "current")var current: Double? = null,
		@SerializedName(value = "percent")var percent: Double? = null,
		@SerializedName(value = "boolean")var boolean: Boolean = false,
		@SerializedName(value = "absolute")var absolute: Double? = null,
		@SerializedName(value = "low")var low: Double = 0.0,
		@SerializedName(value = "high")var high: Double = 0.0,
		var modStamp: Long = 0L,
		var mapUrl: String = ""
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeInt(type)
		dest.writeInt(instrumentType)
		dest.writeString(key)
		dest.writeString(value)
		dest.writeString(symbol)
		dest.writeString(unit)
		dest.writeLong(date)
		// Nullable doubles are written as a presence flag followed by the value
		val current = this.current
		if (current == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(current)
		}
		val percent = this.percent
		if (percent == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(percent)
		}
		// The boolean travels as an int: 1 for true and 0 for false, and the reader treats any
		// non-zero value as true.
		dest.writeInt(if (boolean) 1 else 0)
		val absolute = this.absolute
		if (absolute == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(absolute)
		}
		// low and high are non-null, so they are written without a presence flag.
		dest.writeDouble(low)
		dest.writeDouble(high)
		dest.writeLong(modStamp)
		dest.writeString(mapUrl)
	}

	/**
	 * Returns 0 because the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<FactValue> {
		/**
		 * Arguments are read positionally in the writer's order. The !! on strings holds for
		 * parcels from writeToParcel, which writes only non-null strings.
		 */
		override fun createFromParcel(parcel: Parcel): FactValue = FactValue(
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				parcel.readInt() != 0,
				if (parcel.readInt() != 0) parcel.readDouble() else null,
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readLong(),
				parcel.readString()!!
		)

		/**
		 * Returns an array of nulls that Android fills when unparcelling arrays.
		 */
		override fun newArray(size: Int): Array<FactValue?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FactValue> = Creator()
	}
}
