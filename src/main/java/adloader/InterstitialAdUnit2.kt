/*
 * Pairs an AdUnitConfig with an ad unit id that may be null. Construction passes the id, the
 * interstitial format and the creative type to c_2.e, with null view id and sizes, when c_2.r() is
 * non-null.
 */
package adloader

import adcore.AdUnitConfig
import eventdomain.toCreativeType
import com.bumptech.glide.c_2
import eventdomain.AdFormat2
import eventdomain.ApiType

class InterstitialAdUnit2(
    private val adUnit: AdUnitConfig,
    private val adUnitId: String?
) {
    init {
        val eventLogger = c_2.r()
        if (eventLogger != null) {
            val format = AdFormat2.INTERSTITIAL
            val creativeType = toCreativeType(adUnit.getAdType())
            val apiType = ApiType.ORIGINAL
            c_2.e(eventLogger, null, adUnitId, null, format, creativeType)
        }
    }
    fun getAdUnitId() = adUnitId
    fun getAdUnit() = adUnit
}
