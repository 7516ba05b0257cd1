package units

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** kotlin.time's convertDurationUnit: value converted from sourceUnit to targetUnit, saturating at the Long bounds. */
object UnitConverter {
    @JvmStatic
    fun convert(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
