/*
 * Immutable record of one event, with session and device identifiers, ad request details such as
 * unit, sizes, format and refresh settings, and an optional error. Only eventType must be given;
 * the rest default.
 */
package eventdomain

data class EventDomain(
    val localId: Int? = null,
    val uuid: String? = null,
    val visitorId: String? = null,
    val companyId: String? = null,
    val sessionId: String? = null,
    val deviceId: String? = null,
    val eventType: EventType?,
    val timestamp: Long = System.currentTimeMillis(),
    val resultCode: String? = null,
    val adUnitId: String? = null,
    val adViewId: String? = null,
    val targetKeywords: List<String>? = null,
    val isAutorefresh: Boolean? = null,
    val autorefreshTime: Long? = null,
    val isRefresh: Boolean? = null,
    val sizes: String? = null,
    val adType: AdFormat? = null,
    val adSubtype: AdSubtype? = null,
    val apiType: ApiType? = null,
    val errorMessage: String? = null,
    val screenName: String? = null,
)
