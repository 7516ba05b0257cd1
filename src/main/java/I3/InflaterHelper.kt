package I3

/** The level IntentRouter's dark-mode branch reads before it updates the theme state; nothing sets it here. */
object InflaterHelper {
    @JvmField var level: Any? = null
}
