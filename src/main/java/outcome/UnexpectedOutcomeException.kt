package outcome

/** Thrown for an outcome that is neither Present nor Absent. */
class UnexpectedOutcomeException(@JvmField val outcome: Outcome) : RuntimeException("Unexpected outcome: $outcome")
