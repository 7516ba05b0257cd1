package app.actions

/** The path segments of a deep link, e.g. aktien/<isin>: the first names the kind, the second the instrument. */
data class DeepLinkSegments(val pathSegments: List<String>) {
    val firstSegment: String? get() = pathSegments.getOrNull(0)
    /** Settable: the router strips a suffix ("-aktie") before the look-up. */
    var secondSegment: String = pathSegments.getOrNull(1) ?: ""
    val thirdSegment: String get() = pathSegments.getOrNull(2) ?: ""
}

/** The segments of a news deep link (nachricht/<section>/<id-title>); the third carries the news id. */
typealias NewsDeepLinkSegments = DeepLinkSegments
