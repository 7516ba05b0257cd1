package app.util

import admodel.AdResponse
import org.json.JSONObject

/**
 * The parsed answer of one recommendations fetch for the widget [request]: the request info
 * ("request"), the settings ("settings") and the recommended items ("documents"). A null [json]
 * leaves every part empty.
 */
class RecommendationsResult(json: JSONObject?, @JvmField val request: LazyImpl) {
    @JvmField
    val requestInfo = RequestInfo()

    @JvmField
    val settings = Settings2()

    /** The recommended items, as the binder reads them. */
    @JvmField
    val body: Body

    init {
        val info = json?.optJSONObject("request")
        if (info != null) {
            requestInfo.idx = info.optString("idx")
            requestInfo.lang = info.optString("lang")
            requestInfo.publisherId = info.optString("pid")
            requestInfo.did = info.optString("did")
            requestInfo.widgetJsId = info.optString("widgetJsId")
            requestInfo.reqId = info.optString("req_id")
            requestInfo.token = info.optString("t")
            requestInfo.sourceId = info.optString("sid")
            requestInfo.widgetId = info.optString("wnid")
            requestInfo.pageviewId = info.optString("pvId")
            requestInfo.organicRec = info.optString("org")
            requestInfo.paidRec = info.optString("pad")
            requestInfo.abTestVal = info.optString("abTestVal")
            requestInfo.enabled = info.optBoolean("oo", false)
        }
        val settingsJson = json?.optJSONObject("settings")
        if (settingsJson != null) {
            settings.jsonString = settingsJson.toString()
            settings.apv = settingsJson.optBoolean("apv")
        }
        body = Body(RecommendationsResponse(requestInfo.reqId, json?.optJSONObject("documents")).value as ArrayList<*>)
    }

    /** The items of a response. */
    class Body(@JvmField val items: ArrayList<*>?)

    /** What viewability reporting reads: settings, the widget's URL, the request id and its "oo" flag. */
    fun toAdResponse(): AdResponse = AdResponse(
        AdResponse.Settings(settings.jsonString, AdResponse.Link(request.initializer)),
        AdResponse.Placement(requestInfo.reqId, requestInfo.enabled),
        AdResponse.Trackers(ArrayList()),
    )
}
