package app.consent

/** The audience-measurement system a session reports to: SZM or OEWA; [id] names it in logs. */
enum class AnalyticsProvider(@JvmField val id: String) {
    SZM("szm"),
    OEWA("oewa");

    @JvmField
    val identifier: String = id
}
