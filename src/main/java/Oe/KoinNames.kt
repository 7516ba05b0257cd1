// Koin's Module under the short names the code uses; a(factory) registers a definition.
package Oe

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

typealias a_2 = Module

@OptIn(KoinInternalApi::class)
fun Module.a(factory: InstanceFactory<*>) = indexPrimaryType(factory)
