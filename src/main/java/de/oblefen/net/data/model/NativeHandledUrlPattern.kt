/*
 * Holds one URL pattern with its instrument type and news flag, as read by Gson.
 */
package de.oblefen.net.data.model

import com.google.gson.annotations.SerializedName

data class NativeHandledUrlPattern(
    @SerializedName("InstrumentType")
    val instrumentType: Int = 0,

    @SerializedName("IsNewsPattern")
    val isNewsPattern: Boolean = false,

    @SerializedName("UrlPattern")
    val urlPattern: String = ""
)
