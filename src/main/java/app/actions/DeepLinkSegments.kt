package app.actions

/** The path segments of a deep link, e.g. aktien/<isin>: the first names the kind, the second the instrument. */
data class DeepLinkSegments(val pathSegments: List<String>) {
    val firstSegment: String? get() = pathSegments.getOrNull(0)
    val secondSegment: String get() = pathSegments.getOrNull(1) ?: ""
}
