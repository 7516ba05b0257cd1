package util

import ads.AdViewParams

/** Builds the one-element lists that ad rows carry their parameters in (kotlin's listOf). */
object ListBuilder {
    @JvmStatic
    fun toAdModel(adViewParams: AdViewParams): List<AdViewParams> = kotlin.collections.listOf(adViewParams)

    @JvmStatic
    fun <T> listOf(item: T): List<T> = kotlin.collections.listOf(item)
}
