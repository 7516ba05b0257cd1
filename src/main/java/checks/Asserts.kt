package checks

/** The argument and state checks (media.Checks). */
typealias Asserts = media.Checks
