package adunit

import org.prebid.mobile.BannerAdUnit

/** A Prebid banner ad unit of one config id and primary size. */
class BannerAdUnitWrapper(configId: String, width: Int, height: Int) :
    AdUnitConfig(BannerAdUnit(configId, width, height))
