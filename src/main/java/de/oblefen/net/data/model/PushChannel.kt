/*
 * Models one push channel that Gson parses and that can be passed around as a Parcelable.
 */
package de.oblefen.net.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isEnabled has no SerializedName annotation, so Gson matches it by its field name.
 */
@kotlinx.parcelize.Parcelize
data class PushChannel(
    @SerializedName("Description") val description: String,
    @SerializedName("Channel") val channel: String,
    @SerializedName("Teaser") val teaser: String = "",
    val isEnabled: Boolean = false,
) : Parcelable
