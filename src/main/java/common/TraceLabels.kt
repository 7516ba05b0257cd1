package common

/** Names of the trace sections (android.os.Trace allows at most 127 characters). */
object TraceLabels {
    @JvmStatic
    fun sectionLabel(name: String): String = if (name.length <= 127) name else name.substring(0, 127)
}
