/*
 * Models a list of KeyValue entries under a headline, parsed by Gson, with zero or empty defaults.
 */
package de.oblefen.net.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelize needs KeyValue to be parcelable as well.
 */
@kotlinx.parcelize.Parcelize
data class TableInfo(
    @SerializedName("Mod") val mod: Int = 0,
    @SerializedName("Ident") val ident: String = "",
    @SerializedName("Headline") val headline: String = "",
    @SerializedName("Values") val values: List<KeyValue> = emptyList(),
) : Parcelable
