package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.jvmErasure

/**
 * The view model factories the screens hand to viewModels(): a view model Koin defines comes from
 * Koin; any other is built through its primary constructor with each argument taken from Koin
 * (the use cases and services the view models are given).
 */
object ViewModelFactories {

    fun create(owner: Any?): ViewModelProvider.Factory = KoinFactory

    private object KoinFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val koin = GlobalContext.get()
            val kClass: KClass<T> = modelClass.kotlin
            koin.getOrNull<T>(kClass)?.let { return it }
            val constructor = kClass.primaryConstructor
                ?: return modelClass.getDeclaredConstructor().newInstance()
            val args = constructor.parameters.filter { !it.isOptional }
                .associateWith { koin.get<Any>(it.type.jvmErasure) }
            return constructor.callBy(args)
        }
    }
}
