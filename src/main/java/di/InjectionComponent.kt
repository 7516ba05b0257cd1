package di

/** The Koin component a lookup thunk is created for (KoinLazyProvider's first argument). */
typealias InjectionComponent = org.koin.core.component.KoinComponent
