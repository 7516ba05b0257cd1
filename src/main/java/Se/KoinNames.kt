// Koin's Scope under the short name the code uses; a(class, qualifier, parameters) is get.
package Se

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

typealias a_2 = Scope

fun <T> Scope.a(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T = get(clazz, qualifier, parameters)
