/*
 * Holds one news item as mapped from JSON by Gson through the SerializedName keys, with an empty
 * or zero default for every field. It also moves between Android components as a Parcelable:
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Nested InstrumentGroup items and the optional
 * BaseData are written inline inside the same parcel.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class NewsInfo(
        @SerializedName("ID")
        var id: Int = 0,
        @SerializedName("Date")
        val date: Long = 0L,
        @SerializedName("Category")
        val category: String = "",
        @SerializedName("Headline")
        val headline: String = "",
        @SerializedName("SubHeadline")
        val subHeadline: String = "",
        @SerializedName("ImageUrl")
        val imageUrl: String = "",
        @SerializedName("Teaser")
        val teaser: String = "",
        @SerializedName("PublishFrom")
        val publishFrom: Long = 0L,
        @SerializedName("List")
        val list: MutableList<InstrumentGroup> = mutableListOf(),
        @SerializedName("DeepLink")
        val deepLink: String = "",
        @SerializedName("ExternalUrl")
        var externalUrl: String = "",
        @SerializedName("SpecialUrl")
        val specialUrl: String = "",
        @SerializedName("DateRaw")
        val dateRaw: Date? = null,
        @SerializedName("Author")
        val author: String = "",
        @SerializedName("Ressort")
        val ressort: Int = 0,
        @SerializedName("Text")
        val text: String = "",
        @SerializedName("IsProNews")
        val isProNews: Boolean = false,
        @SerializedName("PrimaryShare")
        val primaryShare: BaseData? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
     * means changing both places, or every later read shifts onto the wrong bytes; readString()!!
     * throws if a null string was stored.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            ArrayList<InstrumentGroup>().apply {
                // The count written ahead of the groups; for example, 2 means two InstrumentGroup
                // bodies follow back to back, each read with no class or length marker.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(kotlinx.parcelize.parcelableCreator<InstrumentGroup>().createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date?,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt().let {
                // A flag of 0 means writeToParcel stored no BaseData, so nothing more is read; any
                // other value means a BaseData body follows.
                when (it) {
                    0 -> null
                    else -> BaseData.CREATOR.createFromParcel(parcel)
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeLong(date)
            writeString(category)
            writeString(headline)
            writeString(subHeadline)
            writeString(imageUrl)
            writeString(teaser)
            writeLong(publishFrom)
            // list is written as its size followed by each group
            writeInt(list.size)
            list.forEach {
                // Each group writes itself straight into this parcel, so the reading side must use
                // InstrumentGroup's own creator to consume exactly those bytes.
                it.writeToParcel(parcel, flags)
            }
            writeString(deepLink)
            writeString(externalUrl)
            writeString(specialUrl)
            // Date goes through Java serialization; a null dateRaw is written as such and read
            // back through the Date? cast.
            writeSerializable(dateRaw)
            writeString(author)
            writeInt(ressort)
            writeString(text)
            // Parcel has no boolean slot here, so true is 1 and false is 0; the constructor treats
            // any non-zero value as true.
            writeInt(if (isProNews) 1 else 0)
            // A presence flag goes first so the reader knows whether to call BaseData.CREATOR.
            when (primaryShare) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    primaryShare.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsInfo> {
        override fun createFromParcel(parcel: Parcel) = NewsInfo(parcel)

        override fun newArray(size: Int): Array<NewsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
