/*
 * Holds one analyst rating record as Gson maps it from JSON, and flattens it into an Android
 * Parcel and back. writeToParcel writes every field in a fixed sequence. Creator.createFromParcel
 * reads them in that same sequence as the constructor's positional arguments, so the two lists
 * must change together. The nested tag list travels as a count followed by each tag's own parcel
 * data. CREATOR in the companion is what the framework uses to rebuild instances.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it, which leaves any key missing from the JSON at these defaults.
 */
data class JsonAnalysis(

    @SerializedName("Id") var id: Int = 0,

    @SerializedName("Date") val date: Long = 0L,

    @SerializedName("Name") val name: String = "",

    @SerializedName("Rating") val rating: String = "",

    @SerializedName("PreviousRating") val previousRating: String = "",

    @SerializedName("Analyst") val analyst: String = "",

    @SerializedName("Content") val content: String = "",

    @SerializedName("BaseCourse") val baseCourse: Double = 0.0,

    @SerializedName("CourseTarget") val courseTarget: Double = 0.0,

    @SerializedName("AverageCourseTarget") val averageCourseTarget: Double = 0.0,

    @SerializedName("Currency") val currency: String = "",

    @SerializedName("TargetCurrency") val targetCurrency: String = "",

    @SerializedName("RatingInternal") val ratingInternal: String = "",

    @SerializedName("InstrumentId") val instrumentId: Int = 0,

    @SerializedName("Isin") val isin: String = "",

    @SerializedName("Wkn") val wkn: String = "",

    @SerializedName("ContentAdUrl") val contentAdUrl: String = "",

    @SerializedName("IntegrationTags") val integrationTags: List<BannerTag> = emptyList(),
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeLong(date)
        writeString(name)
        writeString(rating)
        writeString(previousRating)
        writeString(analyst)
        writeString(content)
        writeDouble(baseCourse)
        writeDouble(courseTarget)
        writeDouble(averageCourseTarget)
        writeString(currency)
        writeString(targetCurrency)
        writeString(ratingInternal)
        writeInt(instrumentId)
        writeString(isin)
        writeString(wkn)
        writeString(contentAdUrl)
        // Tags are written as a size followed by each tag's own fields
        writeInt(integrationTags.size)
        // Each tag appends its own fields to the same parcel with the caller's flags, directly
        // after the count.
        integrationTags.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<JsonAnalysis> {

        override fun createFromParcel(parcel: Parcel): JsonAnalysis {
            // Parcel reads are positional: one value read out of turn shifts every later field, so
            // the argument order here must match the write order exactly.
            return JsonAnalysis(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<BannerTag>(size).apply {
                        // For a written count of 2, this presizes the list to 2 and calls the tag
                        // creator twice, consuming exactly the data the two tag writeToParcel
                        // calls produced.
                        repeat(size) { add(BannerTag.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<JsonAnalysis?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<JsonAnalysis> = Creator()
    }

}
