/*
 * Holds one banner entry read from JSON through Gson's serialized names, with empty defaults, and
 * makes it Parcelable by hand so it can travel in Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must agree on the exact field sequence: one int, then six strings in
 * constructor order.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerSpecial(
    @SerializedName("AnalyticsTag") val analyticsTag: Int = 0,
    @SerializedName("BannerImageUrl") val imageUrl: String = "",
    @SerializedName("Url") val url: String = "",
    @SerializedName("Url5g") val bannerImageUrl2: String = "",
    @SerializedName("Name") val name: String = "",
    @SerializedName("LogoImageUrl") val logoImageUrl:String = "",
    @SerializedName("LogoImageUrlDarkmode") val logoImageUrlDarkMode: String = ""

):Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(analyticsTag)
        dest.writeString(imageUrl)
        dest.writeString(url)
        dest.writeString(bannerImageUrl2)
        dest.writeString(name)
        dest.writeString(logoImageUrl)
        dest.writeString(logoImageUrlDarkMode)
    }

    companion object CREATOR : Parcelable.Creator<BannerSpecial> {
        /**
         * Reads values back in the same order they were written; each !! throws if a string slot
         * holds null.
         */
        override fun createFromParcel(parcel: Parcel) = BannerSpecial(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Each slot starts as null for the platform to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<BannerSpecial>(size)
    }
}
