/*
 * Carries one analyst rating for an instrument, read by Gson from capitalized JSON keys and passed
 * between Android components as a Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. The two must change together,
 * since a Parcel stores no field names. CREATOR is the static field Android looks up to rebuild
 * instances.
 */
package de.oblefen.net.data.local.room.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.oblefen.net.data.model.BannerTag

data class JsonAnalysis(
    @SerializedName("Id") val id: Int,
    @SerializedName("Date") val date: Long = 0,
    @SerializedName("Name") val name: String,
    @SerializedName("Rating") val rating: String,
    @SerializedName("PreviousRating") val previousRating: String,
    @SerializedName("Analyst") val analyst: String,
    @SerializedName("Content") val content: String,
    @SerializedName("BaseCourse") val baseCourse: Double,
    @SerializedName("CourseTarget") val courseTarget: Double,
    @SerializedName("AverageCourseTarget") val averageCourseTarget: Double,
    @SerializedName("Currency") val currency: String,
    @SerializedName("TargetCurrency") val targetCurrency: String,
    @SerializedName("RatingInternal") val ratingInternal: String,
    @SerializedName("InstrumentId") val instrumentId: Int = 0,
    @SerializedName("Isin") val isin: String,
    @SerializedName("Wkn") val wkn: String,
    @SerializedName("ContentAdUrl") val contentAdUrl: String,
    @SerializedName("IntegrationTags") val integrationTags: List<BannerTag>,
    var modStamp: Long = 0,
    var mapUrl: String
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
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
        // list size first, then each tag
        writeInt(integrationTags.size)
        // Each tag writes itself in place, so its bytes sit between the count and modStamp; for
        // example, two tags give the count 2 followed by both tag payloads.
        integrationTags.forEach {
            it.writeToParcel(dest, flags)
        }
        writeLong(modStamp)
        writeString(mapUrl)
        Unit
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<JsonAnalysis> {
        /**
         * Reads in writeToParcel order; each !! throws if a string comes back null, which the
         * non-null properties cannot hold.
         */
        override fun createFromParcel(parcel: Parcel) = JsonAnalysis(
            id = parcel.readInt(),
            date = parcel.readLong(),
            name = parcel.readString()!!,
            rating = parcel.readString()!!,
            previousRating = parcel.readString()!!,
            analyst = parcel.readString()!!,
            content = parcel.readString()!!,
            baseCourse = parcel.readDouble(),
            courseTarget = parcel.readDouble(),
            averageCourseTarget = parcel.readDouble(),
            currency = parcel.readString()!!,
            targetCurrency = parcel.readString()!!,
            ratingInternal = parcel.readString()!!,
            instrumentId = parcel.readInt(),
            isin = parcel.readString()!!,
            wkn = parcel.readString()!!,
            contentAdUrl = parcel.readString()!!,
            integrationTags = mutableListOf<BannerTag>().let { list ->
                repeat(parcel.readInt()) {
                    // Reads exactly as many tags as the count written before them, which leaves
                    // the parcel positioned at modStamp; a count of 0 yields an empty list.
                    list.add(BannerTag.CREATOR.createFromParcel(parcel))
                }
                list
            },
            modStamp = parcel.readLong(),
            mapUrl = parcel.readString()!!
        )

        /**
         * Returns an array of nulls of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<JsonAnalysis?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonAnalysis> = Creator()
    }
}
