// Koin's BeanDefinition and Kind under the short names the code uses.
package Je

typealias a_2<T> = org.koin.core.definition.BeanDefinition<T>
typealias c_2 = org.koin.core.definition.Kind
