/*
 * Holds counts of positive, negative and neutral ratings that Gson parses and that can be passed
 * as a Parcelable.
 */
package de.oblefen.net.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each count defaults to 0.
 */
@kotlinx.parcelize.Parcelize
data class ShareObjectiveAverage(
    @SerializedName("RatingsPositive") val ratingsPositive: Int = 0,
    @SerializedName("RatingsNegative") val ratingsNegative: Int = 0,
    @SerializedName("RatingsNeutral") val ratingsNeutral: Int = 0,
) : Parcelable
