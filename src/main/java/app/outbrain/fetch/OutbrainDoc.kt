package app.outbrain.fetch

import org.json.JSONObject

/**
 * One recommended article of a recommendations response ("doc"), paid or organic: its links,
 * title, source, thumbnail and, for paid ones, the sponsor's disclosure. reqId is the request id
 * the response put in before parsing.
 */
class OutbrainDoc(json: JSONObject) {
    @JvmField
    val url: String = json.optString("url")

    @JvmField
    val originalUrl: String = json.optString("orig_url")

    @JvmField
    val title: String = json.optString("content")

    @JvmField
    val sourceName: String = json.optString("source_display_name")

    @JvmField
    val requestId: String? = json.optString("reqId", null)

    @JvmField
    val position: String? = json.optString("pos", null)

    /** Null when the doc has no thumbnail. */
    @JvmField
    val thumbnail: Thumbnail? = json.optJSONObject("thumbnail")?.let { Thumbnail(it.optString("url")) }

    @JvmField
    val disclosure: Disclosure = Disclosure(json.optJSONObject("disclosure"))

    private val paid: Boolean = json.has("pc_id")

    fun isPaid(): Boolean = paid

    /** The image shown with the recommendation. */
    class Thumbnail(@JvmField val url: String)

    /** The sponsor's disclosure icon and link; both null when the doc has none. */
    class Disclosure(json: JSONObject?) {
        @JvmField
        val iconUrl: Any? = json?.optString("icon", null)

        @JvmField
        val clickUrl: Any? = json?.optString("url", null)
    }
}
