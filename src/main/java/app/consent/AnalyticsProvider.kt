package app.consent

/** The audience-measurement system a session reports to: SZM or OEWA; [id] names it in logs. */
enum class AnalyticsProvider(@JvmField val id: String) {
    SZM("szm"),
    OEWA("oewa");

    /** The same name under the other names the session code reads it by. */
    @JvmField
    val identifier: String = id

    @JvmField
    val displayName: String = id

    @JvmField
    val label: String = id
}
