/*
 * Wraps the JSON "List" array of Exchange quotes as one Parcelable object.
 */
package de.oblefen.net.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Exchanges(
        @SerializedName("List") var list: List<Exchange> = listOf()
) : Parcelable
