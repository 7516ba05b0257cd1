// The running Koin (GlobalContext) under the short names the code uses.
package Y2

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object j_2 {
    @JvmStatic fun l(): Koin = GlobalContext.get()
}

object KoinHolder {
    @JvmStatic fun globalKoin(): Koin = GlobalContext.get()
    @JvmStatic fun get(): Koin = GlobalContext.get()
}
