// Stand-in for the Outbrain SDK's internals (not served here): no recommendations are fetched, viewability is not reported.
package recommendations

/** One recommended article, paid or organic. */
class Recommendation(
    val url: String,
    val originalUrl: String,
    val title: String,
    val sourceName: String,
    val thumbnail: Thumbnail?,
    val disclosure: Disclosure,
    val requestId: String?,
    val position: String?,
    private val paid: Boolean,
) {
    fun isPaid(): Boolean = paid

    /** The image shown with the recommendation. */
    class Thumbnail(val url: String)

    /** The sponsor's disclosure icon and link. */
    class Disclosure(val iconUrl: Any?, val clickUrl: Any?)
}
