package modules

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory

/** Koin's Module under the package name the merged helpers import. */
typealias Module = org.koin.core.module.Module

/** Registers a definition's factory under its primary type (Koin's indexPrimaryType). */
@OptIn(KoinInternalApi::class)
fun Module.addFactory(instanceFactory: InstanceFactory<*>) = indexPrimaryType(instanceFactory)
