package di.core

/** The Koin instance under the name the tab code's getKoin() returns. */
typealias KoinScope = org.koin.core.Koin
