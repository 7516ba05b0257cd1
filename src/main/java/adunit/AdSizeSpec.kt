package adunit

import org.prebid.mobile.AdSize

/** One ad size of a Prebid request. */
class AdSizeSpec(width: Int, height: Int) {
    val adSize = AdSize(width, height)
}
