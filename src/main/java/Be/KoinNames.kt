// Koin's root scope qualifier ("_root_", internal in Koin) under the short name the code uses.
package Be

import org.koin.core.qualifier.StringQualifier

object b_2 {
    @JvmStatic fun r() = StringQualifier("_root_")

    /** Open Measurement's device category of a TV (UI mode 4), under the same short name. */
    @JvmField val b = 1
}
