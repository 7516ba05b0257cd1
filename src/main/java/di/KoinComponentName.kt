package di

/** Koin's KoinComponent under the package name the tab code imports. */
typealias KoinComponent = org.koin.core.component.KoinComponent
