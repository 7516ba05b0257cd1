package instances

import org.koin.core.definition.BeanDefinition

/** Koin's single-instance factory for a definition, as the merged helpers build it (the kind is R8's merge index). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T> SingleInstanceFactory(beanDefinition: BeanDefinition<T>, kind: Int) =
    org.koin.core.instance.SingleInstanceFactory(beanDefinition)
