// Koin's root scope qualifier ("_root_", internal in Koin) under the short name the code uses.
package Be

import org.koin.core.qualifier.StringQualifier

object b_2 {
    @JvmStatic fun r() = StringQualifier("_root_")
}
