/*
 * A named group of instruments with a hint text, read by Gson under the SerializedName keys and
 * made Parcelable so it can be carried inside an Instrument.
 */
package de.oblefen.net.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstrumentGroup(
    @SerializedName("Name") val name: String = "",
    @SerializedName("Instruments") var instruments: MutableList<Instrument> = mutableListOf(),
    @SerializedName("HintText") val hintText: String = ""
) : Parcelable
