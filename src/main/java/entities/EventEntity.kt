package entities

/**
 * A stored ad event: one row of the `event` table as the event logger reads it (booleans are
 * stored as integers, target keywords joined with ", ").
 */
data class EventEntity(
    val localId: Int?,
    val uuid: String?,
    val visitorId: String?,
    val companyId: String?,
    val sessionId: String?,
    val deviceId: String?,
    val eventType: String?,
    val timestamp: Long,
    val resultCode: String?,
    val adUnitId: String?,
    val adViewId: String?,
    val targetKeywords: String?,
    val isAutorefresh: Boolean?,
    val autorefreshTime: Long?,
    val isRefresh: Boolean?,
    val sizes: String?,
    val adType: String?,
    val adSubtype: String?,
    val apiType: String?,
    val errorMessage: String?,
    val screenName: String?
)
