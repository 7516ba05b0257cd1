/*
 * Holds one banner record that Gson builds from the JSON keys named in SerializedName, and passes
 * it between Android components as a Parcelable. writeToParcel writes all twenty fields in
 * constructor order, and Creator.createFromParcel reads them back by position in that same order
 * into the constructor, so the writer and the reader must always change together. Booleans travel
 * as ints, dates as Serializable values and lists as string lists.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class BannerTag(
  @SerializedName(value = "Id")
  var id: Int = 0,

  @SerializedName(value = "AnalyticsTag")
  val analyticsTag: Int = 0,

  @SerializedName(value = "DealerLinkType")
  var dealerLinkType: Int = 0,

  @SerializedName(value = "ImageUrl")
  val imageUrl: String = "",

  @SerializedName(value = "ImageLightUrl")
  val imageLightUrl: String = "",

  @SerializedName(value = "ImageDarkUrl")
  val imageDarkUrl: String = "",

  @SerializedName(value = "IvwTag")
  val ivwTag: String = "",

  @SerializedName(value = "OpenExternal")
  val openExternal: Boolean = false,

  @SerializedName(value = "OpenXTag")
  val openxTag: String = "",

  @SerializedName(value = "SectionNumber")
  val sectionNumber: Int = 0,

  @SerializedName(value = "TargetUrl")
  var targetUrl: String = "",

  @SerializedName(value = "Title")
  var title: String = "",

  @SerializedName(value = "Titles")
  val titles: List<String> = emptyList(),

  @SerializedName(value = "WhiteListInstrumentIDs")
  val whiteListInstrumentIds: List<String> = emptyList(),

  @SerializedName(value = "RgbColor")
  val rgbColor: String = "",

  @SerializedName(value = "HexColor")
  var hexColor: String = "",

  @SerializedName(value = "ValidDate")
  val validDate: Date? = null,

  @SerializedName(value = "CancelDate")
  val cancelDate: Date? = null,

  @SerializedName("DismissCounter")
  val dismissCounter: Int = 0,

  @SerializedName("InfoText")
  var infoText: String = "",

  ) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * This order is the parcel layout: the reader matches values by position only, so adding,
   * removing or reordering a field here without the same change in createFromParcel shifts every
   * later value into the wrong field.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeInt(analyticsTag)
    dest.writeInt(dealerLinkType)
    dest.writeString(imageUrl)
    dest.writeString(imageLightUrl)
    dest.writeString(imageDarkUrl)
    dest.writeString(ivwTag)
    // Written as 1 or 0, and the reader takes any nonzero int as true.
    dest.writeInt(if (openExternal) 1 else 0)
    dest.writeString(openxTag)
    dest.writeInt(sectionNumber)
    dest.writeString(targetUrl)
    dest.writeString(title)
    dest.writeStringList(titles)
    dest.writeStringList(whiteListInstrumentIds)
    dest.writeString(rgbColor)
    dest.writeString(hexColor)
    // Written as Serializable so that a null date survives the trip, and the reader casts it back
    // to Date?.
    dest.writeSerializable(validDate)
    dest.writeSerializable(cancelDate)
    dest.writeInt(dismissCounter)
    dest.writeString(infoText)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BannerTag> = Creator()
  }

  class Creator : Parcelable.Creator<BannerTag> {
    /**
     * Each string and list read is asserted non-null with !!, so a parcel that holds a null there
     * throws NullPointerException instead of falling back to the default.
     */
    override fun createFromParcel(parcel: Parcel) = BannerTag(
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readInt() != 0,
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.createStringArrayList()!!,
      parcel.createStringArrayList()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readSerializable() as Date?,
      parcel.readSerializable() as Date?,
      parcel.readInt(),
      parcel.readString()!!
    )

    override fun newArray(size: Int): Array<BannerTag?> = arrayOfNulls(size)
  }
}
