package eventdomain

import java.util.EnumSet

/** The kinds of ad events the event logger stores; value is the name sent to the event API. */
enum class EventType(val value: String) {
    AD_CREATION("ad_creation"),
    AD_REQUEST("ad_request"),
    AD_RESPONSE("ad_response"),
    SCREEN_IMPRESSION("screen_impression"),
}

enum class AdFormat(val value: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
}

/** The ad-logging code names AdFormat so as well. */
typealias AdFormat2 = AdFormat

enum class AdSubtype(val value: String) {
    HTML("html"),
    VIDEO("video"),
    MULTIFORMAT("multiformat"),
}

enum class ApiType(val value: String) {
    ORIGINAL("original"),
}

// A set with more than one format is multiformat; otherwise the single format decides, and an
// empty set throws NoSuchElementException.
fun toCreativeType(formats: EnumSet<org.prebid.mobile.api.data.AdFormat>): AdSubtype {
    if (formats.size > 1) return AdSubtype.MULTIFORMAT
    return when (formats.first()) {
        org.prebid.mobile.api.data.AdFormat.BANNER,
        org.prebid.mobile.api.data.AdFormat.INTERSTITIAL -> AdSubtype.HTML
        org.prebid.mobile.api.data.AdFormat.VAST -> AdSubtype.VIDEO
        else -> AdSubtype.MULTIFORMAT
    }
}
