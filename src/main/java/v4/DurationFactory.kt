package v4

import time.Duration
import units.UnitConverter
import kotlin.time.DurationUnit

/**
 * kotlin.time's Duration constructors for the copied time.Duration: the raw value keeps the amount
 * above its lowest bit, which marks the unit (0 nanoseconds, 1 milliseconds).
 */
object DurationFactory {
    private const val MAX_NANOS = 4611686018426999999L
    private const val MAX_MILLIS = 4611686018427387903L
    private const val MAX_NANOS_IN_MILLIS = MAX_NANOS / 1_000_000

    /** An amount of nanoseconds, stored as nanoseconds. */
    @JvmStatic
    fun ofNanos(nanos: Long): Duration = Duration(nanos shl 1)

    /** An amount of milliseconds, stored as milliseconds. */
    @JvmStatic
    fun ofMillis(millis: Long): Duration = Duration((millis shl 1) + 1)

    /**
     * The sum of two millisecond amounts: kept in nanoseconds while it fits there, else in
     * milliseconds, clamped to the infinite amounts.
     */
    @JvmStatic
    fun ofNanosRaw(millis: Long): Duration =
        if (millis in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) ofNanos(millis * 1_000_000)
        else ofMillis(millis.coerceIn(-MAX_MILLIS, MAX_MILLIS))

    /** value in unit: in nanoseconds while it fits there, else in (clamped) milliseconds. */
    @JvmStatic
    fun durationOf(value: Long, unit: DurationUnit): Duration {
        val maxNsInUnit = UnitConverter.convert(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
        return if (value in -maxNsInUnit..maxNsInUnit) {
            ofNanos(UnitConverter.convert(value, unit, DurationUnit.NANOSECONDS))
        } else {
            ofMillis(UnitConverter.convert(value, unit, DurationUnit.MILLISECONDS).coerceIn(-MAX_MILLIS, MAX_MILLIS))
        }
    }
}
