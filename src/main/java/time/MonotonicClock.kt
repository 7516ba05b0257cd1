/*
 * Measures the time elapsed since a nanosecond marker counted from ClockOrigin.originNanos.
 * Markers of Long.MAX_VALUE or Long.MIN_VALUE count as infinite time marks. If the subtraction
 * overflows, the difference is rebuilt as whole milliseconds plus a nanosecond remainder, joined
 * through addRaw.
 */
package time

import units.UnitConverter
import v4.DurationFactory

public abstract class MonotonicClock : Comparable<Any> {

    public companion object {

        @JvmStatic
        public fun elapsedSince(marker: Long): Duration {
            val now = System.nanoTime() - ClockOrigin.originNanos
            val unit = DurationUnit.NANOSECONDS
            // markers at either end of the long range stand for infinite time marks
            if (((marker - 1L) or 1L) == Long.MAX_VALUE) {
                // The result has the opposite sign to the marker, so a marker of Long.MAX_VALUE
                // yields the negated positive infinity.
                return (if (marker < 0L) Duration.NEG_INFINITE else Duration.INFINITE).negate()
            }
            val result = now - marker

            // the subtraction overflowed
            if (((result xor now) and (result xor marker).inv()) < 0L) {
                val millis = DurationUnit.MILLISECONDS
                if (unit < millis) {
                    val unitsPerMilli = UnitConverter.convert(1L, millis, unit)
                    // Dividing both sides first keeps each step in range. With nanoseconds
                    // unitsPerMilli is 1_000_000, and addRaw merges the millisecond and nanosecond
                    // parts.
                    val wholeMillis = now / unitsPerMilli - marker / unitsPerMilli
                    val remainder = now % unitsPerMilli - marker % unitsPerMilli
                    return DurationFactory.durationOf(wholeMillis, millis)
                        .addRaw(DurationFactory.durationOf(remainder, unit))
                }
                return (if (result < 0L) Duration.NEG_INFINITE else Duration.INFINITE).negate()
            }
            return DurationFactory.durationOf(result, unit)
        }
    }
}
