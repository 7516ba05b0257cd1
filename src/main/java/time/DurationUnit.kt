package time

/** Kotlin's DurationUnit under the package the copied Duration uses. */
typealias DurationUnit = kotlin.time.DurationUnit
