// kotlin.reflect.KClass under R8's short name Rb.d_2 (FactoryLambda's serializer lookups take the class as it).
package Rb

typealias d_2 = kotlin.reflect.KClass<Any>
