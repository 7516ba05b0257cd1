package adunit

import org.prebid.mobile.BannerBaseAdUnit
import org.prebid.mobile.api.data.AdFormat
import java.util.EnumSet

/** A Prebid ad unit as the ad views and their loaders use it: its formats, refresh interval and teardown. */
open class AdUnitConfig(val bannerAdUnit: BannerBaseAdUnit) {
    val adUnit: BannerBaseAdUnit get() = bannerAdUnit
    val unit: BannerBaseAdUnit get() = bannerAdUnit
    val prebidAdUnit: BannerBaseAdUnit get() = bannerAdUnit

    fun getAdType(): EnumSet<AdFormat> = bannerAdUnit.a.v

    fun getAdFormats(): EnumSet<AdFormat> = getAdType()

    /** The auto refresh interval in seconds; 0 when the unit does not refresh. */
    fun getRefreshInterval(): Long = bannerAdUnit.a.e / 1000L

    fun destroy() = bannerAdUnit.destroy()
}
