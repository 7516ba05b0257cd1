/*
 * Packs a length of time into a single Long, with its unit in the lowest bit, and offers ordering,
 * text output, negation and addition over that encoding. Two extreme millisecond values serve as
 * positive and negative infinity, and every method checks them first. New values come from
 * DurationFactory. Addition keeps nanosecond storage while the sum fits in the range checked there
 * and switches to milliseconds otherwise. UnitConverter turns the stored amount into other units.
 */
package time

import units.UnitConverter
import v4.DurationFactory

// The lowest bit of the raw value marks the unit (0 nanoseconds, 1 milliseconds),
// the remaining bits hold the amount in that unit.
@JvmInline
public value class Duration internal constructor(val rawValue: Long) : Comparable<Duration> {
    override operator fun compareTo(other: Duration): Int {
        // The sign bit of the xor is clear when both values have the same sign. Its low bit is set
        // when their units differ.
        val signsAndUnits = rawValue xor other.rawValue
        // same sign but different units: the millisecond value is the larger in magnitude
        if (signsAndUnits >= 0L && (signsAndUnits.toInt() and 1) != 0) {
            val unitDifference = (rawValue.toInt() and 1) - (other.rawValue.toInt() and 1)
            // For example, 5 ms against 7 ns, both positive: 1 - 0 = 1, so the millisecond value
            // is larger. For negative values the result flips, because the larger magnitude is
            // then the smaller value.
            return if (rawValue < 0L) -unitDifference else unitDifference
        }
        // With the same unit, shifting out a shared bit keeps the order of the amounts. With
        // opposite signs, the sign alone decides. Either way, comparing the raw longs is enough.
        return rawValue.compareTo(other.rawValue)
    }

    override fun toString(): String {
        if (rawValue == 0L) return "0s"
        if (this == INFINITE) return "Infinity"
        if (this == NEG_INFINITE) return "-Infinity"

        val isNegative = rawValue < 0
        // negate keeps the unit bit, so every part below is computed from a non-negative value in
        // the same unit.
        val absoluteValue = when {
            rawValue < 0 -> negate()
            else -> this
        }

        val days: Long = absoluteValue.valueIn(DurationUnit.DAYS)
        val hours: Int = if (absoluteValue.isInfinite()) 0 else (absoluteValue.valueIn(DurationUnit.HOURS) % 24).toInt()
        val minutes: Int = if (absoluteValue.isInfinite()) 0 else (absoluteValue.valueIn(DurationUnit.MINUTES) % 60).toInt()
        val seconds: Int = if (absoluteValue.isInfinite()) 0 else (absoluteValue.valueIn(DurationUnit.SECONDS) % 60).toInt()
        val nanoseconds: Int = absoluteValue.nanosecondsPart()

        val hasDays = days != 0L
        val hasHours = hours != 0
        val hasMinutes = minutes != 0
        val hasSeconds = seconds != 0 || nanoseconds != 0

        return buildString {
            if (isNegative) append('-')

            var components = 0

            if (hasDays) {
                append(days)
                append('d')
                components++
            }
            // Hours are printed when non-zero, or as a filler between days and a later part. For
            // example, 1 day and 5 minutes prints "1d 0h 5m".
            if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
                if (components > 0) append(' ')
                append(hours)
                append('h')
                components++
            }
            // Minutes are filled in the same way, so 2 hours and 3 seconds prints "2h 0m 3s".
            if (hasMinutes || (hasSeconds && (hasDays || hasHours))) {
                if (components > 0) append(' ')
                append(minutes)
                append('m')
                components++
            }
            if (hasSeconds) {
                if (components > 0) append(' ')

                // A value under one second with no larger parts uses the smallest fitting unit.
                // For example, 1_500_000 ns gives ms 1, remainder 500_000, and prints "1.5ms".
                if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                    when {
                        nanoseconds >= 1_000_000 -> {
                            val ms = nanoseconds / 1_000_000
                            val nsRem = nanoseconds % 1_000_000
                            appendFraction(ms, nsRem, 6, abbreviation = "ms", fullPrecision = false)
                        }
                        nanoseconds >= 1000 -> {
                            val us = nanoseconds / 1000
                            val nsRem = nanoseconds % 1000
                            appendFraction(us, nsRem, 3, abbreviation = "us", fullPrecision = false)
                        }
                        else -> {
                            append(nanoseconds)
                            append("ns")
                        }
                    }
                } else {
                    // For example, 3 seconds and 250_000_000 ns pads the fraction to "250000000",
                    // keeps two digits and prints "3.25s".
                    appendFraction(seconds, nanoseconds, 9, abbreviation = "s", fullPrecision = false)
                }
                components++
            }

            // The parentheses go after the minus sign at index 1, so minus one hour thirty minutes
            // prints "-(1h 30m)".
            if (isNegative && components > 1) {
                insert(1, '(')
                append(')')
            }
        }
    }

    fun isInfinite(): Boolean = this == INFINITE || this == NEG_INFINITE

    /**
     * Millisecond storage keeps the amount modulo 1000, scaled to ns. For example, 2_345 ms gives
     * 345_000_000. Nanosecond storage keeps the amount modulo one billion. A negative amount gives
     * a negative part, which is why toString calls this on the absolute value.
     */
    fun nanosecondsPart(): Int {
        if (isInfinite()) return 0
        val result = if ((rawValue.toInt() and 1) == 1) {
            (rawValue shr 1) % 1000 * 1_000_000
        } else {
            (rawValue shr 1) % 1_000_000_000
        }
        return result.toInt()
    }

    fun valueIn(unit: DurationUnit): Long {
        // The infinities map to the ends of the Long range instead of being converted.
        if (this == INFINITE) return Long.MAX_VALUE
        if (this == NEG_INFINITE) return Long.MIN_VALUE
        val storageUnit = if ((rawValue.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
        return UnitConverter.convert(rawValue shr 1, storageUnit, unit)
    }

    /**
     * The amount is negated and the unit bit restored. For example, raw 11 (5 ms) becomes -10 + 1
     * = -9, whose shifted amount is -5.
     */
    fun negate(): Duration = Duration(((-(rawValue shr 1)) shl 1) + (rawValue.toInt() and 1))

    fun addRaw(other: Duration): Duration {
        val isThisInfinite = isInfinite()
        val isOtherInfinite = other.isInfinite()
        return when {
            isThisInfinite -> {
                // Opposite infinities throw. An infinity plus anything else returns that infinity.
                if (isOtherInfinite && ((other.rawValue xor rawValue) < 0)) {
                    throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                }
                this
            }
            isOtherInfinite -> other
            (rawValue.toInt() and 1) == (other.rawValue.toInt() and 1) -> {
                val result = (rawValue shr 1) + (other.rawValue shr 1)
                when {
                    (rawValue.toInt() and 1) == 0 -> {
                        // A nanosecond sum outside this range is stored as whole milliseconds. The
                        // sub-millisecond rest is dropped by the division.
                        if (result >= -4611686018426999999L && result < 4611686018427000000L) {
                            DurationFactory.ofNanos(result)
                        } else {
                            DurationFactory.ofMillis(result / 1_000_000)
                        }
                    }
                    else -> DurationFactory.ofNanosRaw(result)
                }
            }
            (rawValue.toInt() and 1) == 1 -> addMixed(rawValue shr 1, other.rawValue shr 1)
            else -> addMixed(other.rawValue shr 1, rawValue shr 1)
        }
    }

    public companion object {
        val INFINITE: Duration = DurationFactory.ofMillis(4611686018427387903L)
        val NEG_INFINITE: Duration = DurationFactory.ofMillis(-4611686018427387903L)

        /**
         * Example: n = 5 ms and 2_500_000 ns split into 2 ms plus 500_000 ns. That makes 7 whole
         * ms, stored as 7_500_000 ns. Beyond the range, the whole milliseconds are clamped to the
         * infinity bounds and the nanosecond rest is dropped.
         */
        fun addMixed(n: Long, unscaledFractionalValueInNanos: Long): Duration {
            val millis = unscaledFractionalValueInNanos / 1_000_000
            val nanos = unscaledFractionalValueInNanos - millis * 1_000_000

            val wholeMillis = n + millis
            return if (wholeMillis >= -4611686018426L && wholeMillis < 4611686018427L) {
                DurationFactory.ofNanos(wholeMillis * 1_000_000 + nanos)
            } else {
                DurationFactory.ofMillis(wholeMillis.coerceIn(-4611686018427387903L, 4611686018427387903L))
            }
        }

        fun StringBuilder.appendFraction(
            whole: Int,
            fractional: Int,
            fractionalSize: Int,
            abbreviation: String,
            fullPrecision: Boolean
        ) {
            // The fraction is zero-padded to fractionalSize and cut after its last non-zero digit.
            // Fewer than three significant digits are shown as they are, so 120_000 of size 6
            // prints "12". More are rounded up to a multiple of three, so 123_400 prints "123400".
            append(whole)
            if (fractional != 0) {
                append('.')
                val fractionalString = fractional.toString().padStart(fractionalSize, '0')
                val lastNonZero = fractionalString.indexOfLast { it != '0' }
                val nonZeroDigits = lastNonZero + 1
                if (!fullPrecision && nonZeroDigits < 3) {
                    append(fractionalString, 0, nonZeroDigits)
                } else {
                    // show the digits in whole groups of three
                    append(fractionalString, 0, (lastNonZero + 3) / 3 * 3)
                }
            }
            append(abbreviation)
        }
    }
}
