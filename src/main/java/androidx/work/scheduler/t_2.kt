// Koin's named(...) qualifier under the short name the code uses.
package androidx.work.scheduler

import org.koin.core.qualifier.StringQualifier

object t_2 {
    @JvmStatic fun A(name: String) = StringQualifier(name)
}
