// The running Koin (GlobalContext) under the short names the code uses.
package Y2

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object j_2 {
    @JvmStatic fun l(): Koin = GlobalContext.get()
}

/** The running Koin; every KoinHolder name of the code points here. */
object KoinHolder {
    @JvmStatic fun globalKoin(): Koin = GlobalContext.get()
    @JvmStatic fun get(): Koin = GlobalContext.get()
    @JvmStatic fun getKoin(): Koin = GlobalContext.get()
    @JvmStatic fun koin(): Koin = GlobalContext.get()
    @JvmStatic fun defaultKoin(): Koin = GlobalContext.get()
    @JvmStatic fun getInstance(): Koin = GlobalContext.get()
    @JvmStatic fun getScope(): Koin = GlobalContext.get()
    @JvmStatic fun current(): Koin = GlobalContext.get()

    /** The same Koin as a property, for the callers that read it so. */
    @JvmStatic val koin: Koin
        @JvmName("currentKoin") get() = GlobalContext.get()
}
