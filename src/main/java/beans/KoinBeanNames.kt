package beans

/** Koin's bean definition and its kind under the package name the merged helpers import. */
typealias BeanDefinition<T> = org.koin.core.definition.BeanDefinition<T>
typealias Kind = org.koin.core.definition.Kind
