package module

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** The config module as JsonConfigLambda(12) fills it: register adds a definition to [module]. */
class DiModule(@JvmField val module: Module) {
    @OptIn(KoinInternalApi::class)
    fun register(factory: InstanceFactory<*>) = module.indexPrimaryType(factory)
}
