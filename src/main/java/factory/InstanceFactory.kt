package factory

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory

/** Koin's single-instance factory for a root-scope singleton definition, as the config module builds it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T> InstanceFactory(definition: BeanDefinition<T>, flags: Int) = SingleInstanceFactory(definition)
