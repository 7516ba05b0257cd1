package adcore

/** A Prebid ad unit as the ad loaders use it (adunit.AdUnitConfig). */
typealias AdUnitConfig = adunit.AdUnitConfig
