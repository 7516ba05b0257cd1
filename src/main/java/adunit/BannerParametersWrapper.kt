package adunit

import org.prebid.mobile.BannerParameters

/** The banner parameters of an ad unit's configuration. */
class BannerParametersWrapper(val parameters: BannerParameters)
