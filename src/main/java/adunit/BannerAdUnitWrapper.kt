package adunit

import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.BannerBaseAdUnit
import org.prebid.mobile.api.data.AdFormat
import java.util.EnumSet

/** A Prebid banner ad unit of one config id and primary size, as the banner views and their tracker use it. */
class BannerAdUnitWrapper(configId: String, width: Int, height: Int) {
    val bannerAdUnit: BannerAdUnit = BannerAdUnit(configId, width, height)
    val adUnit: BannerBaseAdUnit get() = bannerAdUnit
    val unit: BannerBaseAdUnit get() = bannerAdUnit
    val prebidAdUnit: BannerBaseAdUnit get() = bannerAdUnit

    fun getAdType(): EnumSet<AdFormat> = bannerAdUnit.a.v

    /** The auto refresh interval in seconds; 0 when the unit does not refresh. */
    fun getRefreshInterval(): Long = bannerAdUnit.a.e / 1000L

    fun destroy() = bannerAdUnit.destroy()
}
