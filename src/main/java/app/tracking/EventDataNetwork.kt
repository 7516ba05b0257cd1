/*
 * Holds one ad event record for network transfer, and every field is nullable so that any of them
 * may be absent. The second constructor takes all fields except timestamp and adViewId and sets
 * both of those to null.
 */
package app.tracking

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization builds the serializer from the primary constructor's properties, so all
 * eighteen properties are part of the format and the secondary constructor plays no part in
 * decoding.
 */
@Serializable
data class EventDataNetwork(
    val visitorId: String?,
    val companyId: String?,
    val sessionId: String?,
    val deviceId: String?,
    val timestamp: Long?,
    val resultCode: String?,
    val adUnitId: String?,
    val adViewId: String?,
    val targetKeywords: List<String>?,
    val isAutorefresh: Boolean?,
    val autorefreshTime: Long?,
    val isRefresh: Boolean?,
    val sizes: String?,
    val adType: String?,
    val adSubtype: String?,
    val apiType: String?,
    val errorMessage: String?,
    val screenName: String?
) {
    /**
     * Arguments follow the primary order with the two omitted slots skipped, so callers pass
     * sixteen values.
     */
    constructor(
        visitorId: String?,
        companyId: String?,
        sessionId: String?,
        deviceId: String?,
        resultCode: String?,
        adUnitId: String?,
        targetKeywords: List<String>?,
        isAutorefresh: Boolean?,
        autorefreshTime: Long?,
        isRefresh: Boolean?,
        sizes: String?,
        adType: String?,
        adSubtype: String?,
        apiType: String?,
        errorMessage: String?,
        screenName: String?,
    ) : this(
        visitorId,
        companyId,
        sessionId,
        deviceId,
        null,
        resultCode,
        adUnitId,
        null,
        targetKeywords,
        isAutorefresh,
        autorefreshTime,
        isRefresh,
        sizes,
        adType,
        adSubtype,
        apiType,
        errorMessage,
        screenName
    )
}
