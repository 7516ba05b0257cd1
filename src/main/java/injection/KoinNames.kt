// Koin's Scope, KoinComponent and the running Koin under the names the code uses.
package injection

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

typealias KoinScope = org.koin.core.scope.Scope

interface InjectionComponent : org.koin.core.component.KoinComponent

object KoinHolder {
    @JvmStatic fun getKoin(): Koin = GlobalContext.get()
}
