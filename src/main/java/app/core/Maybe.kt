package app.core

/** An optional value: [Present] or [Absent]. */
sealed class Maybe
