package definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A Koin definition that hands back the instance it was built with (R8 merge kind 6). */
class InstanceDefinition(@JvmField val instance: Any?, @JvmField val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = instance
}
