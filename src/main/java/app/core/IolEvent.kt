package app.core

/** An audience-measurement event: its type, category, action and label. */
data class IolEvent(val type: String, val category: String, val action: String, val label: String)
