package app.koin

/** The running Koin. */
typealias KoinScope = org.koin.core.Koin
