// Koin's BeanDefinition and Kind under the names the config module (JsonConfigLambda) uses.
package definition

typealias BeanDefinition<T> = org.koin.core.definition.BeanDefinition<T>
typealias Kind = org.koin.core.definition.Kind
